/*
 * Ad-completion callback that hides a progress panel by setting it to View.GONE. Both branches do
 * the same thing and differ only in which screen's DEFAULT_VALUE they read: PdfToolActivity for
 * kind 0 and SelectFileActivity otherwise.
 */
package app.pdftool.actions;

import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

public final class VisibilityHider implements AdsManager.AdCallback {
    public final int kind;

    /**
     * Panel whose progressContainer is hidden; it is held directly rather than reached through an
     * activity.
     */
    public final DownloadProgressDialogBinding binding;

    @Override
    public final void onFinished() {
        final int kind = this.kind;
        final DownloadProgressDialogBinding binding = this.binding;
        switch (kind) {
            case 0: {
                int defaultValue = PdfToolActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", binding);
                binding.progressContainer.setVisibility(8);
                break;
            }
            default: {
                int defaultValue2 = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", binding);
                binding.progressContainer.setVisibility(8);
                break;
            }
        }
    }

    /**
     * The binding comes first and kind second.
     */
    public VisibilityHider(DownloadProgressDialogBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }
}
