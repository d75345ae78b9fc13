/*
 * When a position arrives, shows the password dialog for the file in the view model's current
 * selection, unless the view model is busy. The dialog's title is that file's name. OK goes to
 * OpenPdfWithPasswordListener, which checks the password for that position, and Cancel goes to
 * DialogDismissClickListener.
 */
package app.search;

import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.pdf.main.DialogDismissClickListener;
import app.selectfile.DialogSoftInputListener;
import app.ui.binding.AddBookmarkDialogBinding;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class OptionOpenPasswordLauncher extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final SearchViewModel viewModel;
    public final SearchActivity activity;

    public OptionOpenPasswordLauncher(SearchViewModel viewModel, SearchActivity activity) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object c(Object o) {
        Integer num = (Integer) o;
        // While isProcessing is set, the position is dropped and no dialog appears; it is not
        // queued for later.
        if (!this.viewModel.isProcessing) {
            ci.f_2.d("optionOpen", num);
            int intValue = num.intValue();
            int DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;
            SearchActivity activity = this.activity;
            SearchViewModel searchViewModel = activity.getViewModel();
            AlertDialog dialog = new AlertDialog.Builder(activity,
                    com.zenlavo.pdfviewer.freepdfreader.R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding binding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity));
            String name = searchViewModel.getPdfFileSelection().pdfFile.pdfName;
            binding.titleText.setText(name);
            String hint = activity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.enter_password);
            EditText passwordEdit = binding.nameEdit;
            passwordEdit.setHint(hint);
            // text input with hidden password characters
            passwordEdit.setInputType(129);
            dialog.setView(binding.root);
            // The dialog is shown before the focus listener is attached and focus is requested.
            // That way the focus change from requestFocus reaches a field that is already on
            // screen.
            dialog.show();
            passwordEdit.setOnFocusChangeListener(new DialogSoftInputListener(dialog, 2));
            passwordEdit.requestFocus();
            // After any earlier OK press the flag is false, so the new dialog opens with the
            // invalid_password error already on the field.
            if (!activity.getViewModel().isFirstPasswordAttempt) {
                passwordEdit.setError(activity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.invalid_password));
            }
            // The position from the emitted value travels with the listener, so the check is made
            // for the same item.
            OpenPdfWithPasswordListener openListener =
                    new OpenPdfWithPasswordListener(searchViewModel, binding, activity, intValue, dialog);
            binding.okText.setOnClickListener(openListener);
            DialogDismissClickListener cancelListener = new DialogDismissClickListener(dialog, 4);
            binding.cancelText.setOnClickListener(cancelListener);
        }
        return kotlin.Unit.INSTANCE;
    }
}
