/*
 * Builds and loads a banner whose height adapts to the screen, with a shimmer placeholder shown
 * until BannerListener reports the result. loadBanner first checks that the activity is alive,
 * that the local is_enable_ads preference is on (it defaults to true) and that the
 * is_show_banner_ads remote config flag is set. It then finds the containers in the activity or in
 * the given view, sizes the ad from the screen's dp width and height, and puts a new AdView into
 * the container. The last AdView it creates is kept in adBanner.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class BannerAdLoader {
  public static final int STABLE;
  public AdView adBanner;

  public static final class BannerLoaderHolder {
    public static final BannerAdLoader INSTANCE = new BannerAdLoader();
  }

  static {
    STABLE = 0;
    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BannerAdLoader.class).getSimpleName();
  }

  public final void loadBanner(Activity activity, View view, String str) {
    ci.f_2.e("activity", activity);
    if (activity.isDestroyed() || activity.isFinishing()) {
      return;
    }
    if (activity.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)) {
      FirebaseRemoteConfig d = FirebaseRemoteConfig.getInstance();
      if (!d.getBoolean("is_show_banner_ads")) {
        return;
      }
      LinearLayout linearLayout;
      ShimmerFrameLayout shimmerFrameLayout;
      if (view == null) {
        View findViewById = activity.findViewById(R.id.banner_container);
        ci.f_2.d("activity.findViewById(R.id.banner_container)", findViewById);
        linearLayout = (LinearLayout) findViewById;
        View findViewById2 = activity.findViewById(R.id.shimmer_container);
        ci.f_2.d("activity.findViewById(R.id.shimmer_container)", findViewById2);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById2;
      } else {
        View findViewById3 = view.findViewById(R.id.banner_container);
        ci.f_2.d("view.findViewById(R.id.banner_container)", findViewById3);
        linearLayout = (LinearLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.shimmer_container);
        ci.f_2.d("view.findViewById(R.id.shimmer_container)", findViewById4);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById4;
      }
      DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
      // The width in dp is truncated to an int and becomes the ad's width.
      int i = (int) (displayMetrics.widthPixels / displayMetrics.density);
      AdSize adSize = AdSize.INVALID;
      Context applicationContext = activity.getApplicationContext();
      Resources resources = (applicationContext != null ? applicationContext : activity).getResources();
      // i2 stays -1 when the resources, their metrics or their configuration are missing, and -1
      // produces AdSize.INVALID. Otherwise i2 is the screen height in dp.
      int i2 = -1;
      if (resources != null) {
        DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
        if (displayMetrics2 != null && resources.getConfiguration() != null) {
          i2 = Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
        }
      }
      if (i2 == -1) {
        adSize = AdSize.INVALID;
      } else {
        // The height is capped at 15% of the screen height and at no more than 90. Each width
        // bracket gives a standard banner height scaled to the width, the smaller of the two
        // values wins, and 50 is the floor. For example, 360×800 dp gives a cap of min(90,120)=90
        // and round(360/320×50)=56, so the ad is 360×56. For 700×400 dp the cap is 60 and the
        // width gives 87, so the ad is 700×60.
        int min = Math.min(90, Math.round(i2 * 0.15f));
        int round = i > 655 ? Math.round((i / 728.0f) * 90.0f) : i > 632 ? 81 : i > 526 ? Math.round((i / 468.0f) * 60.0f) : i > 432 ? 68 : Math.round((i / 320.0f) * 50.0f);
        if (round <= min) {
          min = round;
        }
        adSize = new AdSize(i, Math.max(min, 50));
      }
      this.adBanner = new AdView(activity);
      this.adBanner.setAdSize(adSize);
      String string = activity.getString(R.string.id_admob_banner);
      this.adBanner.setAdUnitId(string);
      // Any earlier banner in the container is removed first, so repeated calls leave a single
      // AdView.
      linearLayout.removeAllViews();
      linearLayout.addView(this.adBanner);
      AdRequest.Builder builder = new AdRequest.Builder();
      // A non-null str is sent as the collapsible network extra; null sends a plain request.
      if (str != null) {
        Bundle bundle = new Bundle();
        bundle.putString("collapsible", str);
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
      }
      AdRequest adRequest = builder.build();
      this.adBanner.loadAd(adRequest);
      shimmerFrameLayout.setVisibility(0);
      // The placeholder is given the banner's height in pixels.
      shimmerFrameLayout.getLayoutParams().height = adSize.getHeightInPixels(activity);
      shimmerFrameLayout.startShimmer();
      this.adBanner.setAdListener(new BannerListener(shimmerFrameLayout, linearLayout));
    }
  }

  /**
   * When bit 2 of the mask is set, str becomes null. view is always null here, so the containers
   * are looked up in the activity.
   */
  public static void loadBannerDefault$default(BannerAdLoader bannerAdLoader, Activity activity, String str, int i) {
    if ((i & 2) != 0) {
      str = null;
    }
    bannerAdLoader.loadBanner(activity, null, str);
  }
}
