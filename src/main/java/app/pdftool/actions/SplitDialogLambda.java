/*
 * Opens the split dialog for a document with the given page count, unless a job is already
 * processing. It shows the count and routes spinner selections to SplitRangeWatcher. It hands the
 * count to SplitDialogClickListener for the confirm button and gives the dialog to
 * ExtractToolClickListener kind 3 for cancel.
 */
package app.pdftool.actions;

import android.view.LayoutInflater;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.click.ExtractToolClickListener;
import app.picker.SpinnerFieldsKt;
import app.ui.binding.GoogleDriverBinding;

public final class SplitDialogLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public SplitDialogLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        int i = PdfToolActivity.defaultValue;
        PdfToolActivity pdfToolActivity = this.activity;
        // While isProcessing is true, nothing is built or shown and the call just returns Unit.
        if (!pdfToolActivity.getViewModel().isProcessing) {
            ci.f_2.d("pageNumber", num);
            int intValue = num.intValue();
            AlertDialog dialog = new AlertDialog.Builder(pdfToolActivity, R.style.SplitFileDialogRoundedCorner).create();
            GoogleDriverBinding splitBinding = GoogleDriverBinding.inflate(LayoutInflater.from(pdfToolActivity));
            dialog.setView(splitBinding.root);
            dialog.show();
            // The count is joined to the number_of_pages string with one space. For 12 pages the
            // text is that string, a space and "12".
            splitBinding.pageCountText.setText(pdfToolActivity.getString(R.string.number_of_pages) + " " + intValue);
            Spinner spinner = (Spinner) splitBinding.spinnerSplitting;
            ci.f_2.d("spinnerSplitting", spinner);
            // bindItemSelected sends spinner selections to SplitRangeWatcher, which gets the
            // binding and activity.
            SpinnerFieldsKt.bindItemSelected(spinner, new SplitRangeWatcher(splitBinding, pdfToolActivity));
            ((TextView) splitBinding.confirmButton).setOnClickListener(new SplitDialogClickListener(splitBinding, pdfToolActivity, dialog, intValue));
            splitBinding.cancelButton.setOnClickListener(new ExtractToolClickListener(3, dialog));
        }
        return kotlin.Unit.INSTANCE;
    }
}
