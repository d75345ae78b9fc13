/*
 * Sets soft-input mode 5 on its dialog's window when the watched view gains focus. Losing focus,
 * or a dialog with no window, leaves it unchanged.
 */
package app.pdf.main;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import ci.Intrinsics;

public final class UnlockFocusListener2 implements View.OnFocusChangeListener {

    public final AlertDialog dialog;

    public UnlockFocusListener2(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int requestCode = AllPdfFileFragment.REQUEST_CODE;
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter("$unlockFileDialog", alertDialog);
        if (hasFocus) {
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(5);
            }
        }
    }
}
