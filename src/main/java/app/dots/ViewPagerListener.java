package app.dots;

// Page events are not forwarded to the given helper.
public final class ViewPagerListener implements androidx.viewpager.widget.ViewPager.f_2 {
    @Override
    public final void b(int index) {
    }

    @Override
    public final void a(int position) {
    }

    /**
     * The argument is discarded; no field keeps it.
     */
    public ViewPagerListener(vf.e_2 pageChangeListener) {}
}
