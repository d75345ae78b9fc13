/*
 * Click handler for the progress dialog's close control, whose action depends on kind. Kinds 0 and
 * 1 show an interstitial and leave the hiding to the callback handed to it. Any other kind clears
 * the view model's pdfFileViewer and hides the dialog at once, without an ad.
 */
package app.pdftool.actions;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

import app.ads.AdsManager;
import app.callbacks.ProgressDialogCallback;
import app.ui.binding.DownloadProgressDialogBinding;

public final class ToolButtonClickListener implements View.OnClickListener {
    public final DownloadProgressDialogBinding $this_with;
    public final PdfToolActivity this$0;
    /**
     * DirectoryResultLambda creates this listener with kind 0.
     */
    public final int kind;

    public ToolButtonClickListener(PdfToolActivity pdfToolActivity, DownloadProgressDialogBinding downloadProgressDialogBinding, int i) {
        this.kind = i;
        this.this$0 = pdfToolActivity;
        this.$this_with = downloadProgressDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DownloadProgressDialogBinding downloadProgressDialogBinding = this.$this_with;
        PdfToolActivity pdfToolActivity = this.this$0;
        switch (i) {
            case 0: {
                int i1 = PdfToolActivity.defaultValue;
                ci.f_2.e("this$0", pdfToolActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                String tag = AdsManager.TAG;
                // The AdsManager singleton receives ProgressAdCallback kind 0 with the binding
                // along with the activity.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(pdfToolActivity, new ProgressAdCallback(0, downloadProgressDialogBinding));
                return;
            }
            case 1: {
                int i1 = PdfToolActivity.defaultValue;
                ci.f_2.e("this$0", pdfToolActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                String tag = AdsManager.TAG;
                // Kind 1 differs only in handing ProgressDialogCallback kind 1 to the same
                // interstitial call.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(pdfToolActivity, new ProgressDialogCallback(1, downloadProgressDialogBinding));
                return;
            }
            default: {
                int i1 = PdfToolActivity.defaultValue;
                ci.f_2.e("this$0", pdfToolActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                // After this runs, a pending HideAndOpenInfoListener would find pdfFileViewer null
                // and throw, so this branch must not precede such an open.
                pdfToolActivity.getViewModel().pdfFileViewer = null;
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            }
        }
    }
}
