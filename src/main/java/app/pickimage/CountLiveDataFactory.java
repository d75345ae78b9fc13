/*
 * Stateless no-argument factory with one shared instance; each call to a() returns a new u_2,
 * which PickImageViewModel uses for the selected count.
 */
package app.pickimage;

import androidx.lifecycle.u_2;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class CountLiveDataFactory extends Lambda implements a_2 {
    public static final CountLiveDataFactory INSTANCE = new CountLiveDataFactory();

    public CountLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
