/*
 * Shared no-argument factory whose a() creates a new u_2 on each call; PickImageViewModel's
 * imagesLazy uses it for the image list.
 */
package app.pickimage;

import androidx.lifecycle.u_2;

import bi.a_2;

import kotlin.jvm.internal.Lambda;

public final class ImagesLiveDataFactory extends Lambda implements a_2 {
    public static final ImagesLiveDataFactory INSTANCE = new ImagesLiveDataFactory();

    public ImagesLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
