/*
 * Makes the soft keyboard appear with the dialog when the watched field gains focus, by setting
 * the dialog window's soft input mode to 5, SOFT_INPUT_STATE_ALWAYS_VISIBLE.
 */
package app.browser.localdevice;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final AlertDialog dialog;

    public SoftInputFocusListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = LocalDeviceActivity.DEFAULT_VALUE;
        AlertDialog dialog = this.dialog;
        ci.f_2.e("$unlockFileDialog", dialog);
        // Losing focus changes nothing, and a dialog that has no window yet is skipped.
        if (z) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(5);
            }
        }
    }
}
