package app.googledrive;

import bi.a_2;
import ci.g_2;

/**
 * Supplies the holder behind error; each call yields a new instance.
 */
public final class ErrorLiveDataFactory extends g_2 implements a_2 {
    public static final ErrorLiveDataFactory INSTANCE = new ErrorLiveDataFactory();

    public ErrorLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
