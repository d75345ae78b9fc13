/*
 * Reacts to focus changes in one of two ways, chosen by mode. An EditText gets its cursor moved to
 * the start when it loses focus, and an AlertDialog gets its soft keyboard forced visible when
 * focus arrives. The target is cast to match the mode, so a mismatched pair throws
 * ClassCastException on the first focus change.
 */
package app.picker;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    // 0: the target is an EditText whose selection is reset on blur; otherwise a dialog that shows the keyboard on focus
    public final int mode;
    public final KeyEvent.Callback target;

    public FocusChangeHandler(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0: {
                EditText textField = (EditText) target;
                if (!hasFocus) {
                    // Collapses any selection to a cursor at position 0, so highlighted text is
                    // not left selected after the user leaves the field.
                    textField.setSelection(0, 0);
                }
                return;
            }
            default: {
                androidx.appcompat.app.AlertDialog dialog =
                        (androidx.appcompat.app.AlertDialog) target;
                final int DEFAULT_VALUE = DropboxActivity.DEFAULT_VALUE;

                if (hasFocus) {
                    final Window window = dialog.getWindow();
                    // getWindow can return null, and in that case the focus change is ignored.
                    if (window != null) {
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                }
            }
        }
    }
}
