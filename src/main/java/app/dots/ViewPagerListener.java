package app.dots;

// Page events are not forwarded to the given helper.
public final class ViewPagerListener implements y1.b_2.f_2 {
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
