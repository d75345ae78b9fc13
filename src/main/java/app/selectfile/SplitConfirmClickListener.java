/*
 * Validates the split dialog's page inputs against the document's page count, then dismisses the
 * dialog and calls SelectFileActivity.splitFile with a first and last page. The spinner's selected
 * text picks the mode. "All pages" needs no input, "at specified page" checks only the from field,
 * and any other choice is treated as a range using both fields. Invalid input sets errors on the
 * fields and keeps the dialog open.
 */
package app.selectfile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.GoogleDriverBinding;

// Splits the file by all pages, a single page or a page range, as chosen in the spinner
public final class SplitConfirmClickListener implements View.OnClickListener {

    public final GoogleDriverBinding dialogBinding;
    public final SelectFileActivity activity;
    public final AlertDialog splitFileDialog;
    /**
     * Total pages in the document. It is the upper bound for every page check, and the last page
     * for the all-pages split.
     */
    public final int pageNumber;

    public SplitConfirmClickListener(GoogleDriverBinding googleDriverBinding, SelectFileActivity selectFileActivity, AlertDialog alertDialog, int pageCount) {
        this.dialogBinding = googleDriverBinding;
        this.activity = selectFileActivity;
        this.splitFileDialog = alertDialog;
        this.pageNumber = pageCount;
    }

    @Override
    public final void onClick(View view) {
        int endPage = SelectFileActivity.SELECTION_FLAG;
        GoogleDriverBinding dialogBinding = this.dialogBinding;
        ci.f_2.e("$this_with", dialogBinding);
        View startInput = dialogBinding.edtFromPage;
        View endInput = dialogBinding.edtToPage;
        SelectFileActivity activity = this.activity;
        ci.f_2.e("this$0", activity);
        AlertDialog splitFileDialog = this.splitFileDialog;
        ci.f_2.e("$splitFileDialog", splitFileDialog);

        AdapterView spinnerSplitting = (Spinner) dialogBinding.spinnerSplitting;
        int startPage;
        int startInRange;
        // The selection is compared with the localized resource strings, so the spinner items must
        // use exactly these strings.
        if (ci.f_2.a(spinnerSplitting.getSelectedItem(), activity.getString(R.string.all_pages))) {
            splitFileDialog.dismiss();
            activity.splitFile(1, this.pageNumber);
        } else {
            if (ci.f_2.a(spinnerSplitting.getSelectedItem(), activity.getString(R.string.at_specified_page))) {
                try {
                    startPage = Integer.parseInt(((EditText) startInput).getText().toString());
                } catch (NumberFormatException e) {
                    ((EditText) startInput).setError(activity.getString(R.string.invalid_value));
                    return;
                }
                // With 10 pages, "4" gives splitFile(4, 4), while "0" or "11" only sets the error.
                if (1 > startPage || startPage > this.pageNumber) {
                    ((EditText) startInput).setError(activity.getString(R.string.invalid_value));
                } else {
                    splitFileDialog.dismiss();
                    activity.splitFile(startPage, startPage);
                }
                return;
            }
            // Range mode: a bad from value falls back to 0 instead of returning. This lets the to
            // field still be parsed and flagged in the same click.
            try {
                startPage = Integer.parseInt(((EditText) startInput).getText().toString());
            } catch (NumberFormatException e) {
                ((EditText) startInput).setError(activity.getString(R.string.invalid_value));
                startPage = 0;
            }
            try {
                // endPage is read only after this parse succeeds. A failed parse returns before
                // any use, so its initial value never matters.
                endPage = Integer.parseInt(((EditText) endInput).getText().toString());
                startInRange = 1;
            } catch (NumberFormatException e) {
                ((EditText) endInput).setError(activity.getString(R.string.invalid_value));
                return;
            }
            // startInRange stays 1 only if startPage parsed and lies within 1..pageNumber. A
            // fallback 0 therefore counts as out of range.
            if (!(1 <= startPage && startPage <= this.pageNumber)) {
                startInRange = 0;
            }
            // The range must be strictly increasing. With 10 pages, 3 to 7 passes, but 5 to 5 or 7
            // to 3 fails.
            if (startInRange == 0 || !(1 <= endPage && endPage <= this.pageNumber) || endPage <= startPage) {
                // Each field is flagged separately, so a reversed range such as 7 to 3 marks both
                // fields, while 3 to 12 marks only the to field.
                if (startPage < 1 || startPage > this.pageNumber || startPage >= endPage) {
                    ((EditText) startInput).setError(activity.getString(R.string.invalid_value));
                }
                if (endPage < 1 || endPage > this.pageNumber || startPage >= endPage) {
                    ((EditText) endInput).setError(activity.getString(R.string.invalid_value));
                }
                return;
            }
            splitFileDialog.dismiss();
            activity.splitFile(startPage, endPage);
        }
    }

}
