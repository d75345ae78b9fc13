/*
 * Closes the dialog it was built with when its view is clicked. The mode only selects which label
 * is passed to the null check, so both branches act the same.
 */
package app.pdf.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import ci.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {

    /**
     * 0 gives the rename label; any other value, negatives included, gives the compress label.
     */
    public final int mode;

    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int state = MainActivity.INITIAL_STATE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$renameDialog", alertDialog);
                // Dismissing is the only effect; nothing reads the clicked view.
                alertDialog.dismiss();
                break;
            }
            default: {
                int state = SelectFileActivity.INITIAL_STATE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$compressFileDialog", alertDialog);
                alertDialog.dismiss();
                break;
            }
        }
    }
}
