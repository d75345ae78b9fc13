package app.ads;

import android.app.Activity;
import android.content.Intent;

import app.pdf.main.ActivityNavigationRunnable;

public final class AdLaunchKt {
  /**
   * Each helper hands the AdsManager singleton a different follow-up Runnable for
   * showInterstitial; nothing else differs between the three.
   */
  public static final void showAdThenNavigate(Activity activity) {
    ci.f_2.e("<this>", activity);
    String TAG2 = AdsManager.TAG;
    AdsManager adsManager = AdsManager.SingletonHolder.INSTANCE;
    adsManager.showInterstitial(activity, new ActivityNavigationRunnable(activity, 2));
  }

  public static final void showAdThenStartAndClose(Activity activity, Intent intent) {
    ci.f_2.e("<this>", activity);
    String TAG2 = AdsManager.TAG;
    AdsManager adsManager = AdsManager.SingletonHolder.INSTANCE;
    adsManager.showInterstitial(activity, new StartActivityCloseAction(activity, intent));
  }

  public static final void showAdThenStart(Activity activity, Intent intent) {
    ci.f_2.e("<this>", activity);
    String TAG2 = AdsManager.TAG;
    AdsManager adsManager = AdsManager.SingletonHolder.INSTANCE;
    adsManager.showInterstitial(activity, new StartActivityAction(activity, intent));
  }

  /** The name the screens call showAdThenNavigate by: the interstitial, then the screen finishes. */
  public static final void showAd(Activity activity) {
    showAdThenNavigate(activity);
  }

  /** The signature preview's close: the interstitial, then the screen finishes. */
  public static final void closeActivity(Activity activity) {
    showAdThenNavigate(activity);
  }

  /** The name the screens call showAdThenStart by. */
  public static final void showAdThenOpen(Activity activity, Intent intent) {
    showAdThenStart(activity, intent);
  }
}
