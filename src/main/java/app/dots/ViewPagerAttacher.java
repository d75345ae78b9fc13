package app.dots;

public final class ViewPagerAttacher extends DotsAttacher<y1.b_2, y1.a_2> {

    @Override
    public final y1.a_2 getAdapter(y1.b_2 attachable) {
        ci.f_2.e("attachable", attachable);
        return attachable.getAdapter();
    }

    @Override
    public final void registerAdapterObserver(y1.b_2 attachable, y1.a_2 adapter, RefreshAction refresh) {
        ci.f_2.e("attachable", attachable);
        AdapterDataObserver observer = new AdapterDataObserver(refresh);
        // Each attach adds another observer to the adapter.
        adapter.a.registerObserver(observer);
    }

    @Override
    public final vf.a_2.a_3 createPager(y1.b_2 attachable, y1.a_2 adapter) {
        ci.f_2.e("attachable", attachable);
        // The adapter argument is unused; the helper asks the pager for it each time.
        return new ViewPagerHelper(attachable);
    }
}
