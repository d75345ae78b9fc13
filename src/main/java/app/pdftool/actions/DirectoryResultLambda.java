/*
 * Switches the shared progress dialog into its finished state once a tool reports, as a String,
 * the folder its output went to. c reads the activity's binding, swaps the progress widgets for
 * the success widgets, and wires the close and open buttons. It must run only after the activity
 * has set binding.
 */
package app.pdftool.actions;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.document.ActionClickListener;
import app.ui.binding.ActivityPdfToolBinding;
import app.ui.binding.DownloadProgressDialogBinding;

public final class DirectoryResultLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public DirectoryResultLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        PdfToolActivity pdfToolActivity = this.activity;
        ActivityPdfToolBinding activityPdfToolBinding = pdfToolActivity.binding;
        // A null binding ends the call with a throw, so no view in the dialog changes.
        if (activityPdfToolBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding downloadProgressDialogBinding = activityPdfToolBinding.progressDialog;
        downloadProgressDialogBinding.currentActionText.setText(pdfToolActivity.getString(R.string.done));
        downloadProgressDialogBinding.openPdfButton.setText(pdfToolActivity.getString(R.string.open_directory));
        // The cancel button, percent text and bar go GONE (8), while the success image, close
        // icon, open button and path line become VISIBLE (0).
        downloadProgressDialogBinding.cancelProgressButton.setVisibility(8);
        downloadProgressDialogBinding.downloadPercentText.setVisibility(8);
        downloadProgressDialogBinding.downloadProgress.setVisibility(8);
        downloadProgressDialogBinding.successImage.setVisibility(0);
        downloadProgressDialogBinding.closeProgressImage.setVisibility(0);
        downloadProgressDialogBinding.openPdfButton.setVisibility(0);
        downloadProgressDialogBinding.savedPdfPathText.setVisibility(0);
        // Close goes through ToolButtonClickListener kind 0, which shows an interstitial and
        // leaves the hiding to the callback it hands over.
        downloadProgressDialogBinding.closeProgressImage.setOnClickListener(new ToolButtonClickListener(pdfToolActivity, downloadProgressDialogBinding, 0));
        downloadProgressDialogBinding.openPdfButton.setOnClickListener(new ActionClickListener(downloadProgressDialogBinding, 3, pdfToolActivity));
        // The path is appended straight after the saved_to string with no separator, so
        // "/storage/out" shows as saved_to immediately followed by "/storage/out".
        downloadProgressDialogBinding.savedPdfPathText.setText(this.activity.getString(R.string.saved_to) + str);
        return kotlin.Unit.INSTANCE;
    }
}
