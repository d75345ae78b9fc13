/*
 * Submits the password typed into a dialog for the file at a given position. It resets the
 * ViewModel's password flag, stores the text, asks the ViewModel to open the selected file and
 * closes the dialog.
 */
package starred;

import android.view.View;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import app.ui.binding.AddBookmarkDialogBinding;
import app.pdf.model.PdfFileSelect;

public final class UnlockClickListener implements View.OnClickListener {
    public final StarredPdfActivity activity;
    public final AddBookmarkDialogBinding binding;
    public final int position;
    public final androidx.appcompat.app.AlertDialog dialog;

    public UnlockClickListener(StarredPdfActivity activity, AddBookmarkDialogBinding binding,
            int position, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both ViewModel fields are set before openPdfFile is called, so a flag left true by an
        // earlier attempt does not carry into this one.
        activity.getViewModel().isPasswordCorrect = false;
        activity.getViewModel().password = binding.nameEdit.getText().toString();
        StarredViewModel viewModel = activity.getViewModel();
        PdfFileSelect selectedFile = activity.getViewModel().getSelectedFile();
        viewModel.openPdfFile(position, activity, selectedFile);
        // The dialog closes only after openPdfFile returns; if that call throws, the dialog stays
        // open.
        dialog.dismiss();
    }
}
