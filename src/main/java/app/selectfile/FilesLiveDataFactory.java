package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; FileListViewModel reaches it
 * through filesLazy and getFilesLiveData.
 */
public final class FilesLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final FilesLiveDataFactory INSTANCE = new FilesLiveDataFactory();

    public FilesLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
