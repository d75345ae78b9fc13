/*
 * Asks for the password of a PDF emitted by the starred view model, unless that view model is
 * refreshing. It builds a rounded dialog titled with the file's name, adds a masked password field
 * and lets the activity show the dialog. The OK button gets a password-unlock listener that
 * receives the activity's view model, the binding, the file and the dialog, and the cancel button
 * gets a dismiss listener.
 */
package starred;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.browser.localdevice.DismissClickListener;
import app.browser.localdevice.PasswordUnlockClickListener;
import app.pdf.model.PdfFile;
import app.ui.binding.AddBookmarkDialogBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StarredPasswordDialogHandler extends Lambda implements Function1 {
    public final StarredPdfActivity $activity;
    public final StarredViewModel this$0;

    public StarredPasswordDialogHandler(StarredPdfActivity starredPdfActivity, StarredViewModel starredViewModel) {
        super(1);
        this.this$0 = starredViewModel;
        this.$activity = starredPdfActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PdfFile pdfFile = (PdfFile) obj;
        // While refreshing, the file is ignored and no dialog appears for it.
        if (!this.this$0.isRefreshing) {
            Intrinsics.d("objectPassword", pdfFile);
            StarredPdfActivity starredPdfActivity = this.$activity;
            // The unlock listener gets the activity's view model, not the captured this$0.
            StarredViewModel viewModel = starredPdfActivity.getViewModel();
            AlertDialog dialog = new AlertDialog.Builder(starredPdfActivity, R.style.SetNameDialogRoundedCorner).create();
            AddBookmarkDialogBinding inflate = AddBookmarkDialogBinding.inflate(LayoutInflater.from(starredPdfActivity));
            inflate.titleText.setText(pdfFile.pdfName);
            inflate.nameEdit.setHint(starredPdfActivity.getString(R.string.enter_password));
            // Text input with password variation
            inflate.nameEdit.setInputType(129);
            starredPdfActivity.showPasswordDialog(inflate, dialog);
            inflate.okText.setOnClickListener(new PasswordUnlockClickListener(viewModel, inflate, pdfFile, starredPdfActivity, dialog, 1));
            inflate.cancelText.setOnClickListener(new DismissClickListener(dialog, 3));
        }
        return Unit.INSTANCE;
    }
}
