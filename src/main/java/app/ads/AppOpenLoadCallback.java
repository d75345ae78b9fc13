/*
 * Receives the result of loading the launch interstitial. On success the ad is stored in
 * AppOpenAdLoader; on failure the error is logged and the ad is cleared. Either way the stored
 * BooleanCallbackAction runs, so the caller continues whether or not an ad arrived.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AppOpenLoadCallback extends InterstitialAdLoadCallback {
    public final AppOpenAdLoader loader;
    public final bi.a_2<kotlin.Unit> onLoaded;

    public AppOpenLoadCallback(AppOpenAdLoader appOpenAdLoader, BooleanCallbackAction booleanCallbackAction) {
        this.loader = appOpenAdLoader;
        this.onLoaded = booleanCallbackAction;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(AppOpenAdLoader.TAG, loadAdError.toString());
        AppOpenAdLoader appOpenAdLoader = this.loader;
        // The ad is cleared so that an ad from an earlier load is not shown after this failure.
        appOpenAdLoader.appOpenAd = null;
        this.onLoaded.a();
    }

    @Override
    public final void onAdLoaded(InterstitialAd appOpenAd) {
        Log.d(AppOpenAdLoader.TAG, "Ad launcher was loaded.");
        this.loader.appOpenAd = appOpenAd;
        this.onLoaded.a();
    }
}
