/*
 * Full-screen callback for the launch interstitial. Dismissal clears the ad and resumes through
 * the listener, a failed show logs the error and clears the ad, and showing only logs.
 */
package app.ads;

import android.util.Log;

public final class AppOpenShowCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final AppOpenAdLoader loader;

    public AppOpenShowCallback(AppOpenAdLoader appOpenAdLoader) {
        this.loader = appOpenAdLoader;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdLoader appOpenAdLoader = this.loader;
        appOpenAdLoader.appOpenAd = null;
        // The listener may be unset; in that case dismissal only drops the ad.
        AppOpenAdLoader.AppOpenListener appOpenListener = appOpenAdLoader.listener;
        if (appOpenListener != null) {
            appOpenListener.onContinue();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        // Unlike dismissal, this path does not call onContinue.
        Log.e(AppOpenAdLoader.TAG, "Ad failed to show fullscreen content.");
        this.loader.appOpenAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        String str = AppOpenAdLoader.TAG;
        Log.d(AppOpenAdLoader.TAG, "Ad showed fullscreen content.");
    }
}
