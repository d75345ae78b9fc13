package app.dots;

import java.util.ArrayList;

/**
 * Wraps a y1.b_2 pager and holds at most one listener reference, replaced on each a() call.
 */
public final class ViewPagerHelper implements vf.a_2.a_3 {
    public final y1.b_2 pager;
    public ViewPagerListener listener;

    public ViewPagerHelper(y1.b_2 pager) {
        this.pager = pager;
    }

    @Override
    public final int b() {
        return pager.getCurrentItem();
    }

    @Override
    public final void c(int index) {
        y1.b_2 pager = this.pager;
        pager.G = false;
        pager.g(index, false);
    }

    @Override
    public final int getCount() {
        y1.a_2 adapter = this.pager.getAdapter();
        // A pager with no adapter reports zero pages.
        return adapter != null ? adapter.a() : 0;
    }

    @Override
    public final boolean e() {
        y1.b_2 pager = this.pager;
        ci.f_2.e("<this>", pager);
        y1.a_2 adapter = pager.getAdapter();
        // True only when an adapter is set and it has at least one item.
        return (adapter != null ? adapter.a() : 0) > 0;
    }

    @Override
    public final void a(vf.e_2 onPageChangeListenerHelper) {
        ci.f_2.e("onPageChangeListenerHelper", onPageChangeListenerHelper);
        ViewPagerListener listener = new ViewPagerListener(onPageChangeListenerHelper);
        // Stored so d() can remove this same instance later.
        this.listener = listener;
        y1.b_2 pager = this.pager;
        // The pager's listener list is created lazily
        if (pager.S == null) {
            pager.S = new ArrayList<>();
        }
        pager.S.add(listener);
    }

    @Override
    public final void d() {
        ViewPagerListener listener = this.listener;
        if (listener != null) {
            // The list stays null until a() first runs, so it is checked before removing.
            ArrayList list = this.pager.S;
            if (list != null) {
                list.remove(listener);
            }
        }

    }
}
