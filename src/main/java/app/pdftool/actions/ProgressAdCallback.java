/*
 * Ad callback for the end of an interstitial: it hides the content layout of the download progress
 * dialog binding it holds.
 */
package app.pdftool.actions;

import android.view.View;

import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;

/** After the interstitial: hides the result panel. */
public final class ProgressAdCallback implements AdsManager.AdCallback {
    public final int kind;
    public final DownloadProgressDialogBinding binding;

    public ProgressAdCallback(int kind, DownloadProgressDialogBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onFinished() {
        // GONE also frees the layout's space, unlike INVISIBLE.
        binding.contentLayout.setVisibility(View.GONE);
    }
}
