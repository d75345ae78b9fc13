package androidx.recyclerview.widget;

/** DiffUtil under the name the decompiled code calls: a(callback) is calculateDiff. */
public final class k_2 {
    private k_2() {
    }

    public static DiffUtil.DiffResult a(DiffUtil.Callback callback) {
        return DiffUtil.calculateDiff(callback);
    }

    /** DiffUtil.Callback: a = areContentsTheSame, b = areItemsTheSame, c = new list size, d = old list size. */
    public abstract static class b_2 extends DiffUtil.Callback {
        public abstract boolean a(int oldItemPosition, int newItemPosition);

        public abstract boolean b(int oldItemPosition, int newItemPosition);

        public abstract int c();

        public abstract int d();

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return a(oldItemPosition, newItemPosition);
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return b(oldItemPosition, newItemPosition);
        }

        @Override
        public final int getNewListSize() {
            return c();
        }

        @Override
        public final int getOldListSize() {
            return d();
        }
    }
}
