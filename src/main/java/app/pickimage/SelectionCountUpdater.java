/*
 * Observer of the selected-image count that keeps the activity's action mode in step: it starts
 * one when the count leaves zero, finishes it at zero, and otherwise retitles and refreshes it.
 */
package app.pickimage;

import bi.l_2;


import com.valledex.pdfreader.ui.component.pickimage.PickImageActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class SelectionCountUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements l_2<Object, kotlin.Unit> {
    public final PickImageActivity activity;

    public SelectionCountUpdater(PickImageActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object p0) {
        Integer c = (Integer) p0;
        ci.f_2.d("it", c);
        int intValue = c;

        PickImageActivity activity = this.activity;
        androidx.appcompat.view.ActionMode actionMode = activity.actionMode;
        // A mode is started only if none is open and the count is non-zero, with launcherHelper as
        // its callback; if starting yields null, the steps below are skipped.
        if (actionMode == null && intValue != 0) {
            activity.actionMode = activity.startSupportActionMode(activity.launcherHelper);
        } else if (intValue == 0) {
            if (actionMode != null) {
                actionMode.finish();
            }
            return kotlin.Unit.INSTANCE;
        }

        androidx.appcompat.view.ActionMode actionMode2 = activity.actionMode;
        if (actionMode2 != null) {
            // For a count of 3 the title is "3 " followed by the selected string.
            actionMode2.setTitle(intValue + " " + activity.getString(R.string.selected));
        }

        androidx.appcompat.view.ActionMode actionMode3 = activity.actionMode;
        if (actionMode3 != null) {
            // Invalidating makes the action mode rebuild its menu for the new count.
            actionMode3.invalidate();
        }

        return kotlin.Unit.INSTANCE;
    }
}
