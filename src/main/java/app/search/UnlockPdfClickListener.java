/*
 * Handles the OK button of the password dialog from PasswordPromptLauncher. It marks that a
 * password has been tried, passes the file and the typed text to the view model's checkPassword,
 * and dismisses the dialog.
 */
package app.search;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class UnlockPdfClickListener implements View.OnClickListener {

    public final SearchViewModel viewModel;
    public final PdfFile pdfFile;
    public final AddBookmarkDialogBinding binding;
    public final AlertDialog dialog;

    public UnlockPdfClickListener(
            SearchViewModel viewModel,
            PdfFile pdfFile,
            AddBookmarkDialogBinding binding,
            AlertDialog dialog
    ) {
        this.viewModel = viewModel;
        this.pdfFile = pdfFile;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;
        SearchViewModel viewModel = this.viewModel;
        ci.f_2.e("$this_with", viewModel);
        PdfFile pdfFile = this.pdfFile;
        ci.f_2.e("$pdfFile", pdfFile);
        AddBookmarkDialogBinding binding = this.binding;
        ci.f_2.e("$this_with$1", binding);
        AlertDialog dialog = this.dialog;
        ci.f_2.e("$unlockFileDialog", dialog);
        // Cleared before the check, so the next prompt opens with the invalid_password error. The
        // text is passed exactly as typed, with no trimming.
        viewModel.isFirstPasswordAttempt = false;
        viewModel.checkPassword(pdfFile, binding.nameEdit.getText().toString());
        dialog.dismiss();
    }
}
