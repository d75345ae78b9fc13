/*
 * Shared no-argument factory whose a() returns a new u_2 on every call; PickImageViewModel builds
 * loadingLazy, holder of its loading flag, from it.
 */
package app.pickimage;

import androidx.lifecycle.u_2;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class LoadingLiveDataFactory extends Lambda implements a_2 {
    public static final LoadingLiveDataFactory INSTANCE = new LoadingLiveDataFactory();

    public LoadingLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
