/*
 * Dismisses the AlertDialog it holds when its view is clicked. `type` selects a branch by caller,
 * but every branch does the same dismiss.
 */
package app.selectfile;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects the first case; any other value falls to the default branch.
     */
    public final int type;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AlertDialog dialog = this.dialog;
        switch (type) {
            case 0:
                // rename dialog of SelectFileActivity
                dialog.dismiss();
                return;
            default:
                // unlock-file dialog of RecentActivity
                dialog.dismiss();
                return;
        }
    }
}
