/*
 * Yields a new, empty androidx.lifecycle.u_2 for each a() call; PdfViewModel wraps INSTANCE in
 * rh.e_2 as exportErrorLive.
 */
package app.pdftool.actions;

public final class ExportErrorFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ExportErrorFactory INSTANCE = new ExportErrorFactory();

    public ExportErrorFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
