/*
 * Click listener for a password-unlock dialog built on the add-bookmark layout and shared by three
 * screens. On click it takes the text in nameEdit as the password, hands it with the file
 * reference to the matching view model, and then dismisses the dialog. Kind 0 is the document
 * screen, 1 the main screen, and any other value the PDF viewer.
 */
package app.document;

import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import app.pdf.list.BaseViewModel;
import app.pdf.main.MainViewModel;
import app.pdf.model.PdfFile;
import app.pdfviewer.PdfViewerViewModel;
import app.ui.binding.AddBookmarkDialogBinding;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

public final class UnlockDialogClick implements View.OnClickListener {
    public final int kind;
    public final BaseViewModel target;
    /**
     * data is a PdfFile for kinds 0 and 1 and a Uri for any other kind. target must be the
     * matching view model, or the casts throw ClassCastException.
     */
    public final Parcelable data;
    public final AddBookmarkDialogBinding binding;
    public final androidx.appcompat.app.AlertDialog dialog;

    public UnlockDialogClick(BaseViewModel target, Parcelable data, AddBookmarkDialogBinding binding, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DocumentViewModel documentViewModel = (DocumentViewModel) this.target;
                PdfFile pdfFile = (PdfFile) this.data;
                AddBookmarkDialogBinding addBookmarkDialogBinding = this.binding;
                androidx.appcompat.app.AlertDialog unlockDialog = this.dialog;
                int i = DocumentActivity.REQUEST_CODE_NONE;
                ci.f_2.e("$this_with", documentViewModel);
                ci.f_2.e("$pdfFile", pdfFile);
                ci.f_2.e("$this_with$1", addBookmarkDialogBinding);
                ci.f_2.e("$unlockFileDialog", unlockDialog);
                // isFirstLoad is cleared before checkPasswordAllFileScreen runs, so that call
                // already sees the flag as false.
                documentViewModel.isFirstLoad = false;
                // The password is the raw text of nameEdit, with nothing trimmed, so an empty
                // field sends an empty string.
                documentViewModel.checkPasswordAllFileScreen(pdfFile, addBookmarkDialogBinding.nameEdit.getText().toString());
                // The dialog closes whatever the check decides, so a wrong password does not keep
                // it open here.
                unlockDialog.dismiss();
                break;
            case 1:
                MainViewModel mainViewModel = (MainViewModel) this.target;
                PdfFile pdfFile2 = (PdfFile) this.data;
                AddBookmarkDialogBinding addBookmarkDialogBinding2 = this.binding;
                androidx.appcompat.app.AlertDialog unlockDialog2 = this.dialog;
                int i2 = MainActivity.INITIAL_STATE;
                ci.f_2.e("$this_with", mainViewModel);
                ci.f_2.e("$pdfFile", pdfFile2);
                ci.f_2.e("$this_with$1", addBookmarkDialogBinding2);
                ci.f_2.e("$unlockFileDialog", unlockDialog2);
                // Same steps and order as kind 0, but through checkPasswordRecent on the main view
                // model.
                mainViewModel.isFirstLoad = false;
                mainViewModel.checkPasswordRecent(pdfFile2, addBookmarkDialogBinding2.nameEdit.getText().toString());
                unlockDialog2.dismiss();
                break;
            default:
                PdfViewerViewModel pdfViewerViewModel = (PdfViewerViewModel) this.target;
                Uri uri = (Uri) this.data;
                AddBookmarkDialogBinding addBookmarkDialogBinding3 = this.binding;
                androidx.appcompat.app.AlertDialog unlockDialog3 = this.dialog;
                int i3 = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", pdfViewerViewModel);
                ci.f_2.e("$uri", uri);
                ci.f_2.e("$this_with$1", addBookmarkDialogBinding3);
                ci.f_2.e("$unlockFileDialog", unlockDialog3);
                // Unlike the other kinds, this sets isDocumentReady to true rather than clearing a
                // first-load flag, and does so before the load starts.
                pdfViewerViewModel.isDocumentReady = true;
                // The viewer works from the Uri rather than a PdfFile and loads it directly with
                // the typed password.
                pdfViewerViewModel.loadPdfWithPassword(uri, addBookmarkDialogBinding3.nameEdit.getText().toString());
                unlockDialog3.dismiss();
                break;
        }
    }
}
