/*
 * Shows a password prompt for a PDF delivered to the all-files fragment, but only while the
 * fragment's isLoaded flag is true and it still has a context. The dialog uses the file's name as
 * its title, masks the input and focuses it. It opens with an error when the view model's
 * isFirstLoad is false. OK hands the view model, the file, the binding and the dialog to
 * UnlockFileClickListener, and Cancel goes to DialogDismissClickListener.
 */
package app.pdf.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class PasswordDialogHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final AllPdfFileFragment viewModel;

    public PasswordDialogHandler(AllPdfFileFragment allPdfFileFragment) {
        super(1);
        this.viewModel = allPdfFileFragment;
    }

    @Override
    public final Object c(Object obj) {
        PdfFile objectPassword = (PdfFile) obj;
        AllPdfFileFragment allPdfFileFragment = this.viewModel;
        // With isLoaded false, or with the fragment detached so that getContext() returns null,
        // nothing is shown.
        if (allPdfFileFragment.isLoaded) {
            ci.f_2.d("objectPassword", objectPassword);
            final MainViewModel viewModel = allPdfFileFragment.getViewModel();
            Context context = allPdfFileFragment.getContext();
            if (context != null) {
                final AlertDialog create = new AlertDialog.Builder(context, R.style.SetNameDialogRoundedCorner).create();
                AddBookmarkDialogBinding inflate = AddBookmarkDialogBinding.inflate(LayoutInflater.from(context));
                String str = objectPassword.pdfName;
                inflate.titleText.setText(str);
                String string = allPdfFileFragment.getString(R.string.enter_password);
                EditText editText = inflate.nameEdit;
                editText.setHint(string);
                // 129 is text input with the password variation (1 | 128), so the typed characters
                // are masked.
                editText.setInputType(129);
                create.setView(inflate.root);
                create.show();
                // The focus listener is set after show(), once the dialog's window exists, and
                // focus is then requested.
                editText.setOnFocusChangeListener(new UnlockFocusListener2(create));
                editText.requestFocus();
                // When isFirstLoad is false the prompt opens already carrying the invalid-password
                // error; while it is true the field has no error.
                if (!allPdfFileFragment.getViewModel().isFirstLoad) {
                    editText.setError(allPdfFileFragment.getString(R.string.invalid_password));
                }
                inflate.okText.setOnClickListener(new UnlockFileClickListener(viewModel, objectPassword, inflate, create));
                inflate.cancelText.setOnClickListener(new DialogDismissClickListener(create, 0));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
