/*
 * Runs once an interstitial ad flow finishes, passes the page typed into the jump dialog to the
 * PDF view and then closes the dialog.
 */
package app.pdfviewer;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.ads.AdsManager;
import app.ui.binding.AddBookmarkDialogBinding;
import app.ui.binding.PdfViewerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class JumpToPageConfirmListener implements AdsManager.AdCallback {
    public final PdfViewerActivity activity;
    public final AddBookmarkDialogBinding jumpDialogBinding;
    public final androidx.appcompat.app.AlertDialog jumpToPageDialog;

    @Override
    public final void onFinished() {
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        PdfViewerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AddBookmarkDialogBinding jumpBinding = this.jumpDialogBinding;
        Intrinsics.checkNotNullParameter(jumpBinding, "$this_with");
        androidx.appcompat.app.AlertDialog jumpToPageDialog = this.jumpToPageDialog;
        Intrinsics.checkNotNullParameter(jumpToPageDialog, "$jumpToPageDialog");
        PdfViewerBinding binding = activity.binding;

        if (binding != null) {
            // The typed number is 1-based and becomes a 0-based index, so "5" becomes 4. Empty or
            // non-numeric text makes parseInt throw NumberFormatException before the dialog is
            // dismissed.
            int pageNumber = Integer.parseInt(jumpBinding.nameEdit.getText().toString()) - 1;

            binding.pdfView.t(pageNumber, true);

            jumpToPageDialog.dismiss();

        } else {
            // Reached only if the activity's binding was never set. The helper throws, so the
            // throw null line never executes.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;

        }

    }

    public JumpToPageConfirmListener(PdfViewerActivity activity, AddBookmarkDialogBinding addBookmarkDialogBinding, androidx.appcompat.app.AlertDialog jumpToPageDialog) {
        this.activity = activity;
        this.jumpDialogBinding = addBookmarkDialogBinding;
        this.jumpToPageDialog = jumpToPageDialog;

    }
}
