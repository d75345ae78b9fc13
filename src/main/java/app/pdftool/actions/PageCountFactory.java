package app.pdftool.actions;

/**
 * Returns a new androidx.lifecycle.u_2 per a() call for pageCountLive, where loadPageCount
 * publishes the Pdfium page count.
 */
public final class PageCountFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final PageCountFactory INSTANCE = new PageCountFactory();

    public PageCountFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
