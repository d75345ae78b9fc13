/*
 * Sets soft-input mode 5 on its dialog's window whenever the watched view gains focus. The mode
 * only changes the label used in the null check.
 */
package app.pdf.main;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import ci.Intrinsics;

public final class DialogFocusListener implements View.OnFocusChangeListener {

    /**
     * 0 and 1 pick the rename and first unlock labels; any other value takes the default branch.
     */
    public final int mode;

    public final AlertDialog dialog;

    public DialogFocusListener(AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                int state = MainActivity.INITIAL_STATE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$renameDialog", alertDialog);
                // Losing focus changes nothing, so the mode set on gaining focus stays in place.
                if (hasFocus) {
                    Window window = alertDialog.getWindow();
                    // A dialog without a window is left as is instead of failing.
                    if (window != null) {
                        window.setSoftInputMode(5);
                    }
                }
                break;
            }
            case 1: {
                int position = SearchActivity.DEFAULT_POSITION;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$unlockFileDialog", alertDialog);
                if (hasFocus) {
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                    }
                }
                break;
            }
            default: {
                int defaultValue = StarredPdfActivity.DEFAULT_VALUE;
                AlertDialog alertDialog = this.dialog;
                Intrinsics.checkNotNullParameter("$unlockFileDialog", alertDialog);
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
