/*
 * Shared holder for the launch interstitial and the listener to resume with. AppOpenLoadCallback
 * writes the ad, and AppOpenShowCallback clears it and calls the listener.
 */
package app.ads;

public final class AppOpenAdLoader {
    public static final String TAG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppOpenAdLoader.class).getSimpleName();
    public com.google.android.gms.ads.interstitial.InterstitialAd appOpenAd;
    public AppOpenListener listener;

    public interface AppOpenListener {
        void onContinue();
    }

    public static final class AppOpenLoaderHolder {
        public static final AppOpenAdLoader INSTANCE = new AppOpenAdLoader();
    }
}
