/*
 * Stateless zero-argument Kotlin lambda, shared through INSTANCE, whose a() returns a new u_2 on
 * each call; SignatureViewModel hands it to the rh.e_2 behind bitmapsLazy.
 */
package app.signature;

import androidx.lifecycle.u_2;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class BitmapListLiveDataInit extends Lambda implements a_2 {

    public static final BitmapListLiveDataInit INSTANCE = new BitmapListLiveDataInit();

    public BitmapListLiveDataInit() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
