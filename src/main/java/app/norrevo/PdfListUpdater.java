/*
 * Applies a new observed file list to the merge adapter. A diff between the new list and the
 * adapter's current contents dispatches item-level updates. The adapter's backing list is then
 * refilled with the new contents, and every position is rebound so positions and page numbers
 * match.
 */
package app.norrevo;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.pdf.model.PdfFileSelect;
import app.util.PdfItemDiffCallback;

public final class PdfListUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final NorreVoPdfActivity activity;

    public PdfListUpdater(NorreVoPdfActivity operationActivity) {
        super(1);
        this.activity = operationActivity;
    }

    @Override
    public final Object c(Object obj) {
        List pdfLists = (List) obj;
        NorreVoPdfActivity activity = this.activity;
        PdfMergeAdapter adapter = activity.adapter;
        if (adapter != null) {
            ci.f_2.d("pdfLists", pdfLists);
            // A copy is taken, so later changes to the observed list do not reach the adapter.
            ArrayList newPdfList = new ArrayList(pdfLists);
            PdfItemDiffCallback diffUtil = new PdfItemDiffCallback(newPdfList, adapter.pdfFiles);
            androidx.recyclerview.widget.k_2.a(diffUtil).dispatchUpdatesTo(adapter);
            List<PdfFileSelect> currentList = adapter.pdfFiles;
            // The adapter's list field is final, so the same list object is cleared and refilled
            // in place.
            currentList.clear();
            currentList.addAll(newPdfList);
        }
        RecyclerView.Adapter adapter2 = activity.adapter;
        if (adapter2 != null) {
            int size = pdfLists.size();
            // This runs even when the diff found no changes, so page numbers taken from positions
            // are always refreshed.
            adapter2.notifyItemRangeChanged(0, size, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
