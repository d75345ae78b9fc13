package app.ads;

import android.app.Activity;
import android.app.Dialog;

import com.zenlavo.ads.AppOpenManager;

public final class AppOpenDialogCallback extends b2.i_2 {
  public final AppOpenManager manager;
  public final Activity activity;

  public AppOpenDialogCallback(AppOpenManager appOpenManager, Activity activity) {
    this.manager = appOpenManager;
    this.activity = activity;
  }

  @Override
  public void h() {
    AppOpenManager appOpenManager = this.manager;
    appOpenManager.appOpenAd = null;
    appOpenManager.isLoading = false;
    appOpenManager.fetchAd();
    Activity activity = this.activity;
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      Dialog dialog = this.manager.dialog;
      if (dialog == null) {
        ci.f_2.h("alertDialog");
        throw null;
      } else if (dialog.isShowing()) {
        AppOpenManager appOpenManager2 = this.manager;
        Dialog dialog2 = appOpenManager2.dialog;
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
  public void i(v7.a_2 adError) {
  }

  @Override
  public void k() {
    // isLoading stays true from here until h() clears it.
    this.manager.isLoading = true;
  }
}
