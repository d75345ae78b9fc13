/*
 * Observer body that shows or hides the activity's contentLayout and contentHeader together: TRUE
 * makes both VISIBLE (0) and FALSE makes both GONE (8). The binding is read again before each of
 * the two views, and each read throws if it is null.
 */
package app.googledrive;

import app.ui.binding.GoogleDriverBinding;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;

public final class ToggleViewsVisibility extends kotlin.jvm.internal.Lambda implements bi.l_2 {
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
            binding.contentLayout.setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            binding.contentHeader.setVisibility(0);
        } else {
            GoogleDriverBinding binding = activity.binding;
            if (binding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            // GONE rather than INVISIBLE, so the hidden views free their space in the layout.
            binding.contentLayout.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                ci.f_2.h("binding");
                throw null;
            }
            binding.contentHeader.setVisibility(8);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ToggleViewsVisibility(GoogleDriverActivity activity) {
        super(1);
        this.activity = activity;
    }
}
