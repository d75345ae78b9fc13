/*
 * Raises the soft keyboard for a dialog when a watched view gains focus. Every kind does the same
 * thing; losing focus changes nothing.
 */
package app.pdftool.actions;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    /**
     * Stored as an AlertDialog but used through its Dialog type, which is all getWindow needs.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    public SoftInputFocusListener(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        // All three branches are identical, so kind does not change the behaviour.
        switch (kind) {
            case 0: {
                if (hasFocus) {
                    Window window = dialog.getWindow();
                    // getWindow can return null, for example before the dialog is shown; the mode
                    // is then simply not set.
                    if (window != null) {
                        // 5 is the platform's always-visible soft input state, so the keyboard
                        // opens as soon as the field takes focus.
                        window.setSoftInputMode(5);
                    }
                }
                return;
            }
            case 1: {
                if (hasFocus) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                    }
                }
                return;
            }
            default: {
                if (hasFocus) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                    }
                }
                return;
            }
        }
    }
}
