/*
 * Handles the confirm button of the set-name dialog. Both dialog references are dismissed, then
 * the typed name, trimmed of surrounding whitespace, is passed to the activity's renameFile.
 */
package app.norrevo;

import android.content.DialogInterface;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

import app.ui.binding.AddBookmarkDialogBinding;

public final class RenameDialogClickListener implements DialogInterface.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final NorreVoPdfActivity activity;
    public final AddBookmarkDialogBinding binding;

    public RenameDialogClickListener(androidx.appcompat.app.AlertDialog dialog, NorreVoPdfActivity activity, AddBookmarkDialogBinding binding) {
        this.dialog = dialog;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultValue = NorreVoPdfActivity.DEFAULT_VALUE;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        ci.f_2.e("$setNameDialog", dialog);
        NorreVoPdfActivity activity = this.activity;
        ci.f_2.e("this$0", activity);
        AddBookmarkDialogBinding binding = this.binding;
        ci.f_2.e("$this_with", binding);
        // The interface passed in and the stored dialog are dismissed separately; dismissing an
        // already dismissed dialog has no effect.
        dialogInterface.dismiss();
        dialog.dismiss();
        // No validity check happens here. For example, "  report " becomes "report", and a blank
        // input becomes an empty string.
        String name = kotlin.text.StringsKt.trim(binding.nameEdit.getText().toString()).toString();
        activity.renameFile(name);
    }
}
