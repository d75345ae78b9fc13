package app.dots;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a ViewPager2 and holds at most one listener reference, replaced on each a() call.
 */
public final class ViewPager2Helper implements vf.a_2.a_3 {
    public final ViewPager2 pager;
    public ViewPager2PageListener listener;

    public ViewPager2Helper(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final int b() {
        return pager.getCurrentItem();
    }

    @Override
    public final void c(int index) {
        pager.b(index, true);
    }

    @Override
    public final int getCount() {
        RecyclerView.Adapter adapter = this.pager.getAdapter();
        // A pager with no adapter reports zero pages.
        return adapter != null ? adapter.c() : 0;
    }

    @Override
    public final boolean e() {
        ViewPager2 pager = this.pager;
        ci.f_2.e("<this>", pager);
        RecyclerView.Adapter adapter = pager.getAdapter();
        // True only when an adapter is set and it has at least one item.
        return (adapter != null ? adapter.c() : 0) > 0;
    }

    @Override
    public final void a(vf.e_2 onPageChangeListenerHelper) {
        ci.f_2.e("onPageChangeListenerHelper", onPageChangeListenerHelper);
        ViewPager2PageListener listener = new ViewPager2PageListener(onPageChangeListenerHelper);
        // Stored so d() can remove this same instance later.
        this.listener = listener;
        this.pager.x.a.add(listener);
    }

    @Override
    public final void d() {
        ViewPager2PageListener listener = this.listener;
        // If a() never ran, there is nothing to remove.
        if (listener != null) {
            this.pager.x.a.remove(listener);
        }

    }

}
