package app.pdftool.actions;

/**
 * Builds a new androidx.lifecycle.u_2 on each a() call for pathPageCountLive, which
 * loadPageCountFromFile fills with the page count.
 */
public final class PathPageCountFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final PathPageCountFactory INSTANCE = new PathPageCountFactory();

    public PathPageCountFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
