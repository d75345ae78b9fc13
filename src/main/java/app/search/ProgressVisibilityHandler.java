/*
 * Shows the search screen's progress bar when it receives true and hides it when it receives
 * false. Each value replaces the previous visibility, so only the latest state counts. The
 * activity's binding must be set before the first value, or the call throws.
 */
package app.search;

import android.view.View;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

import app.ui.binding.SearchActivityBinding;

public final class ProgressVisibilityHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final SearchActivity activity;

    public ProgressVisibilityHandler(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object o) {
        Boolean bool = (Boolean) o;
        ci.f_2.d("it", bool);
        boolean booleanValue = bool.booleanValue();
        SearchActivity activity = this.activity;
        if (booleanValue) {
            SearchActivityBinding binding = activity.binding;
            if (binding != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                ci.f_2.h("binding");
                throw null;
            }
        } else {
            SearchActivityBinding binding = activity.binding;
            if (binding != null) {
                // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                binding.progressBar.setVisibility(View.GONE);
            } else {
                ci.f_2.h("binding");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
