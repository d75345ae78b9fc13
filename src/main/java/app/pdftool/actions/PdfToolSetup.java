/*
 * Ad callback that, once the ad flow finishes, hides the dialog's content layout and opens the
 * view model's pdfFileViewer in the PDF viewer under the tag "PdfToolActivity".
 */
package app.pdftool.actions;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

import app.ads.AdsManager;
import app.pdf.model.PdfFileSelect;
import app.ui.binding.DownloadProgressDialogBinding;
import app.util.PdfUtils;

public final class PdfToolSetup implements AdsManager.AdCallback {
    public final DownloadProgressDialogBinding binding;
    public final PdfToolActivity activity;

    public PdfToolSetup(DownloadProgressDialogBinding binding, PdfToolActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        int i = PdfToolActivity.defaultValue;
        DownloadProgressDialogBinding downloadProgressDialogBinding = this.binding;
        PdfToolActivity pdfToolActivity = this.activity;
        // 8 is View.GONE, so the content layout also stops taking space.
        downloadProgressDialogBinding.contentLayout.setVisibility(8);
        PdfFileSelect pdfFileSelect = pdfToolActivity.getViewModel().pdfFileViewer;
        // pdfFileViewer must be set before this callback fires; a null value ends in throw null,
        // so the viewer never opens.
        if (pdfFileSelect != null) {
            PdfUtils.openPdfViewer(pdfToolActivity, pdfFileSelect, "PdfToolActivity");
        } else {
            ci.f_2.h("pdfFileViewer");
            throw null;
        }
    }
}
