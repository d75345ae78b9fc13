/*
 * Turns each overridden RecyclerView adapter notification (full change, range change, insert,
 * remove, move) into a refresh call. Positions and counts are ignored because the dots are rebuilt
 * from the adapter's item count.
 */
package app.dots;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Holds the RefreshAction passed in; each a() call posts refreshDots to the indicator view.
     */
    public final bi.a_2<kotlin.Unit> refresh;

    public RecyclerDataObserver(RefreshAction refresh) {
        this.refresh = refresh;
    }

    @Override
    public final void onChanged() {
        this.refresh.a();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        this.refresh.a();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        this.onItemRangeChanged(positionStart, itemCount);
        this.refresh.a();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.refresh.a();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.refresh.a();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        this.refresh.a();
    }
}
