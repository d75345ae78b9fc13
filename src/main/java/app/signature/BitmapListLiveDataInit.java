package app.signature;

import androidx.lifecycle.u_2;

import bi.a_2;

import ci.g_2;

/**
 * Factory for bitmapsLazy. a() builds a new u_2 on each call.
 */
public final class BitmapListLiveDataInit extends g_2 implements a_2 {

    public static final BitmapListLiveDataInit INSTANCE = new BitmapListLiveDataInit();

    public BitmapListLiveDataInit() {
        super(0);
    }

    @Override
    public final Object a() {
        return new u_2();
    }
}
