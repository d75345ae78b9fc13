/*
 * Puts the shared progress dialog into its finished state for a tool whose result is an output
 * path. Unlike DirectoryResultLambda, the open button's listener receives that path along with the
 * binding and activity. Binding must be set before c runs.
 */
package app.pdftool.actions;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.ActivityPdfToolBinding;
import app.ui.binding.DownloadProgressDialogBinding;

public final class PathResultLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public PathResultLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        ci.f_2.d("path", str);
        PdfToolActivity pdfToolActivity = this.activity;
        ActivityPdfToolBinding activityPdfToolBinding = pdfToolActivity.binding;
        // With no binding, the call throws before touching any view.
        if (activityPdfToolBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding downloadProgressDialogBinding = activityPdfToolBinding.progressDialog;
        downloadProgressDialogBinding.currentActionText.setText(pdfToolActivity.getString(R.string.done));
        downloadProgressDialogBinding.openPdfButton.setText(pdfToolActivity.getString(R.string.open_directory));
        // Progress widgets go GONE (8), and the success image, close icon, open button and path
        // line go VISIBLE (0).
        downloadProgressDialogBinding.cancelProgressButton.setVisibility(8);
        downloadProgressDialogBinding.downloadPercentText.setVisibility(8);
        downloadProgressDialogBinding.downloadProgress.setVisibility(8);
        downloadProgressDialogBinding.successImage.setVisibility(0);
        downloadProgressDialogBinding.closeProgressImage.setVisibility(0);
        downloadProgressDialogBinding.openPdfButton.setVisibility(0);
        downloadProgressDialogBinding.savedPdfPathText.setVisibility(0);
        // Close uses ProgressActionClickListener kind 0. ReducedResultLambda uses kind 1 of the
        // same class for its open button instead.
        downloadProgressDialogBinding.closeProgressImage.setOnClickListener(new ProgressActionClickListener(pdfToolActivity, downloadProgressDialogBinding, 0));
        downloadProgressDialogBinding.openPdfButton.setOnClickListener(new OpenDirectoryClickListener(downloadProgressDialogBinding, pdfToolActivity, str));
        // The saved_to string and the path are joined with nothing between them.
        downloadProgressDialogBinding.savedPdfPathText.setText(this.activity.getString(R.string.saved_to) + str);
        return kotlin.Unit.INSTANCE;
    }
}
