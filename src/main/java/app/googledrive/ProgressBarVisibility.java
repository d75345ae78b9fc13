/*
 * Observer body that shows the activity's progress bar for TRUE and hides it for FALSE. It reads
 * activity.binding on each call, and if that is still null, both branches throw before touching
 * the view.
 */
package app.googledrive;

import android.widget.ProgressBar;

import app.ui.binding.GoogleDriverBinding;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class ProgressBarVisibility extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriverActivity activity;

    @Override
    public final Object c(Object obj) {
        Boolean visible = (Boolean) obj;
        ci.f_2.d("it", visible);
        if (visible) {
            GoogleDriverBinding binding = activity.binding;
            if (binding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            ((ProgressBar) binding.progressBar).setVisibility(0);
        } else {
            GoogleDriverBinding binding = activity.binding;
            if (binding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            ((ProgressBar) binding.progressBar).setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ProgressBarVisibility(GoogleDriverActivity activity) {
        super(1);
        this.activity = activity;
    }
}
