package app.pdf.main;

import android.view.View;

import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm handler for the unlock dialog, which reuses the add-bookmark layout. Its name field
 * carries the text passed to the password check.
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
        Intrinsics.checkNotNullParameter(mainViewModel, "$this_with");
        PdfFile pdfFile = this.pdfFile;
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        AddBookmarkDialogBinding addBookmarkDialogBinding = this.dialogBinding;
        Intrinsics.checkNotNullParameter(addBookmarkDialogBinding, "$this_with$1");
        androidx.appcompat.app.AlertDialog unlockFileDialog = this.dialog;
        Intrinsics.checkNotNullParameter(unlockFileDialog, "$unlockFileDialog");
        // isFirstLoad is cleared before the check starts. The dialog is dismissed after
        // checkPasswordRecent returns, for any entered text, including an empty one.
        mainViewModel.isFirstLoad = false;
        mainViewModel.checkPasswordRecent(pdfFile, addBookmarkDialogBinding.nameEdit.getText().toString());
        unlockFileDialog.dismiss();
    }
}
