/*
 * Forwards a PagerAdapter's data-set change callback to a RefreshAction, so each change queues a
 * redraw of the dots indicator.
 */
package app.dots;

import android.database.DataSetObserver;

public final class AdapterDataObserver extends DataSetObserver {
    public final bi.a_2<kotlin.Unit> refresh;

    @Override
    public final void onChanged() {
        super.onChanged();
        this.refresh.a();
    }

    public AdapterDataObserver(RefreshAction refresh) {
        this.refresh = refresh;
    }
}
