/*
 * Resets the shared progress bar for a new job once the total step count arrives. The percent text
 * goes back to "0%", and the bar becomes determinate, with its maximum set to that count and its
 * progress at 0.
 */
package app.pdftool.actions;

import android.widget.ProgressBar;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

import app.ui.binding.ActivityPdfToolBinding;
import app.ui.binding.DownloadProgressDialogBinding;

public final class ProgressUpdateLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public ProgressUpdateLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        // A null binding ends the call with a throw before the bar is touched.
        ActivityPdfToolBinding activityPdfToolBinding = this.activity.binding;
        if (activityPdfToolBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding downloadProgressDialogBinding = activityPdfToolBinding.progressDialog;
        downloadProgressDialogBinding.downloadPercentText.setText("0%");
        ProgressBar progressBar = downloadProgressDialogBinding.downloadProgress;
        // setMax and setProgress only show on a determinate bar. For example, a value of 40 gives
        // an empty bar measured out of 40.
        progressBar.setIndeterminate(false);
        ci.f_2.d("maxProgress", num);
        progressBar.setMax(num.intValue());
        progressBar.setProgress(0);
        return kotlin.Unit.INSTANCE;
    }
}
