/*
 * Reorders the extract-text pages on a move from one adapter position to another and tracks the
 * span of positions touched. e moves one page, renumbers the pages and publishes the list through
 * the view model. f then refreshes that span in the adapter and clears its end. Both skip their
 * work while the view model is busy.
 */
package app.extracttext;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

import app.pdf.model.ImageSelectPage;
import app.ui.binding.FabRecyclerBinding;

import java.util.ArrayList;

public final class ItemMoveCallback extends androidx.recyclerview.widget.o.g_2 {

    public final ExtractTextActivity activity;

    public ItemMoveCallback(ExtractTextActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true after moving the page at the source holder's position to the target's position,
     * or false while the view model is busy.
     */
    @Override
    public final boolean e(RecyclerView recyclerView,
                          RecyclerView.ViewHolder fromViewHolder,
                          RecyclerView.ViewHolder toViewHolder) {
        ci.f_2.e("recyclerView", recyclerView);
        ci.f_2.e("fromViewHolder", fromViewHolder);

        int i = ExtractTextActivity.DEFAULT_FLAG;
        ExtractTextActivity activity = this.activity;
        if (!activity.getViewModel().isBusy) {
            ExtractTextViewModel viewModel = activity.getViewModel();
            int fromPos = fromViewHolder.getAdapterPosition();
            int toPos = toViewHolder.getAdapterPosition();
            // Widen the range of positions touched while dragging.
            int start = viewModel.selectionStart;
            // A start and end of -1 mean no span yet, so the first move sets the span to its two
            // positions in order; moving 5 to 4 gives 4..5, and a following move of 4 to 3 widens
            // only the start, to 3..5.
            if (start == -1 && viewModel.selectionEnd == -1) {
                if (fromPos > toPos) {
                    viewModel.selectionStart = toPos;
                    viewModel.selectionEnd = fromPos;
                } else {
                    viewModel.selectionStart = fromPos;
                    viewModel.selectionEnd = toPos;
                }
            } else {
                int end = viewModel.selectionEnd;
                if (fromPos > toPos) {
                    if (toPos <= start) {
                        viewModel.selectionStart = toPos;
                    }
                    if (fromPos >= end) {
                        viewModel.selectionEnd = fromPos;
                    }
                } else {
                    if (fromPos <= start) {
                        viewModel.selectionStart = fromPos;
                    }
                    if (toPos >= end) {
                        viewModel.selectionEnd = toPos;
                    }
                }
            }

            // Each page is copied, and the copies, renumbered by their new index, replace the
            // entries of viewModel.pages in place.
            ArrayList<ImageSelectPage> newPages = new ArrayList<>();
            for (ImageSelectPage page : viewModel.pages) {
                newPages.add(ImageSelectPage.copy(page));
            }

            // Moves the page at fromPos to toPos; [A,B,C] from 0 to 1 becomes [B,A,C].
            newPages.add(toPos, newPages.remove(fromPos));

            int size = newPages.size();
            for (int index = 0; index < size; ++index) {
                ImageSelectPage page = newPages.get(index);
                // A null entry gets no index and leaves that slot of viewModel.pages unchanged.
                if (page != null) {
                    page.indexDisplay = index;
                    viewModel.pages.set(index, page);
                }
            }

            viewModel.getPages().j(viewModel.pages);
            return true;
        }
        return false;
    }

    @Override
    public final void f(int actionState) {
        int flag = ExtractTextActivity.DEFAULT_FLAG;
        // Runs only when not busy, actionState is 0 and the list is not computing layout, because
        // RecyclerView rejects change notifications during layout.
        if (!activity.getViewModel().isBusy && actionState == 0) {
            FabRecyclerBinding binding = activity.binding;
            if (binding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            if (!binding.recyclerList.isComputingLayout()) {
                ExtractTextViewModel viewModel = activity.getViewModel();
                int selectionStart = viewModel.selectionStart;
                // Despite its name, this holds end minus start, so the count passed is one more:
                // span 3..5 refreshes 3 items from position 3.
                int selectionEnd = viewModel.selectionEnd - selectionStart;
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null && selectionStart != -1) {
                    adapter.notifyItemRangeChanged(selectionStart, selectionEnd + 1, null);
                }
                // Only the end is cleared, so the next move compares against the old start, and
                // with end -1 any later position becomes the end.
                viewModel.selectionEnd = -1;
            }
        }
    }

    @Override
    public final void g(RecyclerView.ViewHolder viewHolder) {
        ci.f_2.e("viewHolder", viewHolder);
    }
}
