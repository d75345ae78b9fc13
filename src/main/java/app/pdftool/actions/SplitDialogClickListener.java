/*
 * Checks the page range chosen in the split dialog and passes it to PdfToolActivity.splitPdf. The
 * spinner's selected item is compared with the all_pages and at_specified_page strings. All pages
 * sends 1 and pageCount, a single page sends n twice, and any other choice reads a from and a to
 * field. The dialog is dismissed only when a valid range is sent; otherwise each offending field
 * gets the invalid_value error and the dialog stays open.
 */
package app.pdftool.actions;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.GoogleDriverBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class SplitDialogClickListener implements View.OnClickListener {

    public final PdfToolActivity activity;
    public final AlertDialog splitFileDialog;
    public final GoogleDriverBinding binding;
    public final int pageCount;

    /**
     * pageCount is the inclusive upper bound checked for every entered page.
     */
    public SplitDialogClickListener(final GoogleDriverBinding googleDriverBinding, final PdfToolActivity activity2, final AlertDialog splitFileDialog, final int pageCount) {
        this.binding = googleDriverBinding;
        this.activity = activity2;
        this.splitFileDialog = splitFileDialog;
        this.pageCount = pageCount;
    }

    @Override
    public void onClick(final View view) {
        final int splitPage = PdfToolActivity.defaultValue;
        final GoogleDriverBinding binding = this.binding;
        ci.f_2.e("$this_with", (Object)binding);
        final View toEdit = (View)binding.toEdit;
        final PdfToolActivity activity1 = this.activity;
        ci.f_2.e("this$0", (Object)activity1);
        final AlertDialog splitFileDialog = this.splitFileDialog;
        ci.f_2.e("$splitFileDialog", (Object)splitFileDialog);
        final Spinner rangeSpinner = (Spinner)binding.rangeSpinner;
        final int pageCount = this.pageCount;
        // The choice is matched by its text, so this works only while the spinner's items are
        // these resource strings.
        if (ci.f_2.a(rangeSpinner.getSelectedItem(), (Object)activity1.getString(R.string.all_pages))) {
            splitFileDialog.dismiss();
            activity1.splitPdf(1, pageCount);
            return;
        }
        if (ci.f_2.a(rangeSpinner.getSelectedItem(), (Object)activity1.getString(R.string.at_specified_page))) {
            final Object fromEdit = binding.fromEdit;
            final int n;
            try {
                // Empty or non-numeric text throws NumberFormatException, which flags the field
                // and returns at once.
                n = Integer.parseInt(((EditText)fromEdit).getText().toString());
            }
            catch (final NumberFormatException ex2) {
                ((EditText)fromEdit).setError(activity1.getString(R.string.invalid_value));
                return;
            }
            // A single page must lie in 1..pageCount: with 10 pages, 10 is accepted and 11 is
            // flagged.
            if (1 <= n && n <= pageCount) {
                splitFileDialog.dismiss();
                activity1.splitPdf(n, n);
            }
            else {
                ((EditText)fromEdit).setError(activity1.getString(R.string.invalid_value));
            }
            return;
        }
        final Object fromEdit2 = binding.fromEdit;
        int n;
        try {
            n = Integer.parseInt(((EditText)fromEdit2).getText().toString());
        }
        catch (final NumberFormatException ex3) {
            ((EditText)fromEdit2).setError(activity1.getString(R.string.invalid_value));
            // A bad from value is flagged but parsing goes on with n = 0, so the to field is
            // checked and flagged in the same click; 0 then fails every range test.
            n = 0;
        }
        final int parseInt;
        final boolean b;
        try {
            parseInt = Integer.parseInt(((EditText)toEdit).getText().toString());
            b = (1 <= n && n <= pageCount);
        }
        catch (final NumberFormatException ex) {
            ((EditText)toEdit).setError(activity1.getString(R.string.invalid_value));
            // An unparsable to value ends the click; a bad from field keeps its error from above.
            return;
        }
        // Needs 1 <= from < to <= pageCount: with 10 pages, from 3 and to 7 split pages 3 to 7,
        // while from 7 and to 7 are rejected here.
        if (b && parseInt >= 1 && parseInt <= pageCount && parseInt > n) {
            splitFileDialog.dismiss();
            activity1.splitPdf(n, parseInt);
            return;
        }
        // Both fields can be flagged at once: from 8 and to 5 mark both, since n >= parseInt
        // holds.
        if (n < 1 || n > pageCount || n >= parseInt) {
            ((EditText)fromEdit2).setError(activity1.getString(R.string.invalid_value));
        }
        if (parseInt < 1 || parseInt > pageCount || n >= parseInt) {
            ((EditText)toEdit).setError(activity1.getString(R.string.invalid_value));
        }
    }
}
