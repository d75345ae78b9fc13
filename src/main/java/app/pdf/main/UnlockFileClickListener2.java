/*
 * Handles the confirm click of an unlock dialog. It clears the view model's isFirstLoad flag,
 * passes the file and the text of the dialog's nameEdit field to checkPasswordRecent, and then
 * dismisses the dialog.
 */
package app.pdf.main;

import android.view.View;

import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;
import ci.Intrinsics;

/**
 * All four references are fixed at construction for one dialog, so a new listener is needed for
 * each dialog shown.
 */
public final class UnlockFileClickListener2 implements View.OnClickListener {
    public final AddBookmarkDialogBinding dialogBinding;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final PdfFile pdfFile;
    public final MainViewModel viewModel;

    public UnlockFileClickListener2(MainViewModel mainViewModel, PdfFile pdfFile, AddBookmarkDialogBinding addBookmarkDialogBinding, androidx.appcompat.app.AlertDialog unlockFileDialog) {
        this.viewModel = mainViewModel;
        this.pdfFile = pdfFile;
        this.dialogBinding = addBookmarkDialogBinding;
        this.dialog = unlockFileDialog;
    }

    @Override
    public final void onClick(View view) {
        int initialFlag = RecentPdfFragment.INITIAL_FLAG;
        MainViewModel mainViewModel = this.viewModel;
        Intrinsics.e("$this_with", mainViewModel);
        PdfFile pdfFile = this.pdfFile;
        Intrinsics.e("$pdfFile", pdfFile);
        AddBookmarkDialogBinding addBookmarkDialogBinding = this.dialogBinding;
        Intrinsics.e("$this_with$1", addBookmarkDialogBinding);
        androidx.appcompat.app.AlertDialog unlockFileDialog = this.dialog;
        Intrinsics.e("$unlockFileDialog", unlockFileDialog);
        // Set to false here, unlike the long-click path in AllPdfFileFragment, which sets it to
        // true and passes null instead of typed text.
        mainViewModel.isFirstLoad = false;
        mainViewModel.checkPasswordRecent(pdfFile, addBookmarkDialogBinding.nameEdit.getText().toString());
        // Dismissed after the check call returns, whatever that call decides.
        unlockFileDialog.dismiss();
    }
}
