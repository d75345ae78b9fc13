/*
 * Validates the inputs of two dialogs before starting a PDF tool, chosen by kind. Kind 0 serves
 * the remove-password tool: it checks the new file name and then either asks to confirm an
 * overwrite or closes the dialog and calls removePassword. Any other kind serves the set-password
 * dialog: it checks the name and the password in turn and then either asks to confirm an overwrite
 * or calls createPassword. On any invalid field an error is set on it and the dialog stays open.
 * The overwrite checks look in the folders the two password tasks write to.
 */
package app.pdftool.actions;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;


import app.pdf.model.PdfFileSelect;
import app.selectfile.RenameConfirmListener;
import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.binding.ActivityContentsBinding;
import app.util.PdfUtils;
import e.j_2;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.regex.Pattern;

public final class SaveFileClickListener implements View.OnClickListener {
    public final ViewBinding binding;
    public final j_2 context;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final PdfFileSelect fileItem;
    /**
     * The binding and context must match kind: 0 needs an AddBookmarkDialogBinding and a
     * PdfToolActivity, any other value an ActivityContentsBinding and a SelectFileActivity, or the
     * casts throw ClassCastException.
     */
    public final int kind;

    public SaveFileClickListener(ViewBinding binding, j_2 context, androidx.appcompat.app.AlertDialog dialog, PdfFileSelect fileItem, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.context = context;
        this.dialog = dialog;
        this.fileItem = fileItem;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PdfFileSelect fileItem = this.fileItem;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        j_2 context = this.context;
        ViewBinding binding = this.binding;
        switch (kind) {
            case 0: {
                // Rename dialog of the remove-password tool
                AddBookmarkDialogBinding renameBinding = (AddBookmarkDialogBinding) binding;
                PdfToolActivity activity = (PdfToolActivity) context;
                EditText edtFileName = renameBinding.nameEdit;
                // A name of only spaces trims to empty and counts as missing.
                if (TextUtils.isEmpty(StringsKt.trim(edtFileName.getText().toString()).toString())) {
                    edtFileName.setError(activity.getString(R.string.file_name_required));
                } else {
                    String name = StringsKt.trim(edtFileName.getText().toString()).toString();
                    boolean isValidName;
                    if (!TextUtils.isEmpty(StringsKt.trim(name).toString())) {
                        String input = StringsKt.trim(name).toString();
                        // Only word characters and whitespace pass, so "report 2" is accepted
                        // while "report-2" or "a.pdf" is rejected.
                        Pattern pattern = Pattern.compile("[\\w\\s]+");
                        isValidName = pattern.matcher(input).matches();
                    } else {
                        isValidName = false;
                    }
                    if (isValidName) {
                        // "/PdfReader/PdfUnprotected/" is the folder RemovePasswordTask saves
                        // into.
                        if (activity.getViewModel()
                                .fileExists(StringsKt.trim(edtFileName.getText().toString()).toString(), "/PdfReader/PdfUnprotected/")) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            builder.setTitle(R.string.warning);
                            String message = activity.getString(R.string.overwrite_message);
                            builder.setMessage(message);
                            // OK passes the still-open rename dialog, activity, item and binding
                            // to RenameDialogClickListener; Cancel has no listener, so the user
                            // can edit the name.
                            builder.setPositiveButton(android.R.string.ok, new RenameDialogClickListener(dialog, activity, fileItem, renameBinding));
                            builder.setNegativeButton(android.R.string.cancel, null);
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.show();
                        } else {
                            // The dialog is closed before removal starts, and the trimmed name is
                            // what gets passed on.
                            dialog.dismiss();
                            activity.removePassword(fileItem, StringsKt.trim(edtFileName.getText().toString()).toString());
                        }
                    } else {
                        edtFileName.setError(activity.getString(R.string.invalid_file_name));
                    }
                }
                return;
            }
            default: {
                // Name and password dialog of the select-file screen
                ActivityContentsBinding passwordBinding = (ActivityContentsBinding) binding;
                SelectFileActivity activity = (SelectFileActivity) context;
                EditText edtFileName = (EditText) passwordBinding.edtFileName;
                if (TextUtils.isEmpty(StringsKt.trim(edtFileName.getText().toString()).toString())) {
                    edtFileName.setError(activity.getString(R.string.file_name_required));
                    // After each error, requestInputFocus is called with the faulty field and the
                    // dialog.
                    activity.requestInputFocus(edtFileName, dialog);
                } else if (PdfUtils.isValidFileName(StringsKt.trim(edtFileName.getText().toString()).toString())) {
                    EditText edtPassword = (EditText) passwordBinding.edtPassword;
                    // The password is never trimmed, so a password of spaces counts as present and
                    // is passed on exactly as typed.
                    if (TextUtils.isEmpty(edtPassword.getText().toString())) {
                        edtPassword.setError(activity.getString(R.string.password_required));
                        activity.requestInputFocus(edtPassword, dialog);
                    } else if (PdfUtils.isValidNameRaw(edtPassword.getText().toString())) {
                        // "/PdfReader/PdfProtected/" is the folder CreatePasswordTask saves into.
                        if (activity.getViewModel().fileExists(StringsKt.trim(edtFileName.getText().toString()).toString(), "/PdfReader/PdfProtected/")) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            builder.setTitle(R.string.warning);
                            String message = activity.getString(R.string.overwrite_message);
                            builder.setMessage(message);
                            // OK passes control to RenameConfirmListener with the same dialog,
                            // activity, item and binding; Cancel leaves the inputs open for
                            // editing.
                            builder.setPositiveButton(android.R.string.ok, new RenameConfirmListener(dialog, activity, fileItem, passwordBinding));
                            builder.setNegativeButton(android.R.string.cancel, null);
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.show();
                        } else {
                            dialog.dismiss();
                            // The name is passed trimmed and the password untrimmed.
                            activity.createPassword(fileItem, StringsKt.trim(edtFileName.getText().toString()).toString(), edtPassword.getText().toString());
                        }
                    } else {
                        edtPassword.setError(activity.getString(R.string.invalid_password));
                        activity.requestInputFocus(edtPassword, dialog);
                    }
                } else {
                    edtFileName.setError(activity.getString(R.string.invalid_file_name));
                    activity.requestInputFocus(edtFileName, dialog);
                }
                return;
            }
        }
    }
}
