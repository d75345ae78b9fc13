/*
 * Shows an interstitial from the activity on press and passes it a follow-up callback chosen by
 * kind. Kind 0 passes a MultiPurposeCallback built with 0 and the progress binding; any other kind
 * passes a HideAndOpenInfoListener built from the binding and the activity.
 */
package app.pdftool.actions;

import android.view.View;

import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

public final class ToolClickListener2 implements View.OnClickListener {
    public final int kind;
    public final PdfToolActivity activity;
    public final DownloadProgressDialogBinding binding;

    public ToolClickListener2(PdfToolActivity activity, DownloadProgressDialogBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        DownloadProgressDialogBinding binding = this.binding;
        PdfToolActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The callback, not this listener, decides what happens once the interstitial step
                // is over; this listener only picks which one to hand over.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new MultiPurposeCallback(0, binding));
                return;
            default:
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new HideAndOpenInfoListener(binding, activity));
                return;
        }
    }
}
