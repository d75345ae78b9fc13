/*
 * After an ad finishes, hides the progress dialog and opens the file held in the view model's
 * pdfFileViewer in the viewer, passing "PdfToolActivity" as the caller tag.
 */
package app.pdftool.actions;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

import app.ads.AdsManager;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.DownloadProgressDialogBinding;
import app.util.PdfUtils;

public final class HideAndOpenInfoListener implements AdsManager.AdCallback {
    public final DownloadProgressDialogBinding $this_with;
    public final PdfToolActivity this$0;

    public HideAndOpenInfoListener(DownloadProgressDialogBinding downloadProgressDialogBinding, PdfToolActivity pdfToolActivity) {
        this.$this_with = downloadProgressDialogBinding;
        this.this$0 = pdfToolActivity;
    }

    @Override
    public final void onFinished() {
        int i = PdfToolActivity.defaultValue;
        DownloadProgressDialogBinding downloadProgressDialogBinding = this.$this_with;
        ci.f_2.e("$this_with", downloadProgressDialogBinding);
        PdfToolActivity pdfToolActivity = this.this$0;
        ci.f_2.e("this$0", pdfToolActivity);
        downloadProgressDialogBinding.contentLayout.setVisibility(8);
        PdfFileSelect pdfFileSelect = pdfToolActivity.getViewModel().pdfFileViewer;
        // pdfFileViewer must still be set when the ad ends. ToolButtonClickListener's default
        // branch sets it to null, and a null here ends in a throw before the viewer opens.
        if (pdfFileSelect == null) {
            ci.f_2.h("pdfFileViewer");
            throw null;
        }
        PdfUtils.openPdfViewer(pdfToolActivity, pdfFileSelect, "PdfToolActivity");
    }
}
