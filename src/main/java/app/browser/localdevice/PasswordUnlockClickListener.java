/*
 * Handles the OK button of a password dialog. It copies the typed password into the screen's view
 * model, clears the view model's validity flag, starts the password check for the file and
 * dismisses the dialog. kind 0 serves LocalDeviceActivity with LocalDeviceViewModel, and any other
 * value serves StarredPdfActivity with StarredViewModel; the broad field types let one class cover
 * both.
 */
package app.browser.localdevice;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import e.j_2;
import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;
import starred.StarredViewModel;

public final class PasswordUnlockClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewModel viewModel;
    public final AddBookmarkDialogBinding dialogBinding;
    public final PdfFile pdfFile;
    public final j_2 activity;
    public final AlertDialog dialog;

    /**
     * viewModel and activity must match kind, because onClick casts them to the types of its
     * branch and a mismatch throws ClassCastException.
     */
    public PasswordUnlockClickListener(ViewModel viewModel, AddBookmarkDialogBinding addBookmarkDialogBinding, PdfFile pdfFile, j_2 activity2, AlertDialog dialog, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.dialogBinding = addBookmarkDialogBinding;
        this.pdfFile = pdfFile;
        this.activity = activity2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AlertDialog dialog = this.dialog;
        PdfFile pdfFile = this.pdfFile;
        AddBookmarkDialogBinding addBookmarkDialogBinding = this.dialogBinding;
        j_2 activity2 = this.activity;
        ViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                LocalDeviceViewModel localDeviceViewModel = (LocalDeviceViewModel) viewModel;
                LocalDeviceActivity localDeviceActivity = (LocalDeviceActivity) activity2;
                int i2 = LocalDeviceActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", localDeviceViewModel);
                ci.f_2.e("$this_with$1", addBookmarkDialogBinding);
                ci.f_2.e("$pdfFile", pdfFile);
                ci.f_2.e("this$0", localDeviceActivity);
                ci.f_2.e("$unlockFileDialog", dialog);
                // The password must be stored on the view model before the check starts, because
                // checkPasswordBrowserScreen receives only the file and the activity.
                localDeviceViewModel.password = addBookmarkDialogBinding.nameEdit.getText().toString();
                // Unless the check sets this flag back to true, the next password dialog on this
                // screen reads false and shows the invalid-password error.
                localDeviceViewModel.isPasswordValid = false;
                localDeviceViewModel.checkPasswordBrowserScreen(pdfFile, localDeviceActivity);
                // The dialog is dismissed right after the check is started, without waiting for
                // its outcome; the starred branch below follows the same order.
                dialog.dismiss();
                return;
            default:
                StarredViewModel starredViewModel = (StarredViewModel) viewModel;
                StarredPdfActivity starredPdfActivity = (StarredPdfActivity) activity2;
                int i3 = StarredPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", starredViewModel);
                ci.f_2.e("$this_with$1", addBookmarkDialogBinding);
                ci.f_2.e("$pdfFile", pdfFile);
                ci.f_2.e("this$0", starredPdfActivity);
                ci.f_2.e("$unlockFileDialog", dialog);
                starredViewModel.password = addBookmarkDialogBinding.nameEdit.getText().toString();
                starredViewModel.isPasswordCorrect = false;
                starredViewModel.checkPassword(pdfFile, starredPdfActivity);
                dialog.dismiss();
                return;
        }
    }
}
