package app.pdftool.actions;

/**
 * Returns a fresh androidx.lifecycle.u_2 from every a() call; PdfViewModel wraps INSTANCE in
 * rh.e_2 as thumbnailReadyLive.
 */
public final class ThumbnailReadyFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ThumbnailReadyFactory INSTANCE = new ThumbnailReadyFactory();

    public ThumbnailReadyFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
