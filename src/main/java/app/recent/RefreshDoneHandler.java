/*
 * Ignores the value it receives and turns off the swipeRefresh spinner in the activity's binding,
 * so any value at all ends the refresh animation.
 */
package app.recent;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

import app.ui.binding.RecentActivityBinding;

/**
 * Stops the refreshing indicator of the SwipeRefreshLayout.
 */
public final class RefreshDoneHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final RecentActivity activity;

    public RefreshDoneHandler(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        RecentActivityBinding recentActivityBinding = this.activity.binding;
        // If the binding has not been set yet, the call ends in an exception rather than
        // returning.
        if (recentActivityBinding != null) {
            recentActivityBinding.swipeRefresh.setRefreshing(false);
            return kotlin.Unit.INSTANCE;
        }
        ci.f_2.h("binding");
        throw null;
    }
}
