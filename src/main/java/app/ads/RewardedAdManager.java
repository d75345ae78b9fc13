package app.ads;

import android.content.Context;
import android.util.Log;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * Holds at most one loaded rewarded ad. rewardedAd stays null until a load succeeds and goes back
 * to null when a load fails.
 */
public final class RewardedAdManager {
    public m8.b_2 rewardedAd;

    public static final String TAG = ci.o.a(RewardedAdManager.class).getSimpleName();
    public RewardedAdListener listener;

    public interface RewardedAdListener {
    }

    public final void loadRewardedAd(Context context) {
        v7.e_2 build = new v7.e_2(new v7.e_2.a_2());

        String string = context.getString(R.string.id_admob_rewarded);
        // Each call starts a new load. A later success replaces any ad already held.
        m8.b_2.b(context, string, build, new m8.c_2() {
            @Override
            public final void h(v7.j_2 error) {
                Log.d(RewardedAdManager.TAG, error.toString());
                rewardedAd = null;
            }

            @Override
            public final void i(Object item) {
                m8.b_2 loadedAd = (m8.b_2) item;
                Log.d(RewardedAdManager.TAG, "Ad was loaded.");
                rewardedAd = loadedAd;
            }
        });
    }


    public static final class SingletonHolder {
        public static final RewardedAdManager INSTANCE = new RewardedAdManager();
    }
}
