/*
 * Ignores the value it receives and jumps the binding's recyclerView to position 0, the first
 * item, using scrollToPosition, which moves without a smooth scroll animation.
 */
package app.recent;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

import app.ui.binding.RecentActivityBinding;

/**
 * Scrolls the recent files list back to the first position.
 */
public final class ScrollToTopHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final RecentActivity activity;

    public ScrollToTopHandler(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        RecentActivityBinding recentActivityBinding = this.activity.binding;
        // The activity's binding must already be set; otherwise the call ends in an exception.
        if (recentActivityBinding != null) {
            recentActivityBinding.recyclerView.scrollToPosition(0);
            this.activity.getViewModel().getClass();
            return kotlin.Unit.INSTANCE;
        }
        ci.f_2.h("binding");
        throw null;
    }
}
