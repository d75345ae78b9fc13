package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; FileListViewModel passes INSTANCE
 * to rh.e_2 to build renameLiveData.
 */
public final class RenameLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final RenameLiveDataFactory INSTANCE = new RenameLiveDataFactory();

    public RenameLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
