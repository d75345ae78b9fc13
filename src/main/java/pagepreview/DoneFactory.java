/*
 * A zero-argument function whose a returns a new u_2; the view model wraps it in rh.e_2 to create
 * its done holder.
 */
package pagepreview;

import androidx.lifecycle.u_2;

import bi.a_2;
import kotlin.jvm.internal.Lambda;

public final class DoneFactory extends Lambda implements a_2 {
    public static final DoneFactory instance = new DoneFactory();

    public DoneFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2<>();
    }
}
