/*
 * Returns a new, empty androidx.lifecycle.u_2 from every a() call; PdfViewModel wraps INSTANCE in
 * rh.e_2 as exportPathLive.
 */
package app.pdftool.actions;

public final class ExportPathFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ExportPathFactory INSTANCE = new ExportPathFactory();

    public ExportPathFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
