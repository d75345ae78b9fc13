/*
 * Shows a password dialog for the selected file when given an option value, reusing the
 * add-bookmark layout. The title shows the file name, the edit field takes the password, and OK
 * hands the typed entry and the option value to UnlockFileClickListener. Nothing happens while the
 * view model has isStopped set.
 */
package app.dropbox;

import android.view.LayoutInflater;
import android.widget.EditText;

import app.picker.FocusChangeHandler;
import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.click.PdfToolClickListener;

import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;

public final class DropboxPasswordDialogHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfFileViewModel viewModel;
    public final DropboxActivity activity;

    public DropboxPasswordDialogHandler(DropboxActivity argActivity, PdfFileViewModel argViewModel) {
        super(1);
        this.viewModel = argViewModel;
        this.activity = argActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer i10 = (Integer) obj;
        if (this.viewModel.isStopped) {
            return kotlin.Unit.INSTANCE;
        }
        ci.f_2.d("optionOpen", i10);
        // Unlike DropboxActionHandler, a null option is not tolerated here: unboxing it throws
        // before any dialog is built.
        int intValue = i10.intValue();
        int i11 = DropboxActivity.DEFAULT_VALUE;
        DropboxActivity context = this.activity;
        context.getClass();
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context, com.zenlavo.pdfviewer.freepdfreader.R.style.SetNameDialogRoundedCorner).create();
        AddBookmarkDialogBinding addBookmarkDialogBinding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(context));
        String string = context.getViewModel().getSelectedPdfFile().pdfFile.pdfName;
        addBookmarkDialogBinding.titleText.setText(string);
        String string2 = context.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.enter_password);
        EditText editText = addBookmarkDialogBinding.nameEdit;
        editText.setHint(string2);
        editText.setInputType(129);
        dialog.setView(addBookmarkDialogBinding.root);
        dialog.show();
        editText.setOnFocusChangeListener(new FocusChangeHandler(dialog, 1));
        editText.requestFocus();
        // The field opens already marked with the invalid-password error whenever the view model's
        // passwordCorrect is false.
        if (!context.getViewModel().passwordCorrect) {
            editText.setError(context.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.invalid_password));
        }
        // OK receives the binding, so it can read the typed text, and the option value; cancel
        // receives only the dialog.
        addBookmarkDialogBinding.okText.setOnClickListener(new UnlockFileClickListener(context, addBookmarkDialogBinding, intValue, dialog));
        addBookmarkDialogBinding.cancelText.setOnClickListener(new PdfToolClickListener(1, dialog));
        return kotlin.Unit.INSTANCE;
    }
}
