package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.zenlavo.ads.AppOpenManager;

/**
 * One Runnable for three unrelated jobs. The kind value picks the job, and the runtime types of
 * first, second and third depend on it. A mismatch fails with ClassCastException inside run.
 */
public final class AdTask implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  public AdTask(Object obj, Object obj2, Object obj3, int i) {
    this.kind = i;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
  }

  @Override
  public final void run() {
    int i = this.kind;
    Object obj = this.third;
    Object obj2 = this.second;
    Object obj3 = this.first;
    switch (i) {
      case 0:
        AppOpenManager appOpenManager = (AppOpenManager) obj3;
        com.google.android.gms.ads.FullScreenContentCallback fullScreenContentCallback = (com.google.android.gms.ads.FullScreenContentCallback) obj2;
        Activity activity = (Activity) obj;
        String str = AppOpenManager.TAG;
        ci.f_2.e("this$0", appOpenManager);
        ci.f_2.e("$fullScreenContentCallback", fullScreenContentCallback);
        ci.f_2.e("$activity", activity);
        // The callback is handed to the ad before d(activity) is called. Each step re-reads the
        // field and silently skips if no ad is held.
        com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = appOpenManager.appOpenAd;
        if (appOpenAd != null) {
          appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        }
        com.google.android.gms.ads.appopen.AppOpenAd appOpenAd2 = appOpenManager.appOpenAd;
        if (appOpenAd2 != null) {
          appOpenAd2.show(activity);
          return;
        }
        return;
      /* Kinds 1 and 2 are R8-merged Firebase Messaging / datatransport internals that no app code reaches.
      case 1:
        od.i_2 intentLauncher = (od.i_2) obj3;
        Intent intent = (Intent) obj2;
        x9.j_2 completion = (x9.j_2) obj;
        int i2 = od.i_2.A;
        intentLauncher.getClass();
        try {
          intentLauncher.c(intent);
          return;
        } finally {
          completion.b(null);
        }
      default:
        ae.e_2 dispatcher = (ae.e_2) obj3;
        ce.h_2 header = (ce.h_2) obj2;
        ce.d_2 callback = (ce.d_2) obj;
        ud.a_2 tag = ae.e_2.M;
        dispatcher.getClass();
        ce.j_2.a_2 builder = ce.j_2.M();
        builder.q();
        ce.j_2.J(builder.w, header);
        dispatcher.d(builder, callback);
        return;
      */
    }
  }
}
