/*
 * Writes each observed text unchanged into the progress dialog's percent label, the same label
 * ProgressInitializer sets to 0%.
 */
package app.norrevo;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

import app.ui.binding.DownloadProgressDialogBinding;
import app.ui.binding.ScreenContentBinding;

public final class ProgressTextUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final NorreVoPdfActivity activity;

    public ProgressTextUpdater(NorreVoPdfActivity operationActivity) {
        super(1);
        this.activity = operationActivity;
    }

    @Override
    public final Object c(Object obj) {
        String it = (String) obj;
        ScreenContentBinding binding = activity.binding;
        // The screen binding must be set before a value arrives; if it is null, an exception is
        // thrown.
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding progressBinding = (DownloadProgressDialogBinding) binding.secondaryView;
        progressBinding.downloadPercentText.setText(it);
        return kotlin.Unit.INSTANCE;
    }
}
