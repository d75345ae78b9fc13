/*
 * Shows a password dialog for a PdfFile it receives, unless the view model is busy. The dialog
 * title is that file's name. OK goes to UnlockPdfClickListener, which passes the typed password to
 * checkPassword for the same file, and Cancel goes to ToolActionClickListener. It uses the same
 * dialog layout and the same isFirstPasswordAttempt flag as OptionOpenPasswordLauncher.
 */
package app.search;

import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.pdf.main.DialogFocusListener;
import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.click.ToolActionClickListener;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class PasswordPromptLauncher extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final SearchViewModel viewModel;
    public final SearchActivity activity;

    public PasswordPromptLauncher(SearchViewModel viewModel, SearchActivity activity) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object c(Object o) {
        PdfFile pdfFile = (PdfFile) o;
        // A file that arrives while isProcessing is set is ignored: no dialog is shown and nothing
        // is retried.
        if (!this.viewModel.isProcessing) {
            ci.f_2.d("it", pdfFile);
            int DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;
            SearchActivity activity = this.activity;
            SearchViewModel searchViewModel = activity.getViewModel();
            AlertDialog dialog = new AlertDialog.Builder(activity,
                    com.zenlavo.pdfviewer.freepdfreader.R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding binding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity));
            String name = pdfFile.pdfName;
            binding.titleText.setText(name);
            String hint = activity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.enter_password);
            EditText passwordEdit = binding.nameEdit;
            passwordEdit.setHint(hint);
            // text input with hidden password characters
            passwordEdit.setInputType(129);
            dialog.setView(binding.root);
            // Showing the dialog comes before the focus listener and requestFocus, so focus is
            // gained on a visible dialog.
            dialog.show();
            passwordEdit.setOnFocusChangeListener(new DialogFocusListener(dialog, 1));
            passwordEdit.requestFocus();
            // The flag is false once any earlier OK press has happened, so a second prompt opens
            // already marked with the invalid_password error.
            if (!activity.getViewModel().isFirstPasswordAttempt) {
                passwordEdit.setError(activity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.invalid_password));
            }
            UnlockPdfClickListener unlockListener = new UnlockPdfClickListener(searchViewModel, pdfFile, binding, dialog);
            binding.okText.setOnClickListener(unlockListener);
            ToolActionClickListener cancelListener = new ToolActionClickListener(5, dialog);
            binding.cancelText.setOnClickListener(cancelListener);
        }
        return kotlin.Unit.INSTANCE;
    }
}
