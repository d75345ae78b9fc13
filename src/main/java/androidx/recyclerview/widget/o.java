package androidx.recyclerview.widget;

/** ItemTouchHelper under the name the decompiled code uses for its drag callbacks. */
public final class o {
    private o() {
    }

    /**
     * ItemTouchHelper.Callback for drag-to-reorder lists and grids: every direction drags, nothing
     * swipes. e = onMove, f(actionState) = onSelectedChanged, g(holder) = onSwiped.
     */
    public abstract static class g_2 extends ItemTouchHelper.Callback {
        public abstract boolean e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void f(int actionState);

        public abstract void g(RecyclerView.ViewHolder viewHolder);

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return e(recyclerView, viewHolder, target);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            f(actionState);
        }

        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            g(viewHolder);
        }
    }
}
