package app.pdftool.actions;

/**
 * Builds a new androidx.lifecycle.u_2 per a() call for progressPercentLive, to which
 * updateProgress passes strings like "25%".
 */
public final class ProgressPercentFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ProgressPercentFactory INSTANCE = new ProgressPercentFactory();

    public ProgressPercentFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
