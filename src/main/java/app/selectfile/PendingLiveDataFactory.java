package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; FileListViewModel passes INSTANCE
 * to rh.e_2 to build pendingLiveData.
 */
public final class PendingLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final PendingLiveDataFactory INSTANCE = new PendingLiveDataFactory();

    public PendingLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
