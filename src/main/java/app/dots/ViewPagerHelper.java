package app.dots;

import java.util.ArrayList;

/**
 * Wraps a androidx.viewpager.widget.ViewPager pager and holds at most one listener reference, replaced on each a() call.
 */
public final class ViewPagerHelper implements vf.a_2.a_3 {
    public final androidx.viewpager.widget.ViewPager pager;
    public ViewPagerListener listener;

    public ViewPagerHelper(androidx.viewpager.widget.ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final int b() {
        return pager.getCurrentItem();
    }

    @Override
    public final void c(int index) {
        androidx.viewpager.widget.ViewPager pager = this.pager;
        pager.G = false;
        pager.g(index, false);
    }

    @Override
    public final int getCount() {
        androidx.viewpager.widget.PagerAdapter adapter = this.pager.getAdapter();
        // A pager with no adapter reports zero pages.
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public final boolean e() {
        androidx.viewpager.widget.ViewPager pager = this.pager;
        ci.f_2.e("<this>", pager);
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        // True only when an adapter is set and it has at least one item.
        return (adapter != null ? adapter.getCount() : 0) > 0;
    }

    @Override
    public final void a(vf.e_2 onPageChangeListenerHelper) {
        ci.f_2.e("onPageChangeListenerHelper", onPageChangeListenerHelper);
        ViewPagerListener listener = new ViewPagerListener(onPageChangeListenerHelper);
        // Stored so d() can remove this same instance later.
        this.listener = listener;
        androidx.viewpager.widget.ViewPager pager = this.pager;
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
