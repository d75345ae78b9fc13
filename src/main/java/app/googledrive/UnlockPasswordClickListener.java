/*
 * Submits the password typed into the Drive unlock dialog. A click clears the view model's
 * autoSelect flag and stores the field's text as the password. It then calls launchSelection with
 * the option code captured when the dialog was built and with the current selection, and finally
 * dismisses the dialog. Clearing autoSelect is what makes ShowPasswordDialogAction show the
 * invalid-password error if the dialog opens again.
 */
package app.googledrive;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.ui.binding.AddBookmarkDialogBinding;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class UnlockPasswordClickListener implements View.OnClickListener {
    public final GoogleDriverActivity activity;
    public final AddBookmarkDialogBinding binding;
    public final int sortMode;
    public final AlertDialog unlockDialog;

    @Override
    public final void onClick(View unused) {
        int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
        GoogleDriverActivity driverActivity = this.activity;
        ci.f_2.e("this$0", driverActivity);
        AddBookmarkDialogBinding binding = this.binding;
        ci.f_2.e("$this_with", binding);
        AlertDialog unlockFileDialog = this.unlockDialog;
        ci.f_2.e("$unlockFileDialog", unlockFileDialog);
        driverActivity.getViewModel().autoSelect = false;
        // The text is read at click time, so an empty field stores an empty password.
        driverActivity.getViewModel().password = binding.nameEdit.getText().toString();
        driverActivity
            .getViewModel()
            .launchSelection(this.sortMode, driverActivity, driverActivity.getViewModel().getPdfFileSelectionBottomSheet());
        unlockFileDialog.dismiss();
    }

    public UnlockPasswordClickListener(
        final GoogleDriverActivity activity,
        final AddBookmarkDialogBinding binding,
        final int sortMode,
        final AlertDialog unlockDialog
    ) {
        super();
        this.activity = activity;
        this.binding = binding;
        this.sortMode = sortMode;
        this.unlockDialog = unlockDialog;
    }
}
