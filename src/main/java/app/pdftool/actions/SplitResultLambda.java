/*
 * Switches the progress dialog to its finished state after a split, given the output path. The
 * layout matches the other directory results, but close uses ToolClickListener kind 1 and open
 * uses MultiActionClickListener kind 2. The open listener is given only the activity and binding,
 * not the path.
 */
package app.pdftool.actions;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.browser.localdevice.ToolClickListener;
import app.pdf.listeners.MultiActionClickListener;
import app.ui.binding.ActivityPdfToolBinding;
import app.ui.binding.DownloadProgressDialogBinding;

public final class SplitResultLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public SplitResultLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        PdfToolActivity pdfToolActivity = this.activity;
        ActivityPdfToolBinding activityPdfToolBinding = pdfToolActivity.binding;
        // A null binding throws before any view changes, so c must run after the activity has set
        // binding.
        if (activityPdfToolBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding downloadProgressDialogBinding = activityPdfToolBinding.progressDialog;
        // The headline is the done string, and the open button is labelled open_directory, as in
        // the other directory results.
        downloadProgressDialogBinding.currentActionText.setText(pdfToolActivity.getString(R.string.done));
        downloadProgressDialogBinding.openPdfButton.setText(pdfToolActivity.getString(R.string.open_directory));
        // The progress widgets go GONE (8), and the success image, close icon, open button and
        // path line go VISIBLE (0).
        downloadProgressDialogBinding.cancelProgressButton.setVisibility(8);
        downloadProgressDialogBinding.downloadPercentText.setVisibility(8);
        downloadProgressDialogBinding.downloadProgress.setVisibility(8);
        downloadProgressDialogBinding.successImage.setVisibility(0);
        downloadProgressDialogBinding.closeProgressImage.setVisibility(0);
        downloadProgressDialogBinding.openPdfButton.setVisibility(0);
        downloadProgressDialogBinding.savedPdfPathText.setVisibility(0);
        downloadProgressDialogBinding.closeProgressImage.setOnClickListener(new ToolClickListener(pdfToolActivity, 1, downloadProgressDialogBinding));
        downloadProgressDialogBinding.openPdfButton.setOnClickListener(new MultiActionClickListener(pdfToolActivity, 2, downloadProgressDialogBinding));
        // The path follows the saved_to string directly, so "/out/split" shows as saved_to
        // immediately followed by "/out/split".
        downloadProgressDialogBinding.savedPdfPathText.setText(this.activity.getString(R.string.saved_to) + str);
        return kotlin.Unit.INSTANCE;
    }
}
