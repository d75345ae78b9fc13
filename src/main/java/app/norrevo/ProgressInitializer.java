/*
 * Resets the progress dialog for a new run when the step count arrives. The percent text goes to
 * 0%, the bar becomes determinate with that count as its maximum and 0 as its progress, and the
 * cancel button is shown.
 */
package app.norrevo;

import android.widget.ProgressBar;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.ScreenContentBinding;

public final class ProgressInitializer extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final NorreVoPdfActivity activity;

    public ProgressInitializer(NorreVoPdfActivity operationActivity) {
        super(1);
        this.activity = operationActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer maxProgress = (Integer) obj;
        ScreenContentBinding binding = activity.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        // The secondary view must hold the progress dialog's binding.
        DownloadProgressDialogBinding progressBinding = (DownloadProgressDialogBinding) binding.secondaryView;
        progressBinding.downloadPercentText.setText("0%");
        ProgressBar progressBar = progressBinding.downloadProgress;
        // The bar must be determinate for progress values to fill against the maximum: with a max
        // of 4, a progress of 1 fills a quarter.
        progressBar.setIndeterminate(false);
        ci.f_2.d("maxProgress", maxProgress);
        progressBar.setMax(maxProgress.intValue());
        progressBar.setProgress(0);
        progressBinding.cancelProgressButton.setVisibility(0);
        return kotlin.Unit.INSTANCE;
    }
}
