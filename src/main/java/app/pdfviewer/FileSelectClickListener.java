/*
 * Confirms the password dialog. It copies the typed text into the selected file's password, marks
 * the document as ready, asks the view model to check the password and closes the dialog.
 */
package app.pdfviewer;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.pdf.model.PdfFileSelect;
import app.ui.binding.AddBookmarkDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FileSelectClickListener implements View.OnClickListener {
    public final PdfFileSelect pdfFileSelect;
    public final AddBookmarkDialogBinding binding;
    public final PdfViewerViewModel viewModel;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        PdfFileSelect pdfFile = this.pdfFileSelect;
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFileSelect");
        AddBookmarkDialogBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        PdfViewerViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$this_with$1");
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$unlockFileDialog");
        // An empty field stores an empty string, not null.
        pdfFile.password = binding.nameEdit.getText().toString();
        // Must be set before dismiss, because ExitOnDismissListener reads this flag when the
        // dialog closes and finishes the activity only when it is false.
        viewModel.isDocumentReady = true;
        viewModel.checkPdfPassword(pdfFile);
        // Dismissing last means the password check has already been requested before any dismiss
        // listener runs.
        dialog.dismiss();

    }

    public FileSelectClickListener(PdfFileSelect pdfFileSelect, AddBookmarkDialogBinding addBookmarkDialogBinding, PdfViewerViewModel pdfViewerViewModel, androidx.appcompat.app.AlertDialog dialog) {
        this.pdfFileSelect = pdfFileSelect;
        this.binding = addBookmarkDialogBinding;
        this.viewModel = pdfViewerViewModel;
        this.dialog = dialog;

    }
}
