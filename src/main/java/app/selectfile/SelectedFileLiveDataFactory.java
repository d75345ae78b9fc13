package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; publishResult posts the picked
 * file here when requestCode is 999.
 */
public final class SelectedFileLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final SelectedFileLiveDataFactory INSTANCE = new SelectedFileLiveDataFactory();

    public SelectedFileLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
