/*
 * Runs one of three deferred actions once AdsManager reports that its interstitial step has
 * finished. The integer passed at construction picks the action, and the untyped target is cast to
 * match it. Instances are handed to AdsManager.showInterstitial as its callback, so the work
 * happens only when onFinished is called.
 */
package app.selectfile;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.contents.ContentsActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import app.ui.binding.DownloadProgressDialogBinding;

public final class ActivityActionRunnable implements AdsManager.AdCallback {
    /**
     * Selects the branch in onFinished: 0 hides a progress panel, 1 opens the share-as-picture
     * screen, and any other value finishes a contents screen.
     */
    public final int actionId;
    /**
     * Must be the type the chosen branch casts to: DownloadProgressDialogBinding for 0,
     * PdfViewerActivity for 1 and ContentsActivity otherwise. A mismatch throws ClassCastException
     * inside onFinished.
     */
    public final Object target;

    @Override
    public final void onFinished() {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) target;
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                // 8 is View.GONE, so the whole content layout of the progress panel is removed
                // from view.
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            }
            case 1: {
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) target;
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", pdfViewerActivity);
                // The view model's currentFile travels under extra_file_selection so that
                // ShareAsPictureActivity receives the document that is open in the viewer.
                pdfViewerActivity.startActivity(new Intent(pdfViewerActivity, ShareAsPictureActivity.class)
                        .putExtra("extra_file_selection", pdfViewerActivity.getViewModel().currentFile));
                return;
            }
            default: {
                Activity contentsActivity = (ContentsActivity) target;
                int resultCode = ContentsActivity.RESULT_CODE;
                ci.f_2.e("this$0", contentsActivity);
                contentsActivity.finish();
                return;
            }
        }
    }

    public ActivityActionRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
