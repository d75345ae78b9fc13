/*
 * Opens the PDF viewer for a selection delivered to the all-files fragment, only while isLoaded is
 * set, passing the tag "q" along with it.
 */
package app.pdf.main;

import androidx.fragment.app.FragmentActivity;

import app.pdf.model.PdfFileSelect;
import app.util.PdfUtils;

public final class PreviewResultHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AllPdfFileFragment viewModel;

    public PreviewResultHandler(AllPdfFileFragment allPdfFileFragment) {
        super(1);
        this.viewModel = allPdfFileFragment;
    }

    @Override
    public final Object c(Object obj) {
        PdfFileSelect it = (PdfFileSelect) obj;
        AllPdfFileFragment allPdfFileFragment = this.viewModel;
        if (allPdfFileFragment.isLoaded) {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this branch must only run while it is.
            FragmentActivity requireActivity = allPdfFileFragment.requireActivity();
            int i = AllPdfFileFragment.REQUEST_CODE;
            ci.f_2.d("it", it);
            PdfUtils.openPdfViewer(requireActivity, it, "q");
            // Cleared once used, so a later delivery of the same file (a new view observing) opens nothing.
            allPdfFileFragment.isLoaded = false;
        }
        return kotlin.Unit.INSTANCE;
    }
}
