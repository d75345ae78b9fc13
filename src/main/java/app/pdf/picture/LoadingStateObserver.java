/*
 * Observer of the loading flag. While true it shows the progress bar and blocks the recycler view
 * and the floating button; when false it hides the bar, re-enables both, and finishes any active
 * action mode held in job. Each binding read is checked and throws if the activity's binding is
 * not set yet.
 */
package app.pdf.picture;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import binding.ActivityShareAsPictureBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.view.ActionMode;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateObserver extends Lambda implements Function1 {
    public final ShareAsPictureActivity activity;

    public LoadingStateObserver(ShareAsPictureActivity shareAsPictureActivity) {
        super(1);
        this.activity = shareAsPictureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue("it", value);
        // A null value fails the check above rather than counting as false.
        boolean loading = value;
        ShareAsPictureActivity shareAsPictureActivity = this.activity;
        if (loading) {
            ActivityShareAsPictureBinding activityShareAsPictureBinding = shareAsPictureActivity.binding;
            if (activityShareAsPictureBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ProgressBar) activityShareAsPictureBinding.progressBar).setVisibility(0);
            ActivityShareAsPictureBinding activityShareAsPictureBinding2 = shareAsPictureActivity.binding;
            if (activityShareAsPictureBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) activityShareAsPictureBinding2.recyclerView).setEnabled(false);
            ((FloatingActionButton) activityShareAsPictureBinding2.fab).setClickable(false);
        } else {
            ActivityShareAsPictureBinding activityShareAsPictureBinding4 = shareAsPictureActivity.binding;
            if (activityShareAsPictureBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ProgressBar) activityShareAsPictureBinding4.progressBar).setVisibility(8);
            ActivityShareAsPictureBinding activityShareAsPictureBinding5 = shareAsPictureActivity.binding;
            if (activityShareAsPictureBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) activityShareAsPictureBinding5.recyclerView).setEnabled(true);
            ((FloatingActionButton) activityShareAsPictureBinding5.fab).setClickable(true);
            ActionMode actionMode = shareAsPictureActivity.job;
            if (actionMode != null) {
                // Finishing the mode ends up in ActionModeCallback.onDestroyActionMode, which
                // calls onSelectionClosed on its listener.
                actionMode.finish();
            }
            // job is cleared so SelectionCountObserver starts a new mode on the next nonzero
            // count.
            shareAsPictureActivity.job = null;
        }
        return Unit.INSTANCE;
    }
}
