/*
 * Implements the indicator's Pager interface over a ViewPager2, passing current-item reads and
 * writes straight through and computing counts from whatever adapter the pager holds at call time.
 * Scroll events reach the indicator through a ViewPager2PageListener that this class registers and
 * keeps a reference to for later removal.
 */
package app.dots;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2Helper implements com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator.Pager {
    public final ViewPager2 pager;
    public ViewPager2PageListener listener;

    public ViewPager2Helper(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final int getCurrentItem() {
        return pager.getCurrentItem();
    }

    @Override
    public final void setCurrentItem(int index, boolean smoothScroll) {
        pager.setCurrentItem(index, smoothScroll);
    }

    @Override
    public final int getCount() {
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        // A missing adapter counts as zero pages, so a pager without an adapter gives getCount 0
        // and isEmpty true.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public final boolean isEmpty() {
        return !isNotEmpty();
    }

    @Override
    public final boolean isNotEmpty() {
        ViewPager2 pager = this.pager;
        ci.f_2.e("<this>", pager);
        RecyclerView.Adapter adapter = pager.getAdapter();
        return (adapter != null ? adapter.getItemCount() : 0) > 0;
    }

    @Override
    public final void addOnPageChangeListener(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper onPageChangeListenerHelper) {
        ci.f_2.e("onPageChangeListenerHelper", onPageChangeListenerHelper);
        ViewPager2PageListener listener = new ViewPager2PageListener(onPageChangeListenerHelper);
        // Only the most recent listener is stored, so after a second add the first callback stays
        // registered and removeOnPageChangeListener can no longer reach it.
        this.listener = listener;
        this.pager.registerOnPageChangeCallback(listener);
    }

    @Override
    public final void removeOnPageChangeListener() {
        ViewPager2PageListener listener = this.listener;
        // Does nothing if no listener was ever added; the field is not cleared afterwards.
        if (listener != null) {
            this.pager.unregisterOnPageChangeCallback(listener);
        }

    }

}
