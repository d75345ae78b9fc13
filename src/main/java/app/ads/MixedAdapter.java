package app.ads;

import android.database.Cursor;
import android.os.RemoteException;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.internal.ads.az;
import com.google.android.gms.internal.ads.j20;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

/**
 * Implements several interfaces in one class. kind selects what apply does; the other methods
 * ignore it.
 */
public final class MixedAdapter implements v7.m_2, r7.v_2.a_2, id.a_2.a_3, uc.a_2.a_3, h7.e_2 {
    public final int kind;

    public MixedAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg0) {
        Object asString;
        switch (this.kind) {
            // Every kind except 1 ends up here. The event is encoded as JSON and returned as UTF-8
            // bytes. An IOException is swallowed, so the bytes may hold partial or empty JSON.
            default:
                tc.b0_2 event = (tc.b0_2) arg0;
                dd.d_2 encoder = uc.a_2.a;
                StringWriter stringWriter = new StringWriter();
                try {
                    encoder.a(event, stringWriter);
                } catch (IOException unused) {
                }
                String json = stringWriter.toString();
                Charset charset = Charset.forName("UTF-8");
                byte[] bytes = json.getBytes(charset);
                return bytes;
            case 1:
                Cursor cursor = (Cursor) arg0;
                h7.b_2 encoding = r7.v_2.A;
                // Reads only the first column of the first row, boxed as a Long. An empty cursor
                // yields null.
                if (!cursor.moveToNext()) {
                    asString = null;
                } else {
                    asString = cursor.getLong(0);
                }
                return asString;
        }
    }

    @Override
    public final Object c(JsonReader reader) throws IOException {
        return uc.a_2.b(reader);
    }

    @Override
    public final void b(id.b_2 result) {
    }

    /**
     * If no reward item is attached or either call throws, the amount stays 0 and the type null.
     * The line is logged in every case, e.g. "Earn null and 0".
     */
    @Override
    public final void d(y2.c_2 rewardItem) {
        String str = null;
        int i = 0;
        az rewardItem2 = (az) rewardItem.w;
        if (rewardItem2 != null) {
            try {
                // lets the compiler accept the RemoteException catch
                if (false) {
                    throw (RemoteException) null;
                }
                i = rewardItem2.d();
            } catch (RemoteException e) {
                j20.h("Could not forward getAmount to RewardItem", e);
            }
        }
        if (rewardItem2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                str = rewardItem2.h();
            } catch (RemoteException e2) {
                j20.h("Could not forward getType to RewardItem", e2);
            }
        }
        String sb = "Earn " + str + " and " + i;
        Log.d(RewardedAdManager.TAG, sb);
    }
}
