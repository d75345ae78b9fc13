/*
 * Satisfies ViewPager's page-change listener contract with empty scroll, selection and
 * scroll-state callbacks, so registering one changes nothing on screen.
 */
package app.dots;

// Page events are not forwarded to the given helper.
public final class ViewPagerListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    }

    public ViewPagerListener(com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper pageChangeListener) {}
}
