/*
 * View click listener that dismisses a stored AlertDialog. The kind number only picks which
 * screen's dialog this is, and every branch ends in the same dismiss call.
 */
package app.document;

import android.view.View;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

public final class DismissDialogClick implements View.OnClickListener {
    /**
     * Going by the labels in the branches: 0 is a document rename, 1 extract image, 2 set name, 3
     * jump to page, and 4 a search rename. Any other value is the starred screen's rename.
     */
    public final int kind;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogClick(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch passes the dialog to ci.f_2.e with its own label before dismissing it.
        switch (this.kind) {
            case 0:
                int i = DocumentActivity.REQUEST_CODE_NONE;
                ci.f_2.e("$renameDialog", this.dialog);
                this.dialog.dismiss();
                break;
            case 1:
                int i2 = PdfToolActivity.defaultValue;
                ci.f_2.e("$extractImageDialog", this.dialog);
                this.dialog.dismiss();
                break;
            case 2:
                int i3 = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("$setNameDialog", this.dialog);
                this.dialog.dismiss();
                break;
            case 3:
                int i4 = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("$jumpToPageDialog", this.dialog);
                this.dialog.dismiss();
                break;
            case 4:
                int i5 = SearchActivity.DEFAULT_POSITION;
                ci.f_2.e("$renameDialog", this.dialog);
                this.dialog.dismiss();
                break;
            // Any kind outside 0 to 4, negative values included, lands here and still dismisses
            // the dialog.
            default:
                int i6 = StarredPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("$renameDialog", this.dialog);
                this.dialog.dismiss();
                break;
        }
    }
}
