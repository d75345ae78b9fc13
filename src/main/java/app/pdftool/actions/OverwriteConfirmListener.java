package app.pdftool.actions;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

import app.pdf.model.PdfFileSelect;
import app.ui.binding.ActivityContentsBinding;

/**
 * Positive action of the overwrite warning. Both the warning and the name dialog are closed before
 * createPassword runs. The name and password are read again from the fields at this point, with
 * the name passed through StringsKt.trim as in SaveNameClickListener, so the saved name matches the
 * checked one.
 */
public final class OverwriteConfirmListener implements DialogInterface.OnClickListener {
    public final ActivityContentsBinding $this_with;
    public final AlertDialog $setNameDialog;
    public final PdfFileSelect pdfFile;
    public final PdfToolActivity this$0;

    public OverwriteConfirmListener(AlertDialog alertDialog, PdfFileSelect pdfFileSelect, ActivityContentsBinding activityContentsBinding, PdfToolActivity pdfToolActivity) {
        this.$setNameDialog = alertDialog;
        this.this$0 = pdfToolActivity;
        this.pdfFile = pdfFileSelect;
        this.$this_with = activityContentsBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i1 = PdfToolActivity.defaultValue;
        AlertDialog alertDialog = this.$setNameDialog;
        ci.f_2.e("$setNameDialog", alertDialog);
        PdfToolActivity pdfToolActivity = this.this$0;
        ci.f_2.e("this$0", pdfToolActivity);
        ActivityContentsBinding activityContentsBinding = this.$this_with;
        ci.f_2.e("$this_with", activityContentsBinding);
        dialogInterface.dismiss();
        alertDialog.dismiss();
        pdfToolActivity.createPassword(this.pdfFile, kotlin.text.StringsKt.trim(((EditText) activityContentsBinding.fileNameInput).getText().toString()).toString(), ((EditText) activityContentsBinding.passwordInput).getText().toString());
    }
}
