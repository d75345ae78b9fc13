package app.pickimage;

import androidx.lifecycle.u_2;

import bi.a_2;

import ci.g_2;

/**
 * Builds the empty image-list LiveData behind PickImageViewModel's imagesLazy holder.
 */
public final class ImagesLiveDataFactory extends g_2 implements a_2 {
    public static final ImagesLiveDataFactory INSTANCE = new ImagesLiveDataFactory();

    public ImagesLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
