/*
 * Drag-reorder handler for the page list. e moves one dragged item onto the target position in the
 * view model's pictures, renumbers every page and posts the list, while widening the pending range
 * rangeStart..rangeEnd. f, when called with 0, asks the adapter to rebind that range and resets
 * both ends to -1, which marks no pending range. g only checks its argument. Moves and rebinds
 * happen only while the recycler view is enabled.
 */
package app.pdf.picture;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;

import java.util.ArrayList;
import java.util.List;

import binding.ActivityShareAsPictureBinding;
import app.pdf.model.ImagePage;
import ci.Intrinsics;

public final class ImageReorderCallback extends androidx.recyclerview.widget.o.g_2 {
    public final ShareAsPictureActivity activity;

    public ImageReorderCallback(ShareAsPictureActivity shareAsPictureActivity) {
        this.activity = shareAsPictureActivity;
    }

    @Override
    public final void g(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter("viewHolder", viewHolder);
    }

    @Override
    public final boolean e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter("recyclerView", recyclerView);
        Intrinsics.checkNotNullParameter("fromViewHolder", viewHolder);
        ActivityShareAsPictureBinding activityShareAsPictureBinding = this.activity.binding;
        if (activityShareAsPictureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean moved = false;
        // LoadingStateObserver disables the recycler view while loading, so moves are refused then
        // and false is returned.
        if (((RecyclerView) activityShareAsPictureBinding.recyclerView).isEnabled()) {
            ShareAsPictureViewModel viewModel = this.activity.getViewModel();
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Widen the range of changed positions to cover this move
            if (viewModel.rangeStart == -1 && viewModel.rangeEnd == -1) {
                // Example: a first move from 5 to 2 sets the range to 2..5; a later move from 2 to
                // 1 lowers rangeStart to 1 and keeps rangeEnd at 5.
                if (fromPosition > toPosition) {
                    viewModel.rangeStart = toPosition;
                    viewModel.rangeEnd = fromPosition;
                } else {
                    viewModel.rangeStart = fromPosition;
                    viewModel.rangeEnd = toPosition;
                }
            } else if (fromPosition > toPosition) {
                if (toPosition <= viewModel.rangeStart) {
                    viewModel.rangeStart = toPosition;
                }
                if (fromPosition >= viewModel.rangeEnd) {
                    viewModel.rangeEnd = fromPosition;
                }
            } else {
                if (fromPosition <= viewModel.rangeStart) {
                    viewModel.rangeStart = fromPosition;
                }
                if (toPosition >= viewModel.rangeEnd) {
                    viewModel.rangeEnd = toPosition;
                }
            }
            ArrayList arrayList = new ArrayList();
            for (ImagePage imagePage : viewModel.pictures) {
                arrayList.add(ImagePage.copy(imagePage));
            }
            // The item is taken out and reinserted; moving from 0 to 2 in A, B, C, D gives B, C,
            // A, D.
            arrayList.add(toPosition, arrayList.remove(fromPosition));
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((ImagePage) arrayList.get(i)).indexDisplay = i;
                ((List) viewModel.pictures).set(i, arrayList.get(i));
            }
            viewModel.getImagePagesLiveData().j(viewModel.pictures);
            moved = true;
        }
        return moved;
    }

    @Override
    public final void f(int i) {
        ActivityShareAsPictureBinding activityShareAsPictureBinding = this.activity.binding;
        if (activityShareAsPictureBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((RecyclerView) activityShareAsPictureBinding.recyclerView).isEnabled() && i == 0) {
            ActivityShareAsPictureBinding activityShareAsPictureBinding2 = this.activity.binding;
            if (activityShareAsPictureBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Notifying the adapter during a layout pass makes RecyclerView throw, so the call is
            // skipped and the range is kept for a later call.
            if (((RecyclerView) activityShareAsPictureBinding2.recyclerView).isComputingLayout()) {
                return;
            }
            ShareAsPictureViewModel viewModel = this.activity.getViewModel();
            RecyclerView.Adapter adapter = this.activity.shareAsPictureAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareAsPictureAdapter");
                throw null;
            }
            int i2 = viewModel.rangeStart;
            if (i2 != -1) {
                // The count covers both ends: range 1..5 rebinds 5 items.
                adapter.notifyItemRangeChanged(i2, (viewModel.rangeEnd - i2) + 1, null);
            }
            // The reset happens after any rebind, and also when no range was pending.
            viewModel.rangeStart = -1;
            viewModel.rangeEnd = -1;
        }
    }
}
