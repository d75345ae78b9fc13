/*
 * Packs many small callbacks into one class. The kind value set by the constructor picks the
 * branch in h, g and r, and payload holds the object each branch casts and acts on. The other
 * methods ignore kind and cast payload directly, so an instance must be built with the payload
 * type its caller's method expects, or a ClassCastException follows. Success and failure for the
 * same kind arrive as pairs through h and r.
 */
package app.support.registry;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import c8.d4_2;
import c8.t1_2;

import com.google.android.gms.internal.ads.ay;
import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.br1;
import com.google.android.gms.internal.ads.cf0;
import com.google.android.gms.internal.ads.cx1;
import com.google.android.gms.internal.ads.dw0;
import com.google.android.gms.internal.ads.he0;
import com.google.android.gms.internal.ads.ii_2;
import com.google.android.gms.internal.ads.ki0;
import com.google.android.gms.internal.ads.kx1;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.rh_2;
import com.google.android.gms.internal.ads.sh_2;
import com.google.android.gms.internal.ads.sq1;
import com.google.android.gms.internal.ads.ta1;
import com.google.android.gms.internal.ads.tk2;
import com.google.android.gms.internal.ads.wk2;
import com.google.android.gms.internal.ads.xu0;
import com.google.android.gms.internal.ads.xx;
import com.google.android.gms.internal.ads.xy;
import com.google.android.gms.internal.ads.yu0;

import e8.w_2;
import e8.y0_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import x9.i_2;
import x9.l_2;

import yc.h_2;

public final class MultiTypeCallback implements m7.b_2, sq1, ki0, ng_2, xu0, ta1, kx1, tk2, x9.a_2 {
    public final Object payload;
    /**
     * Read only by the switches in h, g and r; the constructors set 0, 8 or 11, or whatever value
     * the two-argument form receives.
     */
    public final int kind;

    @Override
    public final Object i(i_2 task) {
        ArrayList arrayList = new ArrayList();
        // The payload must be a Collection; l_2.e gets a fresh copy, so later changes to the
        // payload do not reach it.
        arrayList.addAll((Collection) this.payload);
        return l_2.e(arrayList);
    }

    @Override
    public final br1 k(ay adRequest) {
        return ((dw0) ((yu0) this.payload).c.b()).C4(adRequest.C);
    }

    @Override
    public final void j(rh_2 builder) {
        builder.h();
        sh_2.H((sh_2) builder.w, (ii_2) this.payload);
    }

    /**
     * Kind 8 falls into the default branches of h and r, which cast payload to xx.
     */
    public MultiTypeCallback(xx client) {
        this.kind = 8;
        this.payload = client;
    }

    public MultiTypeCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiTypeCallback(cx1 key) throws GeneralSecurityException {
        this.kind = 11;
        // The key is kept only when e5.a_2.K(1) is true; otherwise construction fails with
        // GeneralSecurityException.
        if (!e5.a_2.K(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.payload = key;
    }

    @Override
    public final void b(n6.a_2 wrapper) {
        // Here the payload must be a WindowManager, and its default display goes to wk2.a together
        // with the wrapper's w field.
        Display defaultDisplay = ((WindowManager) this.payload).getDefaultDisplay();
        wk2.a((wk2) wrapper.w, defaultDisplay);
    }

    @Override
    public final void a() {
    }

    public final yc.b_2 parseSettings(JSONObject settingsJson) throws JSONException {
        yc.e_2 dataBundleBuilder;
        int settingsVersion = settingsJson.getInt("settings_version");
        // Only settings_version 3 uses h_2. Any other version, for example 2, logs that number and
        // falls back to yc.a_2. A missing or non-integer settings_version throws JSONException
        // before either branch runs.
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            dataBundleBuilder = new yc.a_2();
        } else {
            dataBundleBuilder = new h_2();
        }
        return dataBundleBuilder.a((ud.b_2) this.payload, settingsJson);
    }

    @Override
    public final void h(Object result) {
        switch (this.kind) {
            // Kind 2 records the outcome in the delegate's AtomicInteger, with 1 here and -1 in r.
            case 2:
                b30 delegate = (b30) this.payload;
                ((AtomicInteger) delegate.w).set(1);
                return;
            case 3:
                // Kind 3 reports true through owner.f.c0 here and false in r.
                he0 owner = (he0) this.payload;
                ay adError = (ay) result;
                owner.f.c0(true);
                return;
            // Kind 4 acts only on success; r returns without doing anything for this kind.
            case 4:
                Object obj = this.payload;
                ((cf0) obj).q.a();
                return;
            // Every other kind, including 0, 8 and 11, treats the payload as an xx and the result
            // as a ParcelFileDescriptor. A RemoteException from the client is logged and not
            // rethrown.
            default:
                Object obj1 = this.payload;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) result;
                try {
                    // Keeps the RemoteException handler valid for the compiler.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((xx) obj1).f0(parcelFileDescriptor);
                } catch (RemoteException e) {
                    y0_2.l("Service can't call client", e);
                }
                return;
        }
    }

    @Override
    public final void g(Object listener) {
        switch (this.kind) {
            // Kind 5 hands the xy payload to a bq listener, and every other kind hands a d4_2
            // payload to a t1_2 listener.
            case 5:
                bq bqListener = (bq) listener;
                xy xyVar = (xy) this.payload;
                bqListener.C0(xyVar);
                return;
            default:
                t1_2 target = (t1_2) listener;
                d4_2 config = (d4_2) this.payload;
                target.q2(config);
                return;
        }
    }

    @Override
    public final void r(Throwable error) {
        switch (this.kind) {
            case 2:
                b30 delegate = (b30) this.payload;
                ((AtomicInteger) delegate.w).set(-1);
                return;
            case 3:
                he0 owner = (he0) this.payload;
                owner.f.c0(false);
                return;
            case 4:
                return;
            // The error is converted by w_2.r before it reaches j0, and a RemoteException is only
            // logged, as in h.
            default:
                Object obj = this.payload;
                try {
                    // Keeps the RemoteException handler valid for the compiler.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((xx) obj).j0(w_2.r(error));
                } catch (RemoteException e) {
                    y0_2.l("Service can't call client", e);
                }
                return;
        }
    }

    public MultiTypeCallback() {
        this.kind = 0;
        // Kind 0 starts with an empty list as payload, which is what i copies.
        this.payload = new ArrayList();
    }

    @Override
    public final Object get() {
        // Here the payload is a qh.a_2 whose get() yields a Context. A null package name raises
        // NullPointerException instead of being returned.
        String packageName = ((Context) ((qh.a_2) this.payload).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }
}
