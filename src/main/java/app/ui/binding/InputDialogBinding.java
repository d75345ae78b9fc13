/*
 * Adapts the bookmark dialog's binding to title, input, OK and cancel names. inflate delegates to
 * AddBookmarkDialogBinding.inflate and copies five of its views into a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * A one-field input dialog (the watermark text): the one-field dialog layout dialog_add_book_mark
 * under the names the watermark dialog uses.
 */
public final class InputDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvTitle;
    public final EditText edtInput;
    public final TextView btnOk;
    public final TextView btnCancel;

    public InputDialogBinding(ConstraintLayout root, TextView tvTitle, EditText edtInput, TextView btnOk, TextView btnCancel) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.edtInput = edtInput;
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
    }

    public static InputDialogBinding inflate(LayoutInflater inflater) {
        // This method adds no null checks of its own. The returned binding holds the delegate's
        // own views: titleText as tvTitle, nameEdit as edtInput, okText as btnOk and cancelText as
        // btnCancel.
        AddBookmarkDialogBinding dialog = AddBookmarkDialogBinding.inflate(inflater);
        return new InputDialogBinding(dialog.root, dialog.titleText, dialog.nameEdit, dialog.okText, dialog.cancelText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
