/*
 * Builds a new, empty androidx.lifecycle.u_2 on every a() call; PdfViewModel gives INSTANCE to
 * rh.e_2 as bytesPageCountLive.
 */
package app.pdftool.actions;

public final class BytesPageCountFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final BytesPageCountFactory INSTANCE = new BytesPageCountFactory();

    public BytesPageCountFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
