/*
 * Ad callback that hides the progress dialog's content layout once an ad finishes. kind only picks
 * which activity's defaultValue is read, and every value ends the same way.
 */
package app.pdftool.actions;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;

public final class DismissDialogRunnable implements AdsManager.AdCallback {
    public final DownloadProgressDialogBinding $this_with;
    /**
     * 0 is the PdfToolActivity case, and any other value takes the SelectFileActivity branch.
     */
    public final int kind;

    public DismissDialogRunnable(DownloadProgressDialogBinding downloadProgressDialogBinding, int i) {
        this.kind = i;
        this.$this_with = downloadProgressDialogBinding;
    }

    @Override
    public final void onFinished() {
        int i = this.kind;
        DownloadProgressDialogBinding downloadProgressDialogBinding = this.$this_with;
        switch (i) {
            case 0: {
                int i1 = PdfToolActivity.defaultValue;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                // Only contentLayout is hidden here. The other dialog widgets keep whatever text,
                // visibility and listeners the last result set on them.
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            }
            default: {
                int i1 = SelectFileActivity.defaultValue;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            }
        }
    }
}
