package app.ads;

import android.content.Context;
import android.util.Log;

public final class AppOpenAdCallback extends b2.i_2 {
  public final AdsManager manager;
  public final Context context;

  public AppOpenAdCallback(AdsManager adsManager, Context context) {
    this.manager = adsManager;
    this.context = context;
  }

  @Override
  public void h() {
    String str = AdsManager.TAG;
    Log.d(AdsManager.TAG, "Ad dismissed fullscreen content.");
    this.manager.interstitialAd = null;
    AdsManager.AdCallback adCallback = this.manager.pendingCallback;
    if (adCallback != null) {
      adCallback.onFinished();
    }
    this.manager.loadInterstitial(this.context);
    this.manager.isFullScreenShowing = false;
  }

  @Override
  public void i(v7.a_2 adError) {
    Log.e(AdsManager.TAG, "Ad failed to show fullscreen content.");
    this.manager.interstitialAd = null;
  }

  @Override
  public void k() {
    String str = AdsManager.TAG;
    Log.d(AdsManager.TAG, "Ad showed fullscreen content.");
    this.manager.isFullScreenShowing = true;
  }
}
