/*
 * Each call to a() returns a new androidx.lifecycle.u_2 built with no arguments; INSTANCE is
 * shared, and super(0) declares the zero-argument arity that a() has.
 */
package app.dropbox;

/**
 * Creates the live data behind {@link PdfFileViewModel#getPdfFilesLiveData()}.
 */
public final class LiveDataFactoryD extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final LiveDataFactoryD INSTANCE = new LiveDataFactoryD();

    public LiveDataFactoryD() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
