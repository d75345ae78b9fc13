/*
 * When the watched view gains focus, sets the dialog window's soft input mode to 5,
 * SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard is shown. Losing focus changes nothing.
 */
package app.recent;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

/**
 * Shows the soft keyboard of the dialog window when the watched view gains focus.
 */
public final class RenameDialogFocusListener implements View.OnFocusChangeListener {
    public final androidx.appcompat.app.AlertDialog renameDialog;

    public RenameDialogFocusListener(androidx.appcompat.app.AlertDialog dialog) {
        this.renameDialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int initialState = RecentActivity.INITIAL_STATE;
        Dialog dialog = this.renameDialog;
        ci.f_2.e("$renameDialog", dialog);
        if (hasFocus) {
            Window window = dialog.getWindow();
            // A null window skips the call without error, and no mode is set.
            if (window != null) {
                window.setSoftInputMode(5);
            }
        }
    }
}
