/*
 * Stops RecentPdfFragment's swipe-refresh spinner whenever a value arrives; the Boolean is never
 * read, so true and false both stop it.
 */
package app.pdf.main;

import app.ui.binding.RecentFilesBinding;

public final class RefreshStopHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentPdfFragment fragment;

    public RefreshStopHandler(RecentPdfFragment recentPdfFragment) {
        super(1);
        this.fragment = recentPdfFragment;
    }

    @Override
    public final Object c(Object obj) {
        Boolean refreshed = (Boolean) obj;
        RecentFilesBinding recentFilesBinding = this.fragment.binding;
        // Relies on the fragment's binding being set when the value is delivered.
        ci.f_2.b(recentFilesBinding);
        recentFilesBinding.swipeRefresh.setRefreshing(false);
        return kotlin.Unit.INSTANCE;
    }
}
