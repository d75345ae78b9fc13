/*
 * Handles the rename dialog's button. It closes the dialog, reads the text typed into the reused
 * bookmark layout's name field, and passes the trimmed name with the file being edited to
 * SelectFileActivity.renameFile.
 */
package app.selectfile;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.AddBookmarkDialogBinding;
import app.pdf.model.PdfFileSelect;

public final class RenameDialogClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog renameDialog;
    public final SelectFileActivity activity;
    public final PdfFileSelect toEdit;
    public final AddBookmarkDialogBinding binding;

    public RenameDialogClickListener(AlertDialog renameDialog, PdfFileSelect pdfFileSelect, AddBookmarkDialogBinding addBookmarkDialogBinding, SelectFileActivity selectFileActivity) {
        this.renameDialog = renameDialog;
        this.activity = selectFileActivity;
        this.toEdit = pdfFileSelect;
        this.binding = addBookmarkDialogBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultValue = SelectFileActivity.DEFAULT_VALUE;
        androidx.appcompat.app.AlertDialog dialog = this.renameDialog;
        ci.f_2.e("$renameDialog", dialog);
        SelectFileActivity selectFileActivity = this.activity;
        ci.f_2.e("this$0", selectFileActivity);
        AddBookmarkDialogBinding addBookmarkDialogBinding = this.binding;
        ci.f_2.e("$this_with", addBookmarkDialogBinding);
        // Both the dialog interface passed in and the stored dialog are dismissed before
        // renameFile runs, so the dialog is already closed whatever the rename outcome.
        dialogInterface.dismiss();
        dialog.dismiss();
        // The entered text goes through StringsKt.trim and is passed on. No empty or duplicate name
        // check is made here.
        String obj = kotlin.text.StringsKt.trim(addBookmarkDialogBinding.nameEdit.getText().toString()).toString();
        selectFileActivity.renameFile(toEdit, obj);
    }
}
