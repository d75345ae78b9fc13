/*
 * Handles the unlock dialog's confirm click by passing the file and the typed password to the view
 * model's password check, then closing the dialog.
 */
package app.pdf.main;

import android.view.View;

import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;
import androidx.appcompat.app.AlertDialog;

import ci.Intrinsics;

public final class UnlockFileClickListener implements View.OnClickListener {

    public final MainViewModel viewModel;

    public final PdfFile pdfFile;

    /**
     * Binding whose nameEdit field holds the password text here.
     */
    public final AddBookmarkDialogBinding binding;

    public final AlertDialog dialog;

    public UnlockFileClickListener(MainViewModel mainViewModel,
                                   PdfFile pdfFile,
                                   AddBookmarkDialogBinding unlockDialogBinding,
                                   AlertDialog alertDialog) {
        this.viewModel = mainViewModel;
        this.pdfFile = pdfFile;
        this.binding = unlockDialogBinding;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = AllPdfFileFragment.REQUEST_CODE;
        MainViewModel mainViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter("$this_with", mainViewModel);
        PdfFile file = this.pdfFile;
        Intrinsics.checkNotNullParameter("$pdfFile", file);
        AddBookmarkDialogBinding unlockDialogBinding = this.binding;
        Intrinsics.checkNotNullParameter("$this_with$1", unlockDialogBinding);
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter("$unlockFileDialog", alertDialog);
        // isFirstLoad is cleared before the check is requested.
        mainViewModel.isFirstLoad = false;
        // The text is read at click time, and an empty field is passed on unchanged.
        mainViewModel.checkPasswordRecent(file, unlockDialogBinding.nameEdit.getText().toString());
        alertDialog.dismiss();
    }
}
