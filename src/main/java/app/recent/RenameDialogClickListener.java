/*
 * On a dialog button click, has the view model's changeName run with the activity, then dismisses
 * the rename dialog. The which argument is ignored, so every button wired to this listener behaves
 * the same.
 */
package app.recent;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

/**
 * Dialog click listener that triggers the rename in the {@link RecentViewModel} and dismisses the rename dialog.
 */
public final class RenameDialogClickListener implements DialogInterface.OnClickListener {
    public final RecentViewModel viewModel;
    public final RecentActivity activity;
    public final androidx.appcompat.app.AlertDialog renameDialog;

    public RenameDialogClickListener(RecentViewModel recentViewModel, RecentActivity recentActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.viewModel = recentViewModel;
        this.activity = recentActivity;
        this.renameDialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialState = RecentActivity.INITIAL_STATE;
        RecentViewModel recentViewModel = this.viewModel;
        ci.f_2.e("$this_with", recentViewModel);
        RecentActivity activity = this.activity;
        ci.f_2.e("this$0", activity);
        androidx.appcompat.app.AlertDialog renameDialog = this.renameDialog;
        ci.f_2.e("$renameDialog", renameDialog);
        // changeName runs before dismiss, so the dialog stays open until that call returns, and an
        // exception thrown there leaves it open.
        recentViewModel.changeName(activity);
        renameDialog.dismiss();
    }
}
