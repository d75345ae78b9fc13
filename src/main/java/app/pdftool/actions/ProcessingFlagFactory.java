package app.pdftool.actions;

/**
 * Creates a fresh androidx.lifecycle.u_2 on every a() call; PdfViewModel wraps INSTANCE in rh.e_2
 * as processingLive.
 */
public final class ProcessingFlagFactory extends kotlin.jvm.internal.Lambda implements bi.a_2 {
    public static final ProcessingFlagFactory INSTANCE = new ProcessingFlagFactory();

    public ProcessingFlagFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
