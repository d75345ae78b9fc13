/*
 * Handles the OK button of the password dialog shown by OptionOpenPasswordLauncher. It marks that
 * a password has been tried, then builds a new selection from the current one's file with the
 * typed password. It passes that selection, with the stored position, to checkPasswordBottomSheet
 * and closes the dialog.
 */
package app.search;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.AddBookmarkDialogBinding;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class OpenPdfWithPasswordListener implements View.OnClickListener {

    public final SearchViewModel viewModel;
    public final AddBookmarkDialogBinding binding;
    public final SearchActivity activity;
    public final int position;
    public final AlertDialog dialog;

    public OpenPdfWithPasswordListener(
            SearchViewModel viewModel,
            AddBookmarkDialogBinding binding,
            SearchActivity activity,
            int position,
            AlertDialog dialog
    ) {
        this.viewModel = viewModel;
        this.binding = binding;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;
        SearchViewModel viewModel = this.viewModel;
        ci.f_2.e("$this_with", viewModel);
        AddBookmarkDialogBinding binding = this.binding;
        ci.f_2.e("$this_with$1", binding);
        SearchActivity activity = this.activity;
        ci.f_2.e("this$0", activity);
        AlertDialog dialog = this.dialog;
        ci.f_2.e("$unlockFileDialog", dialog);
        // Cleared before the check runs. Both password launchers read this flag to decide whether
        // to show the invalid-password error when the dialog opens again.
        viewModel.isFirstPasswordAttempt = false;
        PdfFileSelect selection = viewModel.getPdfFileSelection();
        String password = binding.nameEdit.getText().toString();
        PdfFile pdfFile = selection.pdfFile;
        // Only the PdfFile is taken from the current selection. The typed text is used as the
        // password exactly as entered, with no trimming, and the flag is set to true.
        PdfFileSelect selectionWithPassword = new PdfFileSelect(pdfFile, true, password);
        activity.getViewModel().checkPasswordBottomSheet(position, activity, selectionWithPassword);
        dialog.dismiss();
    }
}
