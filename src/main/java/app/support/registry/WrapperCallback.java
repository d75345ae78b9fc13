/*
 * Serves several callbacks and helpers in one class. The kind value fixed at construction decides
 * what target and extra hold and which branch h and r take. The Map constructor (kind 10) pairs
 * with the default branch of h, which calls c0 with "sendMessageToNativeJs" and that map. The
 * a30/z20 constructor (kind 6) pairs with the kind-6 branches. The int constructor prepares
 * buffers or a lookup map that putEntries fills while holding the map's lock.
 */
package app.support.registry;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a30;
import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.h41;
import com.google.android.gms.internal.ads.j20;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.p80;
import com.google.android.gms.internal.ads.sq1;
import com.google.android.gms.internal.ads.z20;
import com.google.android.gms.internal.ads.zm0;
import com.google.android.gms.internal.auth.c0_2;
import com.google.android.gms.internal.auth.r1;
import com.google.android.gms.internal.auth.w0;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import z5.k_2;

public class WrapperCallback implements q8.e_2, sq1, b70, h41 {
    public Object target;
    public Object extra;
    public final int kind;

    public WrapperCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    public WrapperCallback(Map map) {
        this.kind = 10;
        this.target = "sendMessageToNativeJs";
        this.extra = map;
    }

    @Override
    public void d(boolean originalUrl) {
        zm0 validator = (zm0) this.target;
        Map extras = (Map) this.extra;
        validator.getClass();
        HashMap map = new HashMap();
        map.put("messageType", "validatorHtmlLoaded");
        map.put("id", (String) extras.get("id"));
        validator.b.b(map);
    }

    public final void sendErrorEvent(String error) {
        try {
            // Extra is read as the action name. The event is dispatched only when target is
            // non-null, and a JSONException is logged, not thrown.
            JSONObject json = new JSONObject().put("message", error).put("action", (String) this.extra);
            mr view = (a60) this.target;
            if (view != null) {
                view.r("onError", json);
            }
        } catch (JSONException e) {
            j20.e("Error occurred while dispatching error event.", e);
        }
    }

    public final void sendSizeChanged(int x, int y, int width, int height) {
        // Unlike sendErrorEvent, there is no null check here, so target must already be an a60.
        try {
            JSONObject size = new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
            ((a60) this.target).r("onSizeChanged", size);
        } catch (JSONException e) {
            j20.e("Error occurred while dispatching size change.", e);
        }
    }

    @Override
    public final Object a(IBinder iBinder) throws RemoteException, IOException, q8.a_2 {
        r1 service;
        int i = w0.w;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
            // A binder from the same process yields its own r1; any other binder is wrapped in
            // c0_2.
            if (queryLocalInterface instanceof r1) {
                service = (r1) queryLocalInterface;
            } else {
                service = new c0_2(iBinder);
            }
        }
        Bundle result = service.f2((Bundle) this.extra, (String) this.target);
        // A null Bundle is logged and ends in IOException. A Bundle whose booleanResult is false
        // throws q8.a_2 carrying its Error string, and only a true result returns null.
        if (result != null) {
            String[] names = q8.f_2.a;
            String string = result.getString("Error");
            if (!result.getBoolean("booleanResult")) {
                throw new q8.a_2(string);
            }
            return null;
        }
        q8.f_2.c.c("Service call returned null.", new Object[0]);
        throw new IOException("Service unavailable.");
    }

    @Override
    public final void h(Object processed) {
        switch (this.kind) {
            // Kind 6 forwards the result to the a30 listener. Every other kind expects processed
            // to be an a60, target a String and extra a Map.
            case 6:
                a30 target = (a30) this.target;
                target.g(processed);
                return;
            default:
                ((a60) processed).c0((String) this.target, (Map) this.extra);
                return;
        }
    }

    @Override
    public final void r(Throwable t) {
        switch (this.kind) {
            // Kind 6 calls the z20 held in extra when a failure arrives; every other kind ignores
            // failures.
            case 6:
                ((z20) this.extra).a();
                return;
            default:
                return;
        }
    }

    @Override
    public final void g(Object listener) {
    }

    public WrapperCallback(p80 context) {
        this.kind = 7;
        this.target = context;
    }

    public WrapperCallback(a30 listener, z20 timeout) {
        this.kind = 6;
        this.target = listener;
        this.extra = timeout;
    }

    public WrapperCallback(int i) {
        this.kind = i;
        // Kind 3 gets a 512-byte initial buffer with a DataOutputStream writing into it, and kind
        // 4 leaves both fields null. Any other kind gets an AtomicReference and an empty q.b_2
        // map.
        if (i != 3) {
            if (i != 4) {
                this.target = new AtomicReference();
                this.extra = new q.b_2();
                return;
            }
            return;
        }
        this.target = new ByteArrayOutputStream(512);
        this.extra = new DataOutputStream((ByteArrayOutputStream) this.target);
    }

    public final void putEntries(Class dataClass, Class resourceClass, Class transcodeClass, List list) {
        // This locks on the map itself, so extra must already hold a q.b_2, as the int constructor
        // gives for kinds other than 3 and 4.
        synchronized ((q.b_2) this.extra) {
            ((q.b_2) this.extra).put(new k_2(dataClass, resourceClass, transcodeClass), list);
        }
    }
}
