/*
 * Handles drag-to-reorder in the merge list. Each move shifts one item in the list held by the
 * activity's delete-scan listener, hands that list to its adapter, and widens a recorded range of
 * touched positions. When the drag ends, the activity's adapter is told to rebind that whole
 * range, so page numbers computed from positions are refreshed, and the range goes back to -1/-1.
 */
package app.norrevo;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

import java.util.ArrayList;

import app.pdf.model.PdfFileSelect;
import app.ui.binding.ScreenContentBinding;

public final class ItemMoveCallback extends androidx.recyclerview.widget.o.g_2 {
    public final NorreVoPdfActivity activity;

    public ItemMoveCallback(NorreVoPdfActivity operationActivity) {
        super();
        this.activity = operationActivity;
    }

    @Override
    public final boolean e(RecyclerView recyclerView, RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {
        ci.f_2.e("recyclerView", recyclerView);
        ci.f_2.e("fromViewHolder", fromViewHolder);
        int defaultValue = NorreVoPdfActivity.DEFAULT_VALUE;
        PdfFilesDeleteScanListener visibleItemsListener = activity.getDeleteScanListener();
        int fromPosition = fromViewHolder.getAdapterPosition();
        int toPosition = toViewHolder.getAdapterPosition();
        // Widen the range of positions touched by the drag; it is refreshed once dragging ends
        int start = visibleItemsListener.rangeStart;
        // -1/-1 means no drag is under way. The first move sets the range to its two positions,
        // ordered low to high: moving 5 to 3 gives start 3 and end 5.
        if (start == -1 && visibleItemsListener.rangeEnd == -1) {
            if (fromPosition > toPosition) {
                visibleItemsListener.rangeStart = toPosition;
                visibleItemsListener.rangeEnd = fromPosition;
            } else {
                visibleItemsListener.rangeStart = fromPosition;
                visibleItemsListener.rangeEnd = toPosition;
            }
        } else if (fromPosition > toPosition) {
            if (toPosition <= start) {
                visibleItemsListener.rangeStart = toPosition;
            }
            if (fromPosition >= visibleItemsListener.rangeEnd) {
                visibleItemsListener.rangeEnd = fromPosition;
            }
        } else {
            if (fromPosition <= start) {
                visibleItemsListener.rangeStart = fromPosition;
            }
            if (toPosition >= visibleItemsListener.rangeEnd) {
                visibleItemsListener.rangeEnd = toPosition;
            }
        }
        ArrayList<PdfFileSelect> list = visibleItemsListener.pdfList;
        // Takes out the item at fromPosition and puts it at toPosition. With adjacent positions, 2
        // and 3, the two items swap.
        PdfFileSelect item = list.remove(fromPosition);
        list.add(toPosition, item);
        visibleItemsListener.getAdapter().j(list);
        return true;
    }

    @Override
    public final void f(int actionState) {
        // Only state 0 is handled; other states leave the recorded range as it is.
        if (actionState == 0) {
            NorreVoPdfActivity activity = this.activity;
            ScreenContentBinding binding = activity.binding;
            if (binding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            // While the RecyclerView is computing layout, nothing is notified and the range is not
            // reset, so it is kept for a later call with state 0.
            if (!((RecyclerView) binding.recyclerView).isComputingLayout()) {
                PdfFilesDeleteScanListener visibleItemsListener = activity.getDeleteScanListener();
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null && visibleItemsListener.rangeStart != -1) {
                    int start = visibleItemsListener.rangeStart;
                    // The range is inclusive: a range of 2..6 rebinds 5 items starting at position
                    // 2.
                    int count = visibleItemsListener.rangeEnd - start + 1;
                    adapter.notifyItemRangeChanged(start, count, null);
                }
                visibleItemsListener.rangeStart = -1;
                visibleItemsListener.rangeEnd = -1;
            }
        }
    }

    @Override
    public final void g(RecyclerView.ViewHolder viewHolder) {
        // Does nothing beyond checking its argument.
        ci.f_2.e("viewHolder", viewHolder);
    }
}
