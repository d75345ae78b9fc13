/*
 * Shows a password prompt for the PdfFile it receives, but only while the activity's
 * awaitingResult is set. It reuses the add-bookmark dialog layout: the title shows the file name
 * and the name field becomes a masked password field. OK hands the view model, the file, the
 * binding and the dialog to RenameDialogClickListener2, and Cancel goes to
 * DismissDialogClickListener with code 1.
 */
package app.recent;

import android.view.LayoutInflater;
import android.widget.EditText;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdf.model.PdfFile;
import app.pdftool.actions.SoftInputFocusListener;
import app.selectfile.DismissDialogClickListener;
import app.selectfile.RenameDialogClickListener2;
import app.ui.binding.AddBookmarkDialogBinding;

/**
 * Shows the password dialog for a PDF file that needs a password to open.
 */
public final class PasswordDialogHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentActivity activity;

    public PasswordDialogHandler(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        PdfFile pdfFile = (PdfFile) obj;
        RecentActivity activity2 = this.activity;
        if (activity2.awaitingResult) {
            ci.f_2.d("objectPassword", pdfFile);
            // This same view model reference is later handed to the OK button's listener.
            RecentViewModel viewModel = activity2.getViewModel();
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity2, R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding instance = AddBookmarkDialogBinding.inflate(LayoutInflater.from(activity2));
            instance.titleText.setText(pdfFile.pdfName);
            EditText editText = instance.nameEdit;
            editText.setHint(activity2.getString(R.string.enter_password));
            // 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128), so the
            // characters typed are masked.
            editText.setInputType(129);
            dialog.setView(instance.root);
            // The dialog is shown before the focus listener is attached and focus is requested on
            // the field.
            dialog.show();
            editText.setOnFocusChangeListener(new SoftInputFocusListener(dialog, 2));
            editText.requestFocus();
            // The invalid-password error is set only when the view model's isFirstLoad is false;
            // when it is true the field shows just the hint.
            if (!activity2.getViewModel().isFirstLoad) {
                editText.setError(activity2.getString(R.string.invalid_password));
            }
            instance.okText.setOnClickListener(new RenameDialogClickListener2(viewModel, pdfFile, instance, dialog));
            instance.cancelText.setOnClickListener(new DismissDialogClickListener(dialog, 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
