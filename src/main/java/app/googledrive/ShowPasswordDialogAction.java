/*
 * Asks for the password of a locked file on the Drive screen. c takes the chosen option code and,
 * unless the view model is busy, builds a dialog from the bookmark-name layout, retitled with the
 * file name and switched to masked entry. OK hands the code, the binding and the dialog to
 * UnlockPasswordClickListener, which reruns the option with the typed password. Cancel only
 * dismisses the dialog.
 */
package app.googledrive;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import app.ui.binding.AddBookmarkDialogBinding;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class ShowPasswordDialogAction extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriveViewModel viewModel;
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(final Object list) {
        final Integer optionOpen = (Integer) list;
        final GoogleDriveViewModel this_ = this.viewModel;
        if (!this_.isBusy) {
            ci.f_2.d("optionOpen", optionOpen);
            // Unboxing the option code means a null code throws NullPointerException here.
            final int ebookTypeActivity = optionOpen;
            int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
            final GoogleDriverActivity driverActivity = this.activity;
            AlertDialog recentActionsHandler = new AlertDialog.Builder(driverActivity, R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding printPasswordSection = AddBookmarkDialogBinding.inflate(LayoutInflater.from(driverActivity));
            printPasswordSection.titleText.setText(driverActivity.getViewModel().getPdfFileSelectionBottomSheet().pdfFile.pdfName);
            printPasswordSection.nameEdit.setHint(driverActivity.getString(R.string.enter_password));
            // 129 is text input with the password variation, so typed characters are masked.
            printPasswordSection.nameEdit.setInputType(129);
            recentActionsHandler.setView(printPasswordSection.root);
            recentActionsHandler.show();
            // SoftInputFocusListener with kind 0 forces the keyboard open once the field takes
            // focus, which the next line triggers.
            printPasswordSection.nameEdit.setOnFocusChangeListener(new SoftInputFocusListener(recentActionsHandler, 0));
            printPasswordSection.nameEdit.requestFocus();
            // UnlockPasswordClickListener clears autoSelect on each submit, so a dialog shown
            // after a submit starts with the invalid-password error. While autoSelect is true, no
            // error is shown.
            if (!driverActivity.getViewModel().autoSelect) {
                printPasswordSection.nameEdit.setError(driverActivity.getString(R.string.invalid_password));
            }
            printPasswordSection.okText.setOnClickListener(new UnlockPasswordClickListener(driverActivity, printPasswordSection, ebookTypeActivity, recentActionsHandler));
            printPasswordSection.cancelText.setOnClickListener(new DialogDismissClickListener(recentActionsHandler, 0));
        }
        return kotlin.Unit.INSTANCE;
    }

    public ShowPasswordDialogAction(final GoogleDriverActivity activity, final GoogleDriveViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
