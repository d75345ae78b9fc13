package pagepreview;

import androidx.lifecycle.u_2;

import bi.a_2;
import ci.g_2;

/**
 * Builds the holder for imageValidity, returning a new empty instance on each call.
 */
public final class ValidityFactory extends g_2 implements a_2 {
    public static final ValidityFactory instance = new ValidityFactory();

    public ValidityFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2<>();
    }
}
