package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; FileListViewModel passes INSTANCE
 * to rh.e_2 to build scanLiveData.
 */
public final class ScanLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ScanLiveDataFactory INSTANCE = new ScanLiveDataFactory();

    public ScanLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
