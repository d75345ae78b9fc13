/*
 * Keeps at most one loaded rewarded ad in rewardedAd. loadRewardedAd requests an ad asynchronously
 * with the rewarded unit ID and stores it on success, or null on failure. RewardedAdCallback
 * clears the ad after it is used, triggers the reload and reads listener to notify the viewer.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zenlavo.pdfviewer.freepdfreader.R;

public final class RewardedAdManager {
    /**
     * Stays null until a load succeeds. The load callback and RewardedAdCallback both write this
     * field.
     */
    public RewardedAd rewardedAd;

    public static final String TAG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RewardedAdManager.class).getSimpleName();
    public RewardedAdListener listener;

    /**
     * Declares no methods; RewardedAdCallback casts it to a concrete type to use it.
     */
    public interface RewardedAdListener {
    }

    public final void loadRewardedAd(Context context) {
        AdRequest build = new AdRequest.Builder().build();

        String string = context.getString(R.string.id_admob_rewarded);
        // The anonymous callback writes the outer field, so whichever load finishes last decides
        // what rewardedAd holds.
        RewardedAd.load(context, string, build, new RewardedAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                Log.d(RewardedAdManager.TAG, error.toString());
                rewardedAd = null;
            }

            @Override
            public final void onAdLoaded(RewardedAd loadedAd) {
                Log.d(RewardedAdManager.TAG, "Ad was loaded.");
                rewardedAd = loadedAd;
            }
        });
    }


    public static final class SingletonHolder {
        public static final RewardedAdManager INSTANCE = new RewardedAdManager();
    }
}
