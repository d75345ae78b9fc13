/*
 * Builds and shows the split file dialog when invoked through c with a page count, unless the view
 * model is already processing. It inflates the dialog layout, shows the page count, and wires
 * three listeners. The spinner gets a SplitRangeToggle, the split button gets a
 * SplitConfirmClickListener holding the count, and cancel gets a DialogButtonClickListener in
 * dismiss mode. Each call creates a new dialog.
 */
package app.selectfile;

import android.view.LayoutInflater;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.GoogleDriverBinding;
import app.picker.SpinnerFieldsKt;

// Shows the split file dialog for a document with the given number of pages
public final class SplitDialogLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final SelectFileActivity activity;

    public SplitDialogLambda(SelectFileActivity selectFileActivity) {
        super(1);
        this.activity = selectFileActivity;
    }

    @Override
    public final Object c(Object obj) {
        int flag = SelectFileActivity.SELECTION_FLAG;
        final SelectFileActivity selectFileActivity = this.activity;
        // While a job is running, the call does nothing and just returns Unit, so a second split
        // cannot start.
        if (!selectFileActivity.getViewModel().isProcessing) {
            ci.f_2.d("pageNumber", (Integer) obj);
            // The argument must be an Integer or other Number, because a different type fails at
            // this cast.
            final int pageNumber = ((Number) obj).intValue();
            AlertDialog splitFileDialog = new AlertDialog.Builder(selectFileActivity, R.style.SplitFileDialogRoundedCorner).create();
            final GoogleDriverBinding dialogBinding = GoogleDriverBinding.inflate(LayoutInflater.from(selectFileActivity));
            splitFileDialog.setView(dialogBinding.root);
            // The dialog is shown before its views are filled in. The text and listeners below are
            // set on views that are already visible.
            splitFileDialog.show();
            StringBuilder sb = new StringBuilder();
            sb.append(selectFileActivity.getString(R.string.number_of_pages));
            sb.append(" ");
            sb.append(pageNumber);
            // Shows the localized number_of_pages label, a space and the count, for example the
            // label followed by " 12".
            dialogBinding.tvNumberOfPages.setText(sb.toString());
            Spinner spinnerSplitting = (Spinner) dialogBinding.spinnerSplitting;
            ci.f_2.d("spinnerSplitting", spinnerSplitting);
            SpinnerFieldsKt.bindItemSelected(spinnerSplitting, new SplitRangeToggle(dialogBinding, selectFileActivity));
            ((TextView) dialogBinding.btnSplit).setOnClickListener(new SplitConfirmClickListener(dialogBinding, selectFileActivity, splitFileDialog, pageNumber));
            dialogBinding.btnCancel.setOnClickListener(new DialogButtonClickListener(splitFileDialog, 0));
        }
        return kotlin.Unit.INSTANCE;
    }

}
