package app.recent;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;

/** Shows the recent screen's progress bar while a file is checked, hides it after. */
public final class LoadingStateHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentActivity activity;

    public LoadingStateHandler(RecentActivity recentActivity) {
        super(1);
        this.activity = recentActivity;
    }

    @Override
    public final Object c(Object obj) {
        this.activity.binding.progressBar.setVisibility(Boolean.TRUE.equals(obj) ? 0 : 8);
        return kotlin.Unit.INSTANCE;
    }
}
