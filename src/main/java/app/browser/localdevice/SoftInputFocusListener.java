package app.browser.localdevice;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.b_2;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final b_2 dialog;

    public SoftInputFocusListener(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = LocalDeviceActivity.DEFAULT_VALUE;
        b_2 dialog = this.dialog;
        ci.f_2.e("$unlockFileDialog", dialog);
        // The value 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens when the field
        // gains focus. The window can be null before the dialog is shown.
        if (z) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(5);
            }
        }
    }
}
