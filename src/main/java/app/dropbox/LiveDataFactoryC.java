package app.dropbox;

/**
 * Creates an empty live data holder for {@link PdfFileViewModel}.
 */
public final class LiveDataFactoryC extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final LiveDataFactoryC INSTANCE = new LiveDataFactoryC();

    public LiveDataFactoryC() {
        super(0);
    }

    /**
     * Returns a new empty holder on each call; nothing is cached between calls.
     */
    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
