package app.selectfile;

/**
 * Creates a new, empty androidx.lifecycle.u_2 on each a() call; updateProgress posts the raw
 * progress count through progressLazy.
 */
public final class ProgressLiveDataFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ProgressLiveDataFactory INSTANCE = new ProgressLiveDataFactory();

    public ProgressLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
