/*
 * Brings up the soft keyboard for the name dialog when the watched view gains focus.
 */
package app.norrevo;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

public final class DialogFocusListener implements View.OnFocusChangeListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogFocusListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultValue = NorreVoPdfActivity.DEFAULT_VALUE;
        Dialog setNameDialog = this.dialog;
        ci.f_2.e("$setNameDialog", setNameDialog);
        // Losing focus does nothing. On gaining it, mode 5 (SOFT_INPUT_STATE_ALWAYS_VISIBLE) asks
        // the dialog window to show the keyboard, and a dialog without a window is skipped.
        if (hasFocus) {
            Window window = setNameDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(5);
            }
        }
    }
}
