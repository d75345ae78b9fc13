/*
 * Dialog button handler that asks the ViewModel to rename the file, then closes the dialog.
 */
package starred;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final StarredViewModel viewModel;
    public final StarredPdfActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public RenameClickListener(StarredViewModel viewModel, StarredPdfActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // renameFile receives the activity and runs first. If it throws, dismiss is not reached
        // and the dialog stays open.
        viewModel.renameFile(activity);
        dialog.dismiss();
    }
}
