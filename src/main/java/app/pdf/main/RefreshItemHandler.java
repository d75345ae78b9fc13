/*
 * Refreshes one row of the all-files list from its adapter position, but only when that position
 * falls within the rows currently laid out in the RecyclerView; rows off screen are left alone.
 */
package app.pdf.main;

import androidx.recyclerview.widget.RecyclerView;

import app.pdf.list.PdfFileAdapter;
import app.ui.binding.SwitchRootBinding;

public final class RefreshItemHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AllPdfFileFragment viewModel;

    public RefreshItemHandler(AllPdfFileFragment allPdfFileFragment) {
        super(1);
        this.viewModel = allPdfFileFragment;
    }

    @Override
    public final Object c(Object obj) {
        Integer position = (Integer) obj;
        AllPdfFileFragment allPdfFileFragment = this.viewModel;
        SwitchRootBinding switchRootBinding = allPdfFileFragment.binding;
        ci.f_2.b(switchRootBinding);
        RecyclerView recyclerView = (RecyclerView) switchRootBinding.fourthView;
        ci.f_2.d("position", position);
        // Only refresh the item when it is currently laid out on screen
        if (recyclerView.getChildCount() > 0 && position.intValue() >= recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
                && position.intValue() <= recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1))) {
            // Reached only for a visible position: with children at adapter positions 10 to 18,
            // position 12 gets here and 25 does not, and an empty RecyclerView lets no position
            // through.
            PdfFileAdapter pdfFileAdapter = allPdfFileFragment.fileAdapter;
            if (pdfFileAdapter == null) {
                ci.f_2.h("fileAdapter");
                throw null;
            }
            // The position is passed unchanged to the adapter's notifyAdAwareItemChanged.
            pdfFileAdapter.notifyAdAwareItemChanged(position);
        }
        return kotlin.Unit.INSTANCE;
    }
}
