package app.pickimage;

import bi.l_2;

import ci.g_2;

import com.valledex.pdfreader.ui.component.pickimage.PickImageActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class SelectionCountUpdater extends g_2 implements l_2 {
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
        j.a_2 actionMode = activity.actionMode;
        // A nonzero count starts an action mode only if none exists. A count of zero finishes the
        // existing one and returns before any title update.
        if (actionMode == null && intValue != 0) {
            activity.actionMode = activity.p0().B(activity.launcherHelper);
        } else if (intValue == 0) {
            if (actionMode != null) {
                actionMode.c();
            }
            return kotlin.Unit.INSTANCE;
        }

        j.a_2 actionMode2 = activity.actionMode;
        if (actionMode2 != null) {
            // The title is the count, a space, then the selected string resource; for example 3
            // gives "3 " followed by that string.
            actionMode2.o(intValue + " " + activity.getString(R.string.selected));
        }

        j.a_2 actionMode3 = activity.actionMode;
        if (actionMode3 != null) {
            // Runs after every nonzero count, whether the mode was just started or already open.
            actionMode3.i();
        }

        return kotlin.Unit.INSTANCE;
    }
}
