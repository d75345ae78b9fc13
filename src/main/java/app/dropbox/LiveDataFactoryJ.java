/*
 * Each a() call hands back a fresh androidx.lifecycle.u_2 made with no arguments; INSTANCE is the
 * shared supplier, and super(0) records that it takes no arguments.
 */
package app.dropbox;

/**
 * Creates the live data behind {@link PdfFileViewModel#getRefreshingLiveData()}.
 */
public final class LiveDataFactoryJ extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final LiveDataFactoryJ INSTANCE = new LiveDataFactoryJ();

    public LiveDataFactoryJ() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
