package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; FileListViewModel reaches it
 * through sortLazy and getSortLiveData.
 */
public final class SortLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final SortLiveDataFactory INSTANCE = new SortLiveDataFactory();

    public SortLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
