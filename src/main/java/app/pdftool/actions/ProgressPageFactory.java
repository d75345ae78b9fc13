package app.pdftool.actions;

/**
 * Builds a new androidx.lifecycle.u_2 per a() call for progressPageLive, to which updateProgress
 * passes the current page number.
 */
public final class ProgressPageFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ProgressPageFactory INSTANCE = new ProgressPageFactory();

    public ProgressPageFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
