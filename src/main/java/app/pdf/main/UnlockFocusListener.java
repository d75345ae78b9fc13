/*
 * Sets soft-input mode 5 on its dialog's window when the watched view gains focus. Mode 0 uses the
 * unlock label in the null check and any other mode the rename label.
 */
package app.pdf.main;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import ci.Intrinsics;

public final class UnlockFocusListener implements View.OnFocusChangeListener {

    public final int mode;

    public final AlertDialog dialog;

    public UnlockFocusListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                int state = MainActivity.INITIAL_STATE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$unlockFileDialog", alertDialog);
                // Only gaining focus acts; a missing window is skipped.
                if (hasFocus) {
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                    }
                }
                break;
            }
            default: {
                int state = SelectFileActivity.INITIAL_STATE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$renameDialog", alertDialog);
                if (hasFocus) {
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                    }
                }
                break;
            }
        }
    }
}
