package app.pdftool.actions;

/**
 * Yields a new, empty androidx.lifecycle.u_2 for each a() call; PdfViewModel wraps INSTANCE in
 * rh.e_2 as shareReadyLive.
 */
public final class ShareReadyFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ShareReadyFactory INSTANCE = new ShareReadyFactory();

    public ShareReadyFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
