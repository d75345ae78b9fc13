/*
 * Full-screen callback for the app-open ad of AppOpenManager. On dismissal it clears the ad,
 * resets isLoading and fetches a new ad. It then closes the manager's alertDialog if that dialog
 * is still showing and the activity is alive. A failed show does nothing at all.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

import com.zenlavo.ads.AppOpenManager;

public final class AppOpenDialogCallback extends com.google.android.gms.ads.FullScreenContentCallback {
  public final AppOpenManager manager;
  public final Activity activity;

  public AppOpenDialogCallback(AppOpenManager appOpenManager, Activity activity) {
    this.manager = appOpenManager;
    this.activity = activity;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    AppOpenManager appOpenManager = this.manager;
    appOpenManager.appOpenAd = null;
    appOpenManager.isLoading = false;
    appOpenManager.fetchAd();
    Activity activity = this.activity;
    // The dialog is touched only while the activity is neither finishing nor destroyed.
    // alertDialog must already be set, because a null value ends in a throw rather than being
    // skipped.
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      Dialog dialog = this.manager.alertDialog;
      if (dialog == null) {
        ci.f_2.h("alertDialog");
        throw null;
      } else if (dialog.isShowing()) {
        AppOpenManager appOpenManager2 = this.manager;
        Dialog dialog2 = appOpenManager2.alertDialog;
        if (dialog2 != null) {
          dialog2.dismiss();
        } else {
          ci.f_2.h("alertDialog");
          throw null;
        }
      }
    }
  }

  @Override
  public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
  }

  @Override
  public void onAdShowedFullScreenContent() {
    this.manager.isLoading = true;
  }
}
