package app.pdftool.actions;

import android.view.View;

import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

/**
 * Buttons of the hub's result panel, chosen by kind: 0 closes the panel, 1 opens the written file
 * in the viewer; both after the interstitial.
 */
public final class ProgressActionClickListener implements View.OnClickListener {
    public final PdfToolActivity activity;
    public final DownloadProgressDialogBinding binding;
    public final int kind;

    public ProgressActionClickListener(PdfToolActivity activity, DownloadProgressDialogBinding binding, int kind) {
        this.activity = activity;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new PdfToolSetup(binding, activity));
        } else {
            AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new DismissDialogRunnable(binding, 0));
        }
    }
}
