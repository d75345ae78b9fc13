package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; publishResult posts the picked
 * file here for any requestCode except 999.
 */
public final class SelectionLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final SelectionLiveDataFactory INSTANCE = new SelectionLiveDataFactory();

    public SelectionLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
