/*
 * Handles the rename dialog's button by asking the view model to rename using the activity, then
 * closing the dialog.
 */
package app.pdf.main;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import ci.Intrinsics;

public final class RenameDialogClickListener implements DialogInterface.OnClickListener {

    public final MainViewModel viewModel;

    public final MainActivity activity;

    public final AlertDialog dialog;

    public RenameDialogClickListener(MainViewModel mainViewModel,
                                     MainActivity mainActivity,
                                     AlertDialog alertDialog) {
        this.viewModel = mainViewModel;
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int state = MainActivity.INITIAL_STATE;
        MainViewModel mainViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter("$this_with", mainViewModel);
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", mainActivity);
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter("$renameDialog", alertDialog);
        // renameFile runs before dismiss, so the dialog stays open until it returns.
        mainViewModel.renameFile(mainActivity);
        alertDialog.dismiss();
    }
}
