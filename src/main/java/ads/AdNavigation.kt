package ads

import android.app.Activity
import android.content.Intent
import app.ads.AdLaunchKt
import app.ads.AdsManager
import app.ads.BannerAdLoader

// The Kotlin screens' short names for the interstitial and banner helpers of app.ads.

/** Shows the interstitial, then finishes the screen (the up/back of the tool screens). */
fun showAd(activity: Activity) = AdLaunchKt.showAd(activity)

/** Shows the interstitial, then starts intent. */
fun showAdThenOpen(activity: Activity, intent: Intent) = AdLaunchKt.showAdThenOpen(activity, intent)

/** Shows the interstitial, then starts intent. */
fun showAdThenStart(activity: Activity, intent: Intent) = AdLaunchKt.showAdThenStart(activity, intent)

object BannerAdManager {
    /** Loads the banner into the screen's banner_container. */
    fun showBanner(activity: Activity) = BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(activity, null, null)
}

object InterstitialAdManager {
    /** Shows the interstitial, then runs onClosed. */
    fun showFullScreenAd(activity: Activity, onClosed: () -> Unit) =
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, onClosed)
}
