/*
 * Shows a password prompt for a locked PdfFile while RecentPdfFragment is in selection mode. It
 * reuses the add-bookmark dialog layout, with the file name as the title and the enter-password
 * hint. Tapping OK passes the view model, the file, the binding and the dialog to
 * UnlockFileClickListener2. Tapping cancel goes through DialogDismissClickListener.
 */
package app.pdf.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import app.googledrive.DialogDismissClickListener;
import app.googledrive.SoftInputFocusListener;
import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class PasswordDialogHandler2 extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentPdfFragment fragment;

    public PasswordDialogHandler2(RecentPdfFragment recentPdfFragment) {
        super(1);
        this.fragment = recentPdfFragment;
    }

    @Override
    public final Object c(Object obj) {
        PdfFile pdfFile = (PdfFile) obj;
        RecentPdfFragment recentPdfFragment = this.fragment;
        if (recentPdfFragment.selectionMode) {
            ci.f_2.d("objectPassword", pdfFile);
            final MainViewModel viewModel = recentPdfFragment.getViewModel();
            Context hostContext = recentPdfFragment.n();
            // When hostContext is null, the value is dropped and no prompt appears.
            if (hostContext != null) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(hostContext, R.style.SetNameDialogRoundedCorner).create();
                AddBookmarkDialogBinding inflate = AddBookmarkDialogBinding.inflate(LayoutInflater.from(hostContext));
                String pdfName = pdfFile.pdfName;
                TextView textView = inflate.titleText;
                textView.setText(pdfName);
                String string = recentPdfFragment.r(R.string.enter_password);
                final EditText editText = inflate.nameEdit;
                editText.setHint(string);
                editText.setInputType(129);
                dialog.setView(inflate.root);
                dialog.show();
                editText.setOnFocusChangeListener(new SoftInputFocusListener(dialog, 2));
                // Focus is requested after show() and after the SoftInputFocusListener is
                // attached, so that listener sees the focus gain.
                editText.requestFocus();
                // When isFirstLoad is false, the field opens with the invalid-password error
                // already set.
                if (!recentPdfFragment.getViewModel().isFirstLoad) {
                    editText.setError(recentPdfFragment.r(R.string.invalid_password));
                }
                UnlockFileClickListener2 unlockFileClickListener2 = new UnlockFileClickListener2(viewModel, pdfFile, inflate, dialog);
                final TextView textView2 = inflate.okText;
                textView2.setOnClickListener(unlockFileClickListener2);
                final TextView textView3 = inflate.cancelText;
                textView3.setOnClickListener(new DialogDismissClickListener(dialog, 1));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
