/*
 * Click handler for a dialog holding a text field. It stores the typed text as the view model's
 * password and resets passwordCorrect to false. It then runs the stored action on the currently
 * selected PDF file and finally dismisses the dialog.
 */
package app.dropbox;

import android.view.View;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import app.ui.binding.AddBookmarkDialogBinding;
import androidx.appcompat.app.AlertDialog;

public final class UnlockFileClickListener implements View.OnClickListener {
    public final DropboxActivity activity;
    public final AddBookmarkDialogBinding dialogBinding;
    /**
     * Passed unchanged to runPdfAction as the action code.
     */
    public final int action;
    public final androidx.appcompat.app.AlertDialog unlockFileDialog;

    public UnlockFileClickListener(DropboxActivity dropboxActivity, AddBookmarkDialogBinding addBookmarkDialogBinding, int action, androidx.appcompat.app.AlertDialog unlockFileDialog) {
        this.activity = dropboxActivity;
        this.dialogBinding = addBookmarkDialogBinding;
        this.action = action;
        this.unlockFileDialog = unlockFileDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int activityInit = DropboxActivity.classInit;
        DropboxActivity dropboxActivity = this.activity;
        ci.f_2.e("this$0", dropboxActivity);
        AddBookmarkDialogBinding addBookmarkDialogBinding = this.dialogBinding;
        ci.f_2.e("$this_with", addBookmarkDialogBinding);
        AlertDialog appDialog = this.unlockFileDialog;
        ci.f_2.e("$unlockFileDialog", appDialog);
        // Both view model fields are written before runPdfAction, so anything it reads from them
        // reflects this attempt and not an earlier success.
        dropboxActivity.getViewModel().passwordCorrect = false;
        dropboxActivity.getViewModel().password = addBookmarkDialogBinding.nameEdit.getText().toString();
        // The file comes from the view model's current selection, read at click time rather than
        // at construction.
        dropboxActivity.getViewModel().runPdfAction(this.action, dropboxActivity, dropboxActivity.getViewModel().getSelectedPdfFile());
        // Dismissed after the action call returns; if runPdfAction throws, the dialog stays open.
        appDialog.dismiss();
    }
}
