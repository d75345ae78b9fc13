/*
 * Adapts DotsAttacher to the classic ViewPager and its PagerAdapter, observing data changes with a
 * DataSetObserver and exposing paging through ViewPagerHelper.
 */
package app.dots;

public final class ViewPagerAttacher extends DotsAttacher<androidx.viewpager.widget.ViewPager, androidx.viewpager.widget.PagerAdapter> {

    @Override
    public final androidx.viewpager.widget.PagerAdapter getAdapter(androidx.viewpager.widget.ViewPager attachable) {
        ci.f_2.e("attachable", attachable);
        // Null when no adapter is set yet; attach then throws before registering anything.
        return attachable.getAdapter();
    }

    @Override
    public final void registerAdapterObserver(androidx.viewpager.widget.ViewPager attachable, androidx.viewpager.widget.PagerAdapter adapter, RefreshAction refresh) {
        ci.f_2.e("attachable", attachable);
        AdapterDataObserver observer = new AdapterDataObserver(refresh);
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public final com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager createPager(androidx.viewpager.widget.ViewPager attachable, androidx.viewpager.widget.PagerAdapter adapter) {
        ci.f_2.e("attachable", attachable);
        // The adapter argument is unused because ViewPagerHelper re-reads the adapter from the
        // pager each time.
        return new ViewPagerHelper(attachable);
    }
}
