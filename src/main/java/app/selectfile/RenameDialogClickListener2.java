/*
 * Handles a click in two dialogs that share the bookmark-dialog binding, picking the branch by
 * kind, which each constructor fixes. Kind 0 checks a new name for a PdfFileSelect in
 * SelectFileActivity. If a PDF with that name already exists in the unprotected folder, it asks
 * before overwriting; otherwise it dismisses the dialog and renames the file. Kind 1 passes the
 * typed text to RecentViewModel as a password check for a PdfFile and closes the unlock dialog.
 */
package app.selectfile;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;


import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.regex.Pattern;

public final class RenameDialogClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the rename branch and any other value the unlock branch; target and item are cast
     * to that branch's types, so they must come from the constructor that set kind.
     */
    public final int kind;
    public final app.ui.binding.AddBookmarkDialogBinding binding;
    public final Object target;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Parcelable item;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SelectFileActivity selectFileActivity = (SelectFileActivity) this.target;
                app.pdf.model.PdfFileSelect file = (app.pdf.model.PdfFileSelect) this.item;
                ci.f_2.e("$this_with", binding);
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$renameDialog", dialog);
                EditText editText = binding.nameEdit;
                // A blank name keeps the dialog open with an error, and nothing else runs.
                if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(editText.getText().toString()).toString())) {
                    editText.setError(selectFileActivity.getString(R.string.file_name_required));
                    return;
                }
                boolean isValid = true;
                String name = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                ci.f_2.e("name", name);
                // Same rule as FileNameValidator2: the name must be non-blank and contain only
                // ASCII letters, digits, underscore and whitespace.
                if (!(!TextUtils.isEmpty(kotlin.text.StringsKt.trim(name).toString()))) {
                    isValid = false;
                } else if (!Pattern.compile("[\\w\\s]+").matcher(kotlin.text.StringsKt.trim(name).toString()).matches()) {
                    isValid = false;
                }
                if (isValid) {
                    // Looks for the trimmed name plus .pdf directly under
                    // /PdfReader/PdfUnprotected/ in external storage; for example, " Notes " looks
                    // for Notes.pdf.
                    if (selectFileActivity.getViewModel().fileExists(kotlin.text.StringsKt.trim(editText.getText().toString()).toString(), "/PdfReader/PdfUnprotected/")) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(selectFileActivity);
                        builder.setTitle(R.string.warning);

                        String string = selectFileActivity.getString(R.string.overwrite_message);
                        builder.setMessage(string);

                        // OK hands the rename dialog, file, binding and activity to
                        // RenameDialogClickListener; Cancel has no listener, so it only closes the
                        // warning and leaves the rename dialog shown.
                        builder.setPositiveButton(android.R.string.ok, new RenameDialogClickListener(dialog, file, binding, selectFileActivity));
                        builder.setNegativeButton(android.R.string.cancel, null);

                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.show();
                        // Returning here leaves the rename dialog undismissed; what happens next
                        // depends on the warning's buttons.
                        return;
                    }
                    // The dialog is dismissed before renameFile, which receives the trimmed text.
                    dialog.dismiss();
                    selectFileActivity.renameFile(file, kotlin.text.StringsKt.trim(editText.getText().toString()).toString());
                } else {
                    editText.setError(selectFileActivity.getString(R.string.invalid_file_name));
                }
                return;
            }
            default: {
                app.recent.RecentViewModel recentViewModel = (app.recent.RecentViewModel) this.target;
                app.pdf.model.PdfFile pdfFile = (app.pdf.model.PdfFile) this.item;
                ci.f_2.e("$this_with", recentViewModel);
                ci.f_2.e("$pdfFile", pdfFile);
                ci.f_2.e("$this_with$1", binding);
                ci.f_2.e("$unlockFileDialog", dialog);
                // The showing flag is cleared before the check and the dialog is dismissed after
                // it; the text is passed untrimmed, so leading or trailing spaces reach the
                // password check.
                recentViewModel.isUnlockDialogShowing = false;
                recentViewModel.checkPasswordRecentScreen(pdfFile, binding.nameEdit.getText().toString());
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Rename-dialog variant (kind 0); target must be a SelectFileActivity and item a
     * PdfFileSelect.
     */
    public RenameDialogClickListener2(androidx.appcompat.app.AlertDialog dialog, app.pdf.model.PdfFileSelect item, app.ui.binding.AddBookmarkDialogBinding binding, SelectFileActivity target) {
        kind = 0;
        this.binding = binding;
        this.target = target;
        this.dialog = dialog;
        this.item = item;
    }

    /**
     * Unlock-dialog variant (kind 1); its parameter order differs from the other constructor, with
     * the view model first and the dialog last.
     */
    public RenameDialogClickListener2(app.recent.RecentViewModel target, app.pdf.model.PdfFile item, app.ui.binding.AddBookmarkDialogBinding binding, androidx.appcompat.app.AlertDialog dialog) {
        kind = 1;
        this.target = target;
        this.item = item;
        this.binding = binding;
        this.dialog = dialog;
    }
}
