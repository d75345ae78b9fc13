package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; publishResult and resetState post
 * false through loadingLazy.
 */
public final class LoadingLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final LoadingLiveDataFactory INSTANCE = new LoadingLiveDataFactory();

    public LoadingLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
