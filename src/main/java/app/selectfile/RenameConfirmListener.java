/*
 * Handles the confirm click of a rename dialog. It closes both the clicked dialog and the
 * AlertDialog it holds, then reads the name and text inputs from the binding and passes them with
 * the item to activity.setFileName.
 */
package app.selectfile;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.ActivityContentsBinding;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import kotlin.text.StringsKt;

public final class RenameConfirmListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    public final SelectFileActivity activity;
    public final PdfFileSelect item;
    public final ActivityContentsBinding binding;

    public RenameConfirmListener(AlertDialog dialog, SelectFileActivity activity, PdfFileSelect item, ActivityContentsBinding binding) {
        this.dialog = dialog;
        this.activity = activity;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialog dialog = this.dialog;
        SelectFileActivity activity = this.activity;
        ActivityContentsBinding binding = this.binding;
        // Both dialogs are dismissed before the inputs are read; reading from the binding still
        // works after dismissal.
        dialogInterface.dismiss();
        dialog.dismiss();
        // Only the name input passes through StringsKt.trim; the text input is handed over exactly as
        // typed.
        String name = StringsKt.trim(((EditText) binding.nameInput).getText().toString()).toString();
        String text = ((EditText) binding.textInput).getText().toString();
        activity.setFileName(item, name, text);
    }
}
