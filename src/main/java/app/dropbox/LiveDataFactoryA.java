package app.dropbox;

/**
 * Creates an empty live data holder for {@link PdfFileViewModel}.
 */
public final class LiveDataFactoryA extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final LiveDataFactoryA INSTANCE = new LiveDataFactoryA();

    public LiveDataFactoryA() {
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
