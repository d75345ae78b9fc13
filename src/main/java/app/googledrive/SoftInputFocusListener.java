/*
 * Opens the soft keyboard when a dialog's text field gains focus. All five kinds run the same
 * steps on the stored dialog, setting the window's soft input mode to 5,
 * SOFT_INPUT_STATE_ALWAYS_VISIBLE. kind only selects the branch and does not change behaviour.
 * Losing focus does nothing, so the mode stays as set.
 */
package app.googledrive;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import app.pdf.main.RecentPdfFragment;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    /**
     * Kind 0 is used by ShowPasswordDialogAction. Branches 1 to 3 and the default reference
     * DocumentActivity, RecentPdfFragment, ExtractTextActivity and PdfViewerActivity, and every
     * value above 3 or below 0 takes the default.
     */
    public final int kind;
    public final AlertDialog dialog;

    @Override
    public final void onFocusChange(final View trackedView, final boolean hasFocus) {
        // Typed as Dialog because only getWindow is needed.
        final Dialog focusedDialog = this.dialog;
        switch (kind) {
            case 0:
                int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                ci.f_2.e("$unlockFileDialog", focusedDialog);
                // Mode 5 asks the system to show the keyboard whenever this window takes input
                // focus, so the user can type at once without tapping the field.
                if (hasFocus) {
                    // getWindow may return null, so the mode is set only when a window exists.
                    final Window window3 = focusedDialog.getWindow();
                    if (window3 != null) {
                        window3.setSoftInputMode(5);
                    }
                }
                break;
            case 1:
                int documentCode = DocumentActivity._REQUEST_CODE_NONE;
                ci.f_2.e("$unlockFileDialog", focusedDialog);
                if (hasFocus) {
                    final Window window2 = focusedDialog.getWindow();
                    if (window2 != null) {
                        window2.setSoftInputMode(5);
                    }
                }
                break;
            case 2:
                int initialFlag = RecentPdfFragment.INITIAL_FLAG;
                ci.f_2.e("$unlockFileDialog", focusedDialog);
                if (hasFocus) {
                    final Window window = focusedDialog.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(5);
                    }
                }
                break;
            case 3:
                int defaultFlag = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("$setNameDialog", focusedDialog);
                if (hasFocus) {
                    final Window window4 = focusedDialog.getWindow();
                    if (window4 != null) {
                        window4.setSoftInputMode(5);
                    }
                }
                break;
            default:
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("$jumpToPageDialog", focusedDialog);
                if (hasFocus) {
                    final Window window5 = focusedDialog.getWindow();
                    if (window5 != null) {
                        window5.setSoftInputMode(5);
                    }
                }
                break;
        }
    }

    /**
     * Dialog first, kind second; the pair is fixed for the listener's life.
     */
    public SoftInputFocusListener(final AlertDialog dialog, final int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }
}
