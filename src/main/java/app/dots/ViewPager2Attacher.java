/*
 * Adapts DotsAttacher to ViewPager2, whose adapter is a RecyclerView.Adapter: changes are observed
 * through RecyclerDataObserver and paging goes through ViewPager2Helper.
 */
package app.dots;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2Attacher extends DotsAttacher<ViewPager2, RecyclerView.Adapter> {

    @Override
    public final RecyclerView.Adapter getAdapter(ViewPager2 attachable) {
        ci.f_2.e("attachable", attachable);
        // Null when no adapter is set, which makes attach throw.
        return attachable.getAdapter();
    }

    @Override
    public final void registerAdapterObserver(ViewPager2 attachable, RecyclerView.Adapter adapter, RefreshAction refresh) {
        ci.f_2.e("attachable", attachable);
        adapter.registerAdapterDataObserver(new RecyclerDataObserver(refresh));
    }

    @Override
    public final com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager createPager(ViewPager2 attachable, RecyclerView.Adapter adapter) {
        ci.f_2.e("attachable", attachable);
        // The adapter argument is unused; the helper re-reads the adapter from the pager on each
        // query.
        return new ViewPager2Helper(attachable);
    }
}
