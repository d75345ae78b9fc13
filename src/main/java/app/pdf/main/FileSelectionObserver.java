/*
 * Removes the adapter row at the position it receives as a Number. It throws when the fragment's
 * fileAdapter is not yet set.
 */
package app.pdf.main;

import app.pdf.list.PdfFileAdapter;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FileSelectionObserver extends Lambda implements Function1 {

    /**
     * Despite the name, this holds the fragment, whose fileAdapter is read on each call rather
     * than captured.
     */
    public final AllPdfFileFragment viewModel;

    public FileSelectionObserver(AllPdfFileFragment allPdfFileFragment) {
        super(1);
        this.viewModel = allPdfFileFragment;
    }

    @Override
    public final Object invoke(Object value) {
        int position = ((Number) value).intValue();
        PdfFileAdapter pdfFileAdapter = this.viewModel.fileAdapter;
        if (pdfFileAdapter != null) {
            pdfFileAdapter.removeItem(position);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileAdapter");
        throw null;
    }
}
