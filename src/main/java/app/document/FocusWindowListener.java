/*
 * Focus listener that sets a held AlertDialog's window to mode 5 when its view gains focus. The
 * three kinds run the same steps and differ only in which activity's dialog they were built for:
 * the DocumentActivity rename dialog, the PdfToolActivity dialog, or the SearchActivity rename
 * dialog.
 */
package app.document;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;

// ===== app/document/FocusWindowListener =====
public final class FocusWindowListener implements View.OnFocusChangeListener {
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * kind only selects a branch; every branch acts on the dialog passed in here.
     */
    public FocusWindowListener(androidx.appcompat.app.AlertDialog dialog, int i2) {
        this.kind = i2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                Dialog renameDialog = this.dialog;
                int i2 = DocumentActivity.REQUEST_CODE_NONE;
                ci.f_2.e("$renameDialog", renameDialog);
                // When focus is lost (z is false), or when the dialog has no window yet, the
                // window is left untouched.
                if (z) {
                    Window window = renameDialog.getWindow();
                    if (window != null) {
                        // 5 is WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE, which
                        // asks for the soft keyboard whenever this window gains focus.
                        window.setSoftInputMode(5);
                        break;
                    }
                }
                break;
            case 1:
                Dialog toolDialog = this.dialog;
                int i3 = PdfToolActivity.defaultValue;
                ci.f_2.e("$dialog", toolDialog);
                if (z) {
                    Window window2 = toolDialog.getWindow();
                    if (window2 != null) {
                        window2.setSoftInputMode(5);
                        break;
                    }
                }
                break;
            // Any kind other than 0 or 1 takes this branch.
            default:
                Dialog searchRenameDialog = this.dialog;
                int i4 = SearchActivity.DEFAULT_POSITION;
                ci.f_2.e("$renameDialog", searchRenameDialog);
                if (z) {
                    Window window3 = searchRenameDialog.getWindow();
                    if (window3 != null) {
                        window3.setSoftInputMode(5);
                        break;
                    }
                }
                break;
        }
    }
}
