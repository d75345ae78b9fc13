/*
 * Handles the overwrite warning's positive button from the rename flow. On click, it closes the
 * warning and the name dialog, then starts the operation for fileType with the name read, trimmed,
 * from the name field at click time.
 */
package app.extracttext;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

import app.ui.binding.AddBookmarkDialogBinding;

public final class OverwriteConfirmListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final int fileType;
    public final ExtractTextActivity activity;
    public final AddBookmarkDialogBinding binding;

    public OverwriteConfirmListener(int fileType, AlertDialog dialog, AddBookmarkDialogBinding binding, ExtractTextActivity activity) {
        this.dialog = dialog;
        this.fileType = fileType;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flag = ExtractTextActivity.DEFAULT_FLAG;
        ci.f_2.e("$setNameDialog", this.dialog);
        ci.f_2.e("this$0", activity);
        ci.f_2.e("$this_with", binding);
        // The clicked warning and the name dialog it was built with are both closed before any
        // work starts.
        dialog.dismiss();
        this.dialog.dismiss();
        // fileType picks the operation: 8 starts converting, 7 extracting and 4 organizing; other
        // values start nothing once the dialogs are closed.
        switch (fileType) {
            case 8 -> activity.startConverting(
                    kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString());
            case 7 -> activity.startExtracting(
                    kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString());
            case 4 -> activity.startOrganizing(
                    kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString());
            default -> {
            }
        }
    }
}
