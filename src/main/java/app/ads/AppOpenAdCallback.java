/*
 * Handles the full-screen events of the interstitial held by AdsManager. When the ad is dismissed
 * or fails to show, the manager's ad is dropped, any pending callback runs so the caller's action
 * goes ahead, and a new interstitial is requested. Showing and dismissal set and clear
 * isFullScreenShowing.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

public final class AppOpenAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
  public final AdsManager manager;
  public final Context context;

  public AppOpenAdCallback(AdsManager adsManager, Context context) {
    this.manager = adsManager;
    this.context = context;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    String str = AdsManager.TAG;
    Log.d(AdsManager.TAG, "Ad dismissed fullscreen content.");
    // The spent ad is cleared before anything else so it is not shown a second time; the next ad
    // comes from loadInterstitial.
    this.manager.interstitialAd = null;
    AdsManager.AdCallback adCallback = this.manager.pendingCallback;
    if (adCallback != null) {
      adCallback.onFinished();
    }
    this.manager.loadInterstitial(this.context);
    this.manager.isFullScreenShowing = false;
  }

  @Override
  public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
    // The failure path never touches isFullScreenShowing, so the flag keeps whatever value it had
    // before.
    Log.e(AdsManager.TAG, "Ad failed to show fullscreen content.");
    this.manager.interstitialAd = null;
    AdsManager.AdCallback adCallback = this.manager.pendingCallback;
    if (adCallback != null) {
      adCallback.onFinished();
    }
    this.manager.loadInterstitial(this.context);
  }

  @Override
  public void onAdShowedFullScreenContent() {
    String str = AdsManager.TAG;
    Log.d(AdsManager.TAG, "Ad showed fullscreen content.");
    this.manager.isFullScreenShowing = true;
  }
}
