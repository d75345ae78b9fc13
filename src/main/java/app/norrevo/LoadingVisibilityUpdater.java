/*
 * Shows the activity's progress bar while the observed loading flag is true, and removes it from
 * layout (GONE) when the flag is false.
 */
package app.norrevo;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;

import app.ui.binding.ScreenContentBinding;

public final class LoadingVisibilityUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final NorreVoPdfActivity activity;

    public LoadingVisibilityUpdater(NorreVoPdfActivity operationActivity) {
        super(1);
        this.activity = operationActivity;
    }

    @Override
    public final Object c(Object obj) {
        Boolean status = (Boolean) obj;
        ci.f_2.d("status", status);
        boolean isLoading = status;
        ScreenContentBinding binding = activity.binding;
        // The screen binding must be set before the first value arrives; if it is null, an
        // exception is thrown.
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        int visibility = isLoading ? View.VISIBLE : View.GONE;
        binding.progressBar.setVisibility(visibility);
        return kotlin.Unit.INSTANCE;
    }
}
