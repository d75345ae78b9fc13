package app.ads;

import android.database.Cursor;
import android.os.RemoteException;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

/**
 * Implements several interfaces in one class. kind selects what apply does; the other methods
 * ignore it.
 */
public final class MixedAdapter implements OnUserEarnedRewardListener {
    public final int kind;

    public MixedAdapter(int kind) {
        this.kind = kind;
    }

    /* R8-merged datatransport / Firebase JSON-encoder internals that no app code reaches.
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
    */

    /**
     * If no reward item is attached or either call throws, the amount stays 0 and the type null.
     * The line is logged in every case, e.g. "Earn null and 0".
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        String str = null;
        int i = 0;
        RewardItem rewardItem2 = rewardItem;
        if (rewardItem2 != null) {
            try {
                // lets the compiler accept the RemoteException catch
                if (false) {
                    throw (RemoteException) null;
                }
                i = rewardItem2.getAmount();
            } catch (RemoteException e) {
                Log.w(RewardedAdManager.TAG, "Could not forward getAmount to RewardItem", e);
            }
        }
        if (rewardItem2 != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                str = rewardItem2.getType();
            } catch (RemoteException e2) {
                Log.w(RewardedAdManager.TAG, "Could not forward getType to RewardItem", e2);
            }
        }
        String sb = "Earn " + str + " and " + i;
        Log.d(RewardedAdManager.TAG, sb);
    }
}
