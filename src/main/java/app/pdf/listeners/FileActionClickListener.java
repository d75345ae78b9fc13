/*
 * Click listener whose actionType picks one of three behaviors, with first and second cast to what
 * each one needs. Action 0 asks a PDF list adapter's listener for a file's menu, and 1 shows an
 * interstitial ad with a progress callback. Any other value opens the signature screen for the
 * page being previewed, behind an interstitial.
 */
package app.pdf.listeners;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;

import app.ads.AdsManager;
import app.pdf.model.ImageSelectPage;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.ProgressAdCallback;
import app.ads.StartActivityAction;
import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.PagePreviewBinding;

public final class FileActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object first;
    public final Object second;

    public FileActionClickListener(Object first, int actionType, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                PdfFileAdapter adapter = (PdfFileAdapter) this.first;
                PdfFile pdfFile = (PdfFile) this.second;
                adapter.listener.onFileMenuRequested(pdfFile);
                return;
            }
            case 1: {
                SelectFileActivity activity = (SelectFileActivity) this.first;
                DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) this.second;
                // The progress binding goes to ProgressAdCallback mode 1, which showInterstitial
                // receives as its callback.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ProgressAdCallback(1, binding));
                return;
            }
            default: {
                PagePreviewBinding pagePreviewBinding = (PagePreviewBinding) this.first;
                // The page index assumes each page spans the full screen width, and integer
                // division rounds down. For example, on a 1080-pixel screen an offset of 2700
                // gives index 2, even though the next page is half visible.
                PagePreviewActivity pagePreviewActivity = (PagePreviewActivity) this.second;
                // Current page index from the scroll offset measured in screen widths.
                int position = pagePreviewBinding.pagesRecycler.computeHorizontalScrollOffset()
                        / Resources.getSystem().getDisplayMetrics().widthPixels;
                // The intent carries the page's bitmap path, the page index and the PDF's name. It
                // is wrapped in StartActivityAction for showInterstitial rather than started here.
                Intent intent = new Intent(pagePreviewActivity, SignatureViewerActivity.class);
                intent.putExtra("request_signature_data",
                        ((ImageSelectPage) pagePreviewActivity.getViewModel().pages.get(position)).bitmapPath);
                intent.putExtra("signature_position_data", position);
                PdfFileSelect pdfSelect = pagePreviewActivity.getViewModel().pdfSelect;
                intent.putExtra("signature_name_file_data", pdfSelect.pdfFile.pdfName);
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(pagePreviewActivity,
                        new StartActivityAction(pagePreviewActivity, 1, intent));
                return;
            }
        }
    }
}
