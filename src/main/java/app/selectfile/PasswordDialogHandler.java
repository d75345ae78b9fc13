/*
 * Builds and shows the unlock-password dialog for a protected file. It receives a Pair holding the
 * file's index and its name. It reuses the bookmark dialog layout, turns the name field into a
 * masked password field, and wires the OK button to UnlockFileClickListener, which checks the
 * password for the index from the same Pair. Any dismissal of the dialog calls
 * DialogDismissListener, which resets the view model.
 */
package app.selectfile;

import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.AddBookmarkDialogBinding;
import app.pdf.listeners.ToolMenuClickListener;

public final class PasswordDialogHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final SelectFileActivity activity;

    public PasswordDialogHandler(SelectFileActivity selectFileActivity) {
        super(1);
        this.activity = selectFileActivity;
    }

    @Override
    public final Object c(Object obj) {
        kotlin.Pair pairIndexName = (kotlin.Pair) obj;
        ci.f_2.d("pairIndexName", pairIndexName);
        int defaultValue = SelectFileActivity.DEFAULT_VALUE;
        SelectFileActivity selectFileActivity = this.activity;
        selectFileActivity.getClass();
        AlertDialog unlockFileDialog = new AlertDialog.Builder(selectFileActivity,
                com.zenlavo.pdfviewer.freepdfreader.R.style.SetNameDialogRoundedCorner).create();
        AddBookmarkDialogBinding inflate = AddBookmarkDialogBinding.inflate(LayoutInflater.from(selectFileActivity));
        // The second element of the pair, the file name, becomes the dialog title.
        CharSequence name = (CharSequence) pairIndexName.getSecond();
        inflate.titleText.setText(name);
        String hint = selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.enter_password);
        EditText nameEdit = inflate.nameEdit;
        nameEdit.setHint(hint);
        // 129 is InputType.TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD, so the
        // typed characters are masked.
        nameEdit.setInputType(129);
        unlockFileDialog.setView(inflate.root);
        unlockFileDialog.show();
        // The focus listener is attached before requestFocus, so the focus gain triggered just
        // below already reaches DialogSoftInputListener.
        nameEdit.setOnFocusChangeListener(new DialogSoftInputListener(unlockFileDialog, 0));
        nameEdit.requestFocus();
        // When the view model's isCompressing flag is set, the field opens already showing the
        // invalid_password error.
        if (selectFileActivity.getViewModel().isCompressing) {
            nameEdit.setError(selectFileActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.invalid_password));
        }
        inflate.okText.setOnClickListener(new UnlockFileClickListener(selectFileActivity, unlockFileDialog, pairIndexName, inflate));
        // Cancel is handled by ToolMenuClickListener with id 3 and the dialog. Closing the dialog
        // this way still fires the dismiss listener set below.
        inflate.cancelText.setOnClickListener(new ToolMenuClickListener(selectFileActivity, 3, unlockFileDialog));
        unlockFileDialog.setOnDismissListener(new DialogDismissListener(selectFileActivity));
        return kotlin.Unit.INSTANCE;
    }
}
