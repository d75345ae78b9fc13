/*
 * Keeps one shared instance that starts the ad SDKs and decides when a full-screen interstitial is
 * shown. initialize runs at most once per process: it starts AdMob, preloads the interstitial,
 * app-open and rewarded ads, and then either loads a splash interstitial or runs the caller's
 * completion at once. showInterstitial reads a local preference and remote-config flags, picks a
 * rule, and checks the timestamps and click counter kept in this object. The caller's AdCallback
 * is either stored in pendingCallback just before the ad shows, or called at once when no ad is
 * shown.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.zenlavo.ads.AppOpenManager
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.atomic.AtomicBoolean

class AdsManager {

    class SingletonHolder {
        companion object {
            @JvmField val INSTANCE = AdsManager()
        }
    }

    /**
     * Set by loadInterstitial's onAdLoaded and cleared on a failed load. While it is non-null,
     * loadInterstitial returns early, so the cached ad is reused.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var appOpenManager: AppOpenManager? = null

    /**
     * Written when an ad is about to show. Rules 1 and 3 compare it with
     * distance_time_show_same_ads in seconds. Its starting value of 0 lets the first time check
     * pass.
     */
    @JvmField var lastShownTime = 0L
    /**
     * Every rule compares this with getOtherAdsIntervalMillis. At its starting value of 0 that
     * check passes.
     */
    @JvmField var lastAdTime = 0L
    /**
     * Holds the caller's callback only on the paths that call show. On every other path the
     * callback runs directly instead.
     */
    @JvmField var pendingCallback: AdCallback? = null
    @JvmField var isFullScreenShowing = false
    var splashShown = false
    /**
     * Counts showInterstitial calls under rules 2 and 3, and only while an ad is cached. It resets
     * to 0 when an ad shows. With time_click_action set to 3, calls 1 and 2 finish at once and
     * call 3 can show.
     */
    var clickCount = 0

    @JvmField val initStarted = AtomicBoolean(false)

    fun initialize(
        context: Application,
        isInitAdMob: Boolean,
        callbackValue: Boolean,
        afterInit: (Boolean) -> Unit
    ) {
        // Only the first caller wins the compare-and-set. Later calls return here and never invoke
        // afterInit.
        if (!initStarted.compareAndSet(false, true)) return

        if (isInitAdMob) {
            MobileAds.initialize(context)

            val testDeviceIds = ArrayList<String>()
            val listToSet = listOf("YOUR_TEST_DEVICE_ID")
            testDeviceIds.clear()
            testDeviceIds.addAll(listToSet)

            // The test-device configuration applies to every ad request made after this point.
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())

            // The interstitial load is still gated by is_show_inter_ads inside loadInterstitial.
            // The app-open load is gated here by is_show_open_ads.
            loadInterstitial(context)
            appOpenManager = AppOpenManager(context)
            if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_open_ads")) {
                appOpenManager!!.loadAd()
            }
            RewardedAdManager.SingletonHolder.INSTANCE.loadRewardedAd(context)
        }

        val splashLoader = AppOpenAdLoader.AppOpenLoaderHolder.INSTANCE
        // Binds afterInit to callbackValue, so both branches below finish through the same object.
        val splashCallback = BooleanCallbackAction(bi.l_2<Boolean, Unit> { afterInit(it as Boolean) }, callbackValue)
        // The splash interstitial is requested only when the remote flag is on, AdMob was started
        // and the splash loader holds no app-open ad. Otherwise the completion runs immediately.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_splash") && isInitAdMob && splashLoader.appOpenAd == null) {
            val request = AdRequest.Builder().build()
            val adUnitId = context.getString(R.string.id_admob_full_splash)
            InterstitialAd.load(context, adUnitId, request, AppOpenLoadCallback(splashLoader, splashCallback))
        } else {
            splashCallback.a()
        }
    }

    fun loadInterstitial(context: Context) {
        // Returns early when interstitials are off or one is already cached, so repeated calls do
        // not stack load requests.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_ads")) return
        if (interstitialAd != null) return

        InterstitialAd.load(
            context,
            context.getString(R.string.id_admob_full),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(loadedAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    interstitialAd = loadedAd
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(TAG, error.toString())
                    interstitialAd = null
                }
            })
    }

    fun showInterstitial(context: Activity, e: AdCallback) {
        // The "is_enable_ads" preference defaults to true. If either it or the remote flag is off,
        // the caller continues at once with no ad.
        val sharedPreferences = context.getSharedPreferences("Ads_Open", android.content.Context.MODE_PRIVATE)
        val enableAds = sharedPreferences.getBoolean("is_enable_ads", true)
        if (!enableAds || !FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_ads")) {
            e.onFinished()
            return
        }

        // The content callback is attached before the rule check, so it is set even when the rule
        // then skips the show.
        interstitialAd?.setFullScreenContentCallback(AppOpenAdCallback(this, context))

        if (interstitialAd != null) {
            // Rule 1 gates on time, 2 on click count, 3 on both. For any other value no ad
            // shows and e.onFinished is called at once.
            val rule = FirebaseRemoteConfig.getInstance().getLong("rule_show_inter")
            when (rule) {
                1L -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Both gaps are in milliseconds. With distance_time_show_same_ads at 30, an ad
                    // last shown at t blocks a call at t+20000, and that call just runs
                    // onFinished.
                    if ((currentTimeMillis - lastShownTime >= FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads") * 1000) &&
                        (currentTimeMillis - lastAdTime >= getOtherAdsIntervalMillis())) {

                        Log.d(TAG, "InterstitialAd will show")
                        lastShownTime = currentTimeMillis
                        pendingCallback= e
                        interstitialAd?.show(context)
                    } else {
                        Log.d(TAG, "InterstitialAd limit time")
                        e.onFinished()
                    }
                }
                2L -> {
                    val timeClickConfig = FirebaseRemoteConfig.getInstance().getLong("time_click_action")
                    // The counter is incremented before the comparison, so this call counts toward
                    // the threshold.
                    clickCount++
                    val currentTimeMillis = System.currentTimeMillis()
                    // Rule 2 ignores lastShownTime but still updates it below. A later switch to
                    // rule 1 or 3 therefore sees the real last show.
                    if (clickCount >= timeClickConfig &&
                        (currentTimeMillis - lastAdTime >= getOtherAdsIntervalMillis())) {
                        clickCount = 0
                        lastShownTime = currentTimeMillis
                        Log.d(TAG, "InterstitialAd will show")
                        pendingCallback= e
                        interstitialAd?.show(context)
                    } else {
                        Log.d(TAG, "InterstitialAd limit by click")
                        e.onFinished()
                    }
                }
                3L -> {
                    val timeClickConfig = FirebaseRemoteConfig.getInstance().getLong("time_click_action")
                    clickCount++
                    val currentTimeMillis = System.currentTimeMillis()
                    // All three conditions must hold, and the click counter resets only when the
                    // ad actually shows.
                    if ((currentTimeMillis - lastShownTime >= FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads") * 1000) &&
                        (currentTimeMillis - lastAdTime >= getOtherAdsIntervalMillis()) &&
                        clickCount >= timeClickConfig) {
                        clickCount = 0
                        Log.d(TAG, "InterstitialAd will show")
                        lastShownTime = currentTimeMillis
                        pendingCallback= e
                        interstitialAd?.show(context)
                    } else {
                        Log.d(TAG, "InterstitialAd limit time and click")
                        e.onFinished()
                    }
                }
                else -> e.onFinished()
            }
        } else {
            Log.d(TAG, "InterstitialAd null")
            // A load is started for a later call, while this caller continues immediately without
            // an ad.
            loadInterstitial(context)
            e.onFinished()
        }
    }

    /** For Kotlin callers that pass the follow-up as a lambda. */
    fun showInterstitial(context: Activity, onFinished: () -> Unit) =
        showInterstitial(context, object : AdCallback {
            // Adapts the lambda to AdCallback, so both overloads share one decision path.
            override fun onFinished() = onFinished()
        })

    /** The name the list and viewer dialogs call showInterstitial by. */
    fun showAd(context: Activity, e: AdCallback) = showInterstitial(context, e)

    /**
     * The follow-up that runs after the ad, or in place of it when no ad is shown.
     */
    interface AdCallback {
        fun onFinished()
    }

    companion object {
        @JvmField val TAG = AdsManager::class.java.simpleName
        @JvmField val tag: String = TAG

        /**
         * The remote value is in seconds; for example, 60 becomes 60000 ms.
         */
        @JvmStatic fun getOtherAdsIntervalMillis() =
            FirebaseRemoteConfig.getInstance().getLong("distance_time_show_other_ads") * 1000
    }
}
