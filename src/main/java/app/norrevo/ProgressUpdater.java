/*
 * Moves the progress dialog's bar to each observed value. The bar's maximum is set by
 * ProgressInitializer, which has to run first for values to be drawn against the right range.
 */
package app.norrevo;

import android.widget.ProgressBar;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.ScreenContentBinding;

public final class ProgressUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final NorreVoPdfActivity activity;

    public ProgressUpdater(NorreVoPdfActivity operationActivity) {
        super(1);
        this.activity = operationActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer progressValue = (Integer) obj;
        ScreenContentBinding binding = activity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding progressBinding = (DownloadProgressDialogBinding) binding.secondaryView;
        ProgressBar progressBar = progressBinding.downloadProgress;
        ci.f_2.d("progress", progressValue);
        // ProgressBar clamps values to its range, so a value above the maximum shows a full bar.
        progressBar.setProgress(progressValue.intValue());
        return kotlin.Unit.INSTANCE;
    }
}
