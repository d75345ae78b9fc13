package app.dots;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every adapter notification triggers the same full refresh, whatever its range or payload.
 */
public final class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {

    public final bi.a_2<kotlin.Unit> refresh;

    public RecyclerDataObserver(RefreshAction refresh) {
        this.refresh = refresh;
    }

    @Override
    public final void a() {
        this.refresh.a();
    }

    @Override
    public final void b() {
        this.refresh.a();
    }

    @Override
    public final void c(int positionStart, int itemCount, Object payload) {
        this.b();
        this.refresh.a();
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        this.refresh.a();
    }

    @Override
    public final void e(int positionStart, int itemCount) {
        this.refresh.a();
    }

    @Override
    public final void f(int fromPosition, int itemCount) {
        // Position arguments are ignored; a move refreshes the whole indicator.
        this.refresh.a();
    }
}
