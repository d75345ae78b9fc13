/*
 * Handles the unlock dialog's OK button. It closes the dialog and launches a coroutine on the view
 * model that checks the typed password against the file at the index held in the Pair. The
 * launched job is stored in the view model's scanJob field.
 */
package app.selectfile;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.AddBookmarkDialogBinding;

public final class UnlockFileClickListener implements View.OnClickListener {
    public final SelectFileActivity activity;
    public final AlertDialog unlockFileDialog;
    public final kotlin.Pair pairIndexName;
    public final AddBookmarkDialogBinding binding;

    public UnlockFileClickListener(SelectFileActivity selectFileActivity, AlertDialog unlockFileDialog, kotlin.Pair pairIndexName, AddBookmarkDialogBinding addBookmarkDialogBinding) {
        this.activity = selectFileActivity;
        this.unlockFileDialog = unlockFileDialog;
        this.pairIndexName = pairIndexName;
        this.binding = addBookmarkDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = SelectFileActivity.DEFAULT_VALUE;
        SelectFileActivity selectFileActivity = this.activity;
        ci.f_2.e("this$0", selectFileActivity);
        androidx.appcompat.app.AlertDialog dialog = this.unlockFileDialog;
        ci.f_2.e("$unlockFileDialog", dialog);
        kotlin.Pair pair = this.pairIndexName;
        ci.f_2.e("$pairIndexName", pair);
        AddBookmarkDialogBinding addBookmarkDialogBinding = this.binding;
        ci.f_2.e("$this_with", addBookmarkDialogBinding);
        // skipReset is set before dismiss(), because dismissing triggers DialogDismissListener and
        // its resetState call on the same view model.
        selectFileActivity.getViewModel().skipReset = true;
        dialog.dismiss();
        FileListViewModel viewModel = selectFileActivity.getViewModel();
        // The first element of the pair is the file index; the second, the name, was only used for
        // the dialog title.
        int intValue = ((Number) pair.getFirst()).intValue();
        // The password is taken exactly as typed, without the trimming the rename flow applies.
        String obj = addBookmarkDialogBinding.nameEdit.getText().toString();
        viewModel.getClass();
        ci.f_2.e("password", obj);
        // Launched with EmptyCoroutineContext and CoroutineStart.DEFAULT, so it is scheduled at
        // once. IsCorrectPasswordContinuation receives the view model, the index and the password.
        viewModel.scanJob = kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IsCorrectPasswordContinuation(viewModel, intValue, obj, null));
    }
}
