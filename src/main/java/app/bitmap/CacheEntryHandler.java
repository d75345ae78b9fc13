/*
 * Serves several unrelated callback interfaces from one class. Each instance carries two untyped
 * slots, target and payload, and every method casts them to the types it needs, so only the
 * methods that match how the instance was built can run without a ClassCastException. The first
 * two constructors fill the same slots and differ only in argument order. The k1_2 constructor
 * fixes kind at 1 and fills payload from the binding, and no field changes after construction.
 */
package app.bitmap;

import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;
import android.util.Log;

import c8.k1_2;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.android.gms.internal.ads.bk_2;
import com.google.android.gms.internal.ads.cj2;
import com.google.android.gms.internal.ads.ft0;
import com.google.android.gms.internal.ads.ic2;
import com.google.android.gms.internal.ads.j20;
import com.google.android.gms.internal.ads.kn1;
import com.google.android.gms.internal.ads.lh0;
import com.google.android.gms.internal.ads.lo1;
import com.google.android.gms.internal.ads.mo1;
import com.google.android.gms.internal.ads.ms0;
import com.google.android.gms.internal.ads.r4_2;
import com.google.android.gms.internal.ads.ri2;
import com.google.android.gms.internal.ads.sq1;
import com.google.android.gms.internal.ads.vb0;
import com.google.android.gms.internal.ads.w41;
import com.google.android.gms.internal.ads.wb2;
import com.google.android.gms.internal.ads.wi2;
import com.google.android.gms.internal.ads.xi2;

import java.io.File;
import java.io.IOException;

public final class CacheEntryHandler implements ResourceEncoder, sq1, w41, xi2 {
    // Selects which behaviour this shared handler serves; 1 makes toString return the payload
    public final int kind;
    public final Object target;
    public final Object payload;

    public CacheEntryHandler(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Creates an empty file named by payload inside the directory field b of the store held in
     * target. A file that already exists is left as it is, and an IOException is logged rather
     * than thrown.
     */
    public final void createMarkerFile() {
        Object payload = this.payload;
        try {
            wc.e_2 store = (wc.e_2) this.target;
            String name = (String) payload;
            store.getClass();
            new File(store.b, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) payload, e);
        }
    }

    @Override
    public mo1 b(int type, lh0 buffer, int[] ids) {
        ri2 params = (ri2) this.payload;
        String adUnit = (String) this.target;
        lo1 spec = cj2.j;
        kn1 builder = new kn1();
        // The loop body runs only for index 0, so exactly one wi2 is added and ids must hold at
        // least one element; getClass on buffer throws NullPointerException at once when buffer is
        // null.
        for (int index = 0; ; index++) {
            buffer.getClass();
            if (index <= 0)
                builder.t(new wi2(type, buffer, index, params, ids[index], adUnit));
            else break;
        }
        return builder.x();
    }

    @Override
    public void c(Object loader, r4_2 listener) {
        ic2 request = (ic2) this.payload;
        vb0 unit = (vb0) this.target;
        ((wb2) loader).k(unit, new bk_2(listener, request.z));
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // Unwraps the Bitmap from the BitmapDrawable in the resource and hands it, with the
        // BitmapPool in payload, to the ResourceEncoder in target, which also answers
        // getEncodeStrategy.
        Resource resource = (Resource) data;
        return ((ResourceEncoder) this.target).encode(new PdfNativeText(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.payload), file, options);
    }

    @Override
    public void h(Object result) {
        ((ms0) result).E = true;
        ((ft0) this.target).y.c((String) this.payload);
    }

    @Override
    public String toString() {
        switch (kind) {
            // The payload may be null here when the binding call failed in the k1_2 constructor.
            case 1: return (String) payload;
            default: return super.toString();
        }
    }

    public CacheEntryHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public CacheEntryHandler(k1_2 binding) {
        this.kind = 1;
        this.target = binding;
        String adUnitId;
        // A RemoteException from the binding is logged and leaves payload null instead of failing
        // construction.
        try {
            adUnitId = binding.d();
        } catch (RemoteException e) {
            j20.e("", e);
            adUnitId = null;
        }
        this.payload = adUnitId;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.target).getEncodeStrategy(options);
    }

    @Override
    public void r(Throwable e) {
    }
}
