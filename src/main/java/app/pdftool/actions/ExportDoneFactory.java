/*
 * Yields a new, empty androidx.lifecycle.u_2 for each a() call; PdfViewModel wraps INSTANCE in
 * rh.e_2 as exportDoneLive.
 */
package app.pdftool.actions;

public final class ExportDoneFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ExportDoneFactory INSTANCE = new ExportDoneFactory();

    public ExportDoneFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
