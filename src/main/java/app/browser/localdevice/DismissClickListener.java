/*
 * A click listener that dismisses the dialog it was given. kind selects a branch per screen (0
 * LocalDeviceActivity, 1 DocumentActivity, 2 MainActivity, any other StarredPdfActivity), but
 * every branch ends in the same dismiss, so kind does not change the outcome.
 */
package app.browser.localdevice;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    /**
     * One listener type serves the cancel button of unlock dialogs on several screens;
     * ObjectPasswordHandler, for example, passes kind 0.
     */
    public DismissClickListener(AlertDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AlertDialog dialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = LocalDeviceActivity.DEFAULT_VALUE;
                ci.f_2.e("$unlockFileDialog", dialog);
                dialog.dismiss();
                return;
            case 1:
                int i3 = DocumentActivity.REQUEST_CODE_NONE;
                ci.f_2.e("$unlockFileDialog", dialog);
                dialog.dismiss();
                return;
            case 2:
                int i4 = MainActivity.INITIAL_STATE;
                ci.f_2.e("$unlockFileDialog", dialog);
                dialog.dismiss();
                return;
            default:
                int i5 = StarredPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("$unlockFileDialog", dialog);
                dialog.dismiss();
                return;
        }
    }
}
