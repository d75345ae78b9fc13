/*
 * Stateless zero-argument Kotlin lambda, shared through INSTANCE, whose a() returns a new u_2 per
 * call; SignatureViewModel hands it to the rh.e_2 behind savedLazy.
 */
package app.signature;

import androidx.lifecycle.u_2;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class SavedSignatureLiveDataInit extends Lambda implements a_2 {

    public static final SavedSignatureLiveDataInit INSTANCE = new SavedSignatureLiveDataInit();

    public SavedSignatureLiveDataInit() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
