/*
 * Implements the indicator's Pager interface over a classic ViewPager, delegating current-item
 * reads and writes to it and deriving counts from the adapter the pager holds when asked. Page
 * changes are routed through a ViewPagerListener that is created and registered on add, and
 * removal depends on the reference kept from the last add.
 */
package app.dots;

import java.util.ArrayList;

/**
 * Wraps a androidx.viewpager.widget.ViewPager pager and holds at most one listener reference, replaced on each a() call.
 */
public final class ViewPagerHelper implements com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager {
    public final androidx.viewpager.widget.ViewPager pager;
    public ViewPagerListener listener;

    public ViewPagerHelper(androidx.viewpager.widget.ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final int getCurrentItem() {
        return pager.getCurrentItem();
    }

    @Override
    public final void setCurrentItem(int index, boolean smoothScroll) {
        androidx.viewpager.widget.ViewPager pager = this.pager;
        pager.setCurrentItem(index, smoothScroll);
    }

    @Override
    public final int getCount() {
        androidx.viewpager.widget.PagerAdapter adapter = this.pager.getAdapter();
        // A pager without an adapter reports 0 pages, so isNotEmpty is false and isEmpty true;
        // with an adapter of 3 pages, getCount is 3 and isNotEmpty is true.
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public final boolean isEmpty() {
        return !isNotEmpty();
    }

    @Override
    public final boolean isNotEmpty() {
        androidx.viewpager.widget.ViewPager pager = this.pager;
        ci.f_2.e("<this>", pager);
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        return (adapter != null ? adapter.getCount() : 0) > 0;
    }

    @Override
    public final void addOnPageChangeListener(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper onPageChangeListenerHelper) {
        ci.f_2.e("onPageChangeListenerHelper", onPageChangeListenerHelper);
        ViewPagerListener listener = new ViewPagerListener(onPageChangeListenerHelper);
        // Overwrites any earlier reference, so after repeated adds the earlier listeners stay
        // attached to the pager.
        this.listener = listener;
        androidx.viewpager.widget.ViewPager pager = this.pager;
        pager.addOnPageChangeListener(listener);
    }

    @Override
    public final void removeOnPageChangeListener() {
        ViewPagerListener listener = this.listener;
        // Skips the call when nothing was added; the reference stays set after removal.
        if (listener != null) {
            this.pager.removeOnPageChangeListener(listener);
        }

    }
}
