/*
 * Handles a request to unlock a password-protected PdfFile by showing a password dialog, unless
 * the view model is already checking a password. The dialog reuses the add-bookmark layout: its
 * title shows the file name and its edit field takes the password. OK hands the entry to
 * PasswordUnlockClickListener, and cancel goes to DismissClickListener.
 */
package app.browser.localdevice;

import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;

import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;

public final class ObjectPasswordHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final LocalDeviceViewModel localDeviceViewModel;
    public final LocalDeviceActivity activity;

    public ObjectPasswordHandler(LocalDeviceViewModel localDeviceViewModel, LocalDeviceActivity localDeviceActivity) {
        super(1);
        this.localDeviceViewModel = localDeviceViewModel;
        this.activity = localDeviceActivity;
    }

    @Override
    public final Object c(Object obj) {
        PdfFile pdfFile2 = (PdfFile) obj;
        // A request that arrives while a check is running is dropped, so no second dialog opens
        // during a check.
        if (!this.localDeviceViewModel.isChecking) {
            ci.f_2.d("objectPassword", pdfFile2);
            int i = LocalDeviceActivity.DEFAULT_VALUE;
            LocalDeviceActivity localDeviceActivity = this.activity;
            LocalDeviceViewModel viewModel = localDeviceActivity.getViewModel();
            AlertDialog dialog = new AlertDialog.Builder(localDeviceActivity, com.zenlavo.pdfviewer.freepdfreader.R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding addBookmarkDialogBinding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(localDeviceActivity));
            addBookmarkDialogBinding.titleText.setText(pdfFile2.pdfName);
            String string = localDeviceActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.enter_password);
            EditText editText = addBookmarkDialogBinding.nameEdit;
            editText.setHint(string);
            // 129 combines TYPE_CLASS_TEXT (1) and TYPE_TEXT_VARIATION_PASSWORD (128), so the
            // typed characters are masked.
            editText.setInputType(129);
            dialog.setView(addBookmarkDialogBinding.root);
            // The dialog is shown before focus is requested. The focus listener therefore finds a
            // window on which to set the soft input mode, and the keyboard opens with the dialog.
            dialog.show();
            editText.setOnFocusChangeListener(new SoftInputFocusListener(dialog));
            editText.requestFocus();
            // The flag is read once, when the dialog opens. PasswordUnlockClickListener sets it to
            // false before each check, so a reopened dialog shows the invalid-password error
            // unless the check has set it back to true.
            if (!localDeviceActivity.getViewModel().isPasswordValid) {
                editText.setError(localDeviceActivity.getString(com.zenlavo.pdfviewer.freepdfreader.R.string.invalid_password));
            }
            PasswordUnlockClickListener passwordUnlockClickListener = new PasswordUnlockClickListener(viewModel, addBookmarkDialogBinding, pdfFile2, localDeviceActivity, dialog, 0);
            addBookmarkDialogBinding.okText.setOnClickListener(passwordUnlockClickListener);
            addBookmarkDialogBinding.cancelText.setOnClickListener(new DismissClickListener(dialog, 0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
