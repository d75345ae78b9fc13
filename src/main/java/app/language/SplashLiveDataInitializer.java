/*
 * Supplies a new u_2 on each call to a(); SplashViewModel wraps the shared INSTANCE in rh.e_2 and
 * stores the result as loading.
 */
package app.language;

import androidx.lifecycle.u_2;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class SplashLiveDataInitializer extends Lambda implements a_2 {
    public static final SplashLiveDataInitializer INSTANCE = new SplashLiveDataInitializer();

    public SplashLiveDataInitializer() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
