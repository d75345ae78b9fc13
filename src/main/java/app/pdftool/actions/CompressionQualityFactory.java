/*
 * Returns a fresh androidx.lifecycle.u_2 from each a() call for PdfViewModel's
 * compressionQualityLive, which loadFileForCompression fills from preferences.
 */
package app.pdftool.actions;

public final class CompressionQualityFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final CompressionQualityFactory INSTANCE = new CompressionQualityFactory();

    public CompressionQualityFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
