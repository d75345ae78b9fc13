/*
 * Forwards ViewPager2 scroll progress to the indicator's page-change helper; the other ViewPager2
 * callbacks keep their inherited behavior.
 */
package app.dots;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2PageListener extends ViewPager2.OnPageChangeCallback {

    public final com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageChangeListener;

    public ViewPager2PageListener(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public final void onPageScrolled(int index, float position, int pixelOffset) {
        // The float argument is the fraction of the way to the next page; the pixel offset is
        // dropped.
        this.pageChangeListener.onPageScrolled(index, position);
    }
}
