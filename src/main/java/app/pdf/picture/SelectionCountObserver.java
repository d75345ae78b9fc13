/*
 * Observer of the selection count that keeps the action mode in step: it starts the mode on the
 * first nonzero count, finishes it at zero, and otherwise updates its title and menu.
 */
package app.pdf.picture;

import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.view.ActionMode;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionCountObserver extends Lambda implements Function1 {
    public final ShareAsPictureActivity activity;

    public SelectionCountObserver(ShareAsPictureActivity shareAsPictureActivity) {
        super(1);
        this.activity = shareAsPictureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        Intrinsics.checkNotNullExpressionValue("it", integer);
        int count = integer;
        ShareAsPictureActivity shareAsPictureActivity = this.activity;
        ActionMode actionMode = shareAsPictureActivity.job;
        if (actionMode == null && count != 0) {
            ActionModeCallback actionModeCallback = shareAsPictureActivity.getActionModeCallback();
            if (actionModeCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("actionModeCallback");
                throw null;
            }
            // The started mode is kept in job so later counts update it instead of starting
            // another.
            shareAsPictureActivity.job = shareAsPictureActivity.startSupportActionMode(actionModeCallback);
        } else if (count == 0) {
            if (actionMode != null) {
                // At zero the mode is finished and the method returns without touching the title;
                // job itself is left as is here.
                actionMode.finish();
            }
            return Unit.INSTANCE;
        }
        ActionMode actionMode2 = shareAsPictureActivity.job;
        if (actionMode2 != null) {
            // The title uses the view model's progress, which the continuations post as this same
            // count; 3 gives "3 " followed by the selected string.
            actionMode2.setTitle(shareAsPictureActivity.getViewModel().progress + " " + shareAsPictureActivity.getString(R.string.selected));
        }
        ActionMode actionMode3 = shareAsPictureActivity.job;
        if (actionMode3 != null) {
            // Invalidating makes the framework call onPrepareActionMode again.
            actionMode3.invalidate();
        }
        return Unit.INSTANCE;
    }
}
