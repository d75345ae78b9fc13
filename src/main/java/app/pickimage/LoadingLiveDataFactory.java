package app.pickimage;

import androidx.lifecycle.u_2;

import bi.a_2;

import ci.g_2;

/**
 * Builds the empty loading-state LiveData behind PickImageViewModel's loadingLazy holder.
 */
public final class LoadingLiveDataFactory extends g_2 implements a_2 {
    public static final LoadingLiveDataFactory INSTANCE = new LoadingLiveDataFactory();

    public LoadingLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
