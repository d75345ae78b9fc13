/*
 * Asks for a PDF's password in a dialog, but only while the activity's pendingOpen flag is set. It
 * reuses the bookmark-name dialog layout for the file's title, a masked input field and OK/Cancel
 * actions. OK hands the view model, the file, the binding and the dialog to UnlockDialogClick, and
 * Cancel goes to DismissClickListener.
 */
package app.document;

import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.browser.localdevice.DismissClickListener;
import app.googledrive.SoftInputFocusListener;
import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class PasswordDialogHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity activity;

    @Override
    public final Object c(Object obj) {
        PdfFile objectPassword = (PdfFile) obj;
        DocumentActivity activity = this.activity;
        // With pendingOpen false no dialog appears, and Unit is still returned.
        if (activity.pendingOpen) {
            ci.f_2.d("objectPassword", objectPassword);
            DocumentViewModel viewModel = activity.getViewModel();
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity, R.style.SetNameDialogRoundedCorner);
            AlertDialog alertDialog = mBuilder.create();
            AddBookmarkDialogBinding dialog = AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity));
            dialog.titleText.setText(objectPassword.pdfName);
            dialog.nameEdit.setHint(activity.getString(R.string.enter_password));
            // 129 is TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD, so typed
            // characters are masked.
            dialog.nameEdit.setInputType(129);
            alertDialog.setView(dialog.root);
            alertDialog.show();
            EditText editText = dialog.nameEdit;
            // The focus listener is attached before requestFocus so the first focus gain already
            // reaches it.
            editText.setOnFocusChangeListener(new SoftInputFocusListener(alertDialog, 1));
            editText.requestFocus();
            // Only a dialog shown while isFirstLoad is true opens without the invalid-password
            // error text.
            if (!activity.getViewModel().isFirstLoad) {
                editText.setError(activity.getString(R.string.invalid_password));
            }
            dialog.okText.setOnClickListener(new UnlockDialogClick(viewModel, objectPassword, dialog, alertDialog, 0));
            dialog.cancelText.setOnClickListener(new DismissClickListener(alertDialog, 1));
        }
        return kotlin.Unit.INSTANCE;
    }

    public PasswordDialogHandler(DocumentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
