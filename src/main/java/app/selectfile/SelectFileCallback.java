/*
 * An ad callback that, once the interstitial is done, hides the content layout of the given
 * progress binding.
 */
package app.selectfile;

import android.view.View;

import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;

/** After the interstitial: hides the progress or result panel. */
public final class SelectFileCallback implements AdsManager.AdCallback {
    public final int kind;
    public final DownloadProgressDialogBinding binding;

    public SelectFileCallback(int kind, DownloadProgressDialogBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onFinished() {
        // GONE, so the layout also stops taking space.
        binding.contentLayout.setVisibility(View.GONE);
    }
}
