package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; updateProgress posts the percent
 * string, such as "37%", through progressTextLazy.
 */
public final class ProgressTextLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ProgressTextLiveDataFactory INSTANCE = new ProgressTextLiveDataFactory();

    public ProgressTextLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
