package app.pdftool.actions;

/**
 * Creates a fresh androidx.lifecycle.u_2 on each a() call; PdfViewModel wraps INSTANCE in rh.e_2
 * as loadingStateLive.
 */
public final class LoadingStateFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final LoadingStateFactory INSTANCE = new LoadingStateFactory();

    public LoadingStateFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
