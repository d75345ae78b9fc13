/*
 * Ad-completion callback that either hides a progress panel (kind 0) or closes the PDF viewer (any
 * other kind). When the viewer was opened with intent data, it first starts the main screen in a
 * fresh task, so finishing leaves the main screen in place of the viewer.
 */
package app.pdftool.actions;

import android.content.Intent;

import app.ads.AdsManager;
import app.ui.binding.DownloadProgressDialogBinding;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

public final class DeferredAction implements AdsManager.AdCallback {
    public final int kind;

    public final Object target;

    @Override
    public final void onFinished() {
        final int kind = this.kind;
        final Object target2 = this.target;
        switch (kind) {
            case 0: {
                final DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) target2;
                int defaultValue = PdfToolActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", binding);
                binding.progressContainer.setVisibility(8);
                break;
            }
            default: {
                final PdfViewerActivity activity = (PdfViewerActivity) target2;
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", activity);
                // Only a viewer launched with intent data starts the main screen; otherwise the
                // viewer simply finishes.
                if (activity.getIntent().getData() != null) {
                    final Intent intent = new Intent(activity, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.addFlags(335544320);
                    activity.startActivity(intent);
                }
                // Finish runs in both cases, after any startActivity call.
                activity.finish();
                break;
            }
        }
    }

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
