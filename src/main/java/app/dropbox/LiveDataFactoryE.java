/*
 * Each call to a() builds a separate androidx.lifecycle.u_2 with no arguments; the static INSTANCE
 * is the one shared supplier, and super(0) marks it as taking no arguments.
 */
package app.dropbox;

/**
 * Creates the live data behind {@link PdfFileViewModel#getPdfFileListLiveData()}.
 */
public final class LiveDataFactoryE extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final LiveDataFactoryE INSTANCE = new LiveDataFactoryE();

    public LiveDataFactoryE() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
