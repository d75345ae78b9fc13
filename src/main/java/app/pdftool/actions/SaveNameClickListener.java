/*
 * Validates the name-and-password dialog for protecting a PDF, then does one of three things. It
 * flags the first bad field, asks before overwriting an existing file, or starts createPassword.
 * The checks run in a fixed order and only the first failure is reported: empty name, invalid
 * name, empty password, invalid password, then an existing file of that name under
 * "/PdfReader/PdfProtected/". During the overwrite warning the name dialog stays open behind it.
 */
package app.pdftool.actions;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdf.model.PdfFileSelect;
import app.ui.binding.ActivityContentsBinding;
import app.util.PdfUtils;

public final class SaveNameClickListener implements View.OnClickListener {
    public final ActivityContentsBinding $this_with;
    public final AlertDialog $setNameDialog;
    public final PdfFileSelect pdfFile;
    public final PdfToolActivity this$0;

    public SaveNameClickListener(AlertDialog alertDialog, PdfFileSelect pdfFileSelect, ActivityContentsBinding activityContentsBinding, PdfToolActivity pdfToolActivity) {
        this.$this_with = activityContentsBinding;
        this.this$0 = pdfToolActivity;
        this.$setNameDialog = alertDialog;
        this.pdfFile = pdfFileSelect;
    }

    @Override
    public final void onClick(View view) {
        int i = PdfToolActivity.defaultValue;
        ActivityContentsBinding activityContentsBinding = this.$this_with;
        ci.f_2.e("$this_with", activityContentsBinding);
        PdfToolActivity pdfToolActivity = this.this$0;
        ci.f_2.e("this$0", pdfToolActivity);
        AlertDialog alertDialog = this.$setNameDialog;
        ci.f_2.e("$setNameDialog", alertDialog);
        // The name is checked after StringsKt.trim, and the same transform is applied again wherever the
        // name is used, so the checked and saved names match.
        if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(((EditText) activityContentsBinding.fileNameInput).getText().toString()).toString())) {
            EditText fileNameInput = (EditText) activityContentsBinding.fileNameInput;
            fileNameInput.setError(pdfToolActivity.getString(R.string.file_name_required));
            // Each failing branch sets the error on its own field and hands that field and the
            // dialog to bindFocusToDialog. Nothing is saved, and the dialog is not dismissed.
            pdfToolActivity.bindFocusToDialog(fileNameInput, alertDialog);
        } else if (!PdfUtils.isValidFileName(kotlin.text.StringsKt.trim(((EditText) activityContentsBinding.fileNameInput).getText().toString()).toString())) {
            EditText fileNameInput = (EditText) activityContentsBinding.fileNameInput;
            fileNameInput.setError(pdfToolActivity.getString(R.string.invalid_file_name));
            pdfToolActivity.bindFocusToDialog(fileNameInput, alertDialog);
        } else if (TextUtils.isEmpty(((EditText) activityContentsBinding.passwordInput).getText().toString())) {
            // The password is not trimmed, so "  " passes the empty check and reaches
            // isValidNameRaw as it is. A name of "  report " is checked and saved as "report".
            EditText passwordInput = (EditText) activityContentsBinding.passwordInput;
            passwordInput.setError(pdfToolActivity.getString(R.string.password_required));
            pdfToolActivity.bindFocusToDialog(passwordInput, alertDialog);
        } else if (!PdfUtils.isValidNameRaw(((EditText) activityContentsBinding.passwordInput).getText().toString())) {
            EditText passwordInput = (EditText) activityContentsBinding.passwordInput;
            passwordInput.setError(pdfToolActivity.getString(R.string.invalid_password));
            pdfToolActivity.bindFocusToDialog(passwordInput, alertDialog);
        } else if (pdfToolActivity.getViewModel().fileExists(kotlin.text.StringsKt.trim(((EditText) activityContentsBinding.fileNameInput).getText().toString()).toString(), "/PdfReader/PdfProtected/")) {
            // The existence check uses the trimmed name, so "report " and "report" look for the
            // same file.
            AlertDialog.Builder builder = new AlertDialog.Builder(pdfToolActivity);
            builder.setTitle(R.string.warning);
            builder.setMessage(pdfToolActivity.getString(R.string.overwrite_message));
            // Only the positive button carries work, through OverwriteConfirmListener. The
            // negative button passes null, so it only closes the warning and leaves the name
            // dialog for editing.
            builder.setPositiveButton(17039370, new OverwriteConfirmListener(alertDialog, this.pdfFile, activityContentsBinding, pdfToolActivity));
            builder.setNegativeButton(17039360, null);
            builder.setIcon(17301543);
            builder.show();
        } else {
            // The name dialog is dismissed first. Then createPassword receives the file, the
            // trimmed name and the untrimmed password.
            alertDialog.dismiss();
            pdfToolActivity.createPassword(this.pdfFile, kotlin.text.StringsKt.trim(((EditText) activityContentsBinding.fileNameInput).getText().toString()).toString(), ((EditText) activityContentsBinding.passwordInput).getText().toString());
        }
    }
}
