/*
 * Closes an AlertDialog when one of its buttons is clicked. kind only picks which branch runs, and
 * every branch, including any value above 1, dismisses the same stored dialog.
 */
package app.googledrive;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.pdf.main.RecentPdfFragment;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    @Override
    public final void onClick(final View view) {
        // Kind 0 is what ShowPasswordDialogAction passes for the Cancel button of its unlock
        // dialog. Kind 1 references RecentPdfFragment, and any other value references
        // PdfViewerActivity.
        switch (kind) {
            case 0:
                int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                ci.f_2.e("$unlockFileDialog", dialog);
                dialog.dismiss();
                break;
            case 1:
                int initialFlag = RecentPdfFragment.INITIAL_FLAG;
                ci.f_2.e("$unlockFileDialog", dialog);
                dialog.dismiss();
                break;
            default:
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("$markWaterDialog", dialog);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Dialog first, kind second, the same order SoftInputFocusListener uses.
     */
    public DialogDismissClickListener(final AlertDialog dialog, final int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }
}
