package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.RemoteException
import android.util.Log
import c8.q2_2
import c8.r2_2
import com.zenlavo.ads.AppOpenManager
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.a20
import com.google.android.gms.internal.ads.bt
import com.google.android.gms.internal.ads.j20
import com.google.android.gms.internal.ads.pj_2
import com.google.android.gms.internal.ads.yk
import java.util.concurrent.atomic.AtomicBoolean

class AdsManager {

    object SingletonHolder {
        val INSTANCE = AdsManager()
    }

    var interstitialAd: f8.a_2? = null
    var appOpenManager: AppOpenManager? = null

    var lastShownTime = 0L
    var lastAdTime = 0L
    var pendingCallback: AdCallback? = null
    var splashShown = false
    var clickCount = 0

    val initStarted = AtomicBoolean(false)

    fun initialize(
        context: Application,
        isInitAdMob: Boolean,
        callbackValue: Boolean,
        afterInit: (Boolean) -> Unit
    ) {
        // Runs once per process; later calls return without invoking afterInit.
        if (!initStarted.compareAndSet(false, true)) return

        if (isInitAdMob) {
            val settings = r2_2.b()
            // Skips the SDK start when it is already running or done
            val alreadyStarted = synchronized(settings.a) {
                if (settings.c) return@synchronized true
                if (settings.d) return@synchronized true
                settings.c = true
                false
            }

            if (!alreadyStarted) {
                if (context == null) {
                    throw IllegalArgumentException("Context cannot be null.")
                }

                synchronized(settings.e) {
                    try {
                        settings.a(context)

                        settings.f.s4(q2_2(settings))
                        settings.f.c2(bt())
                    } catch (e: RemoteException) {
                        j20.h("MobileAdsSettingManager initialization failed", e)
                    }

                    pj_2.a(context)

                    if (yk.a.d() as Boolean &&
                        c8.r_2.d.c.a(pj_2.Q8) as Boolean
                    ) {
                        j20.b("Initializing on bg thread")
                        a20.a.execute(d3.x_2(settings, context))
                    } else if (yk.b.d() as Boolean &&
                        c8.r_2.d.c.a(pj_2.Q8) as Boolean
                    ) {
                        a20.b.execute(d3.y(settings, context))
                    } else {
                        j20.b("Initializing on calling thread")
                        settings.d(context)
                    }
                }
            }

            val testDeviceIds = ArrayList<String>()
            val listToSet = listOf("YOUR_TEST_DEVICE_ID")
            testDeviceIds.clear()
            testDeviceIds.addAll(listToSet)

            MobileAds.a(v7.n_2(testDeviceIds))

            loadInterstitial(context)
            appOpenManager = AppOpenManager(context)
            if (ee.f_2.d().c("is_show_open_ads")) {
                appOpenManager!!.loadAd()
            }
            RewardedAdManager.SingletonHolder.INSTANCE.loadRewardedAd(context)
        }

        val splashLoader = AppOpenAdLoader.AppOpenLoaderHolder.INSTANCE
        val splashCallback = SplashAdCallback(afterInit, callbackValue)
        // The splash ad is requested only when its flag is on, AdMob is initialised and no splash
        // ad is held; otherwise the callback finishes at once.
        if (ee.f_2.d().c("is_show_inter_splash") && isInitAdMob && splashLoader.splashAd == null) {
            val request = v7.e_2(v7.e_2.a_2())
            val adUnitId = context.getString(R.string.id_admob_full_splash)
            f8.a_2.b(context, adUnitId, request, SplashAdLoadCallback(splashLoader, splashCallback))
        } else {
            splashCallback.onDone()
        }
    }

    fun loadInterstitial(context: Context) {
        if (!ee.f_2.d().c("is_show_inter_ads")) return
        // Keeps at most one loaded interstitial; a new load starts only after it is cleared.
        if (interstitialAd != null) return

        f8.a_2.b(
            context,
            context.getString(R.string.id_admob_full),
            v7.e_2(v7.e_2.a_2()),
            object : f8.b_2() {
                override fun i(loadedAd: Any) {
                    Log.d(TAG, "Ad was loaded.")
                    interstitialAd = loadedAd as f8.a_2
                }

                override fun h(error: v7.j_2) {
                    Log.d(TAG, error.toString())
                    // Clearing on failure lets the next showInterstitial call retry the load.
                    interstitialAd = null
                }
            })
    }

    fun showInterstitial(context: Activity, e: AdCallback) {
        val sharedPreferences = context.getSharedPreferences("Ads_Open", android.content.Context.MODE_PRIVATE)
        // Defaults to true, so ads stay on until the preference is set false. When off, the
        // callback finishes at once.
        val enableAds = sharedPreferences.getBoolean("is_enable_ads", true)
        if (!enableAds || !ee.f_2.d().c("is_show_inter_ads")) {
            e.onFinished()
            return
        }

        interstitialAd?.c(AppOpenAdCallback(this, context))

        if (interstitialAd != null) {
            // Rule 1 gates on time, 2 on click count, 3 on both. For any other value no branch
            // runs and e.onFinished is never called.
            val rule = ee.f_2.d().e("rule_show_inter")
            when (rule) {
                1L -> {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Config values are seconds. With a distance_time_show_same_ads of 30, 30000
                    // ms must pass since the last show.
                    if ((currentTimeMillis - lastShownTime >= ee.f_2.d().e("distance_time_show_same_ads") * 1000) &&
                        (currentTimeMillis - lastAdTime >= getOtherAdsIntervalMillis())) {

                        Log.d(TAG, "InterstitialAd will show")
                        lastShownTime = currentTimeMillis
                        // The callback is held, not finished here, so it can run after the ad.
                        pendingCallback= e
                        interstitialAd?.e(context)
                    } else {
                        Log.d(TAG, "InterstitialAd limit time")
                        e.onFinished()
                    }
                }
                2L -> {
                    val timeClickConfig = ee.f_2.d().e("time_click_action")
                    // The count grows on every call, shown or not, and resets only when an ad
                    // shows. With a time_click_action of 3, the third call can show.
                    clickCount++
                    val currentTimeMillis = System.currentTimeMillis()
                    if (clickCount >= timeClickConfig &&
                        (currentTimeMillis - lastAdTime >= getOtherAdsIntervalMillis())) {
                        clickCount = 0
                        // Rule 2 still records the show time, so a later switch to rule 1 or 3
                        // respects it.
                        lastShownTime = currentTimeMillis
                        Log.d(TAG, "InterstitialAd will show")
                        pendingCallback= e
                        interstitialAd?.e(context)
                    } else {
                        Log.d(TAG, "InterstitialAd limit by click")
                        e.onFinished()
                    }
                }
                3L -> {
                    val timeClickConfig = ee.f_2.d().e("time_click_action")
                    clickCount++
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - lastShownTime >= ee.f_2.d().e("distance_time_show_same_ads") * 1000) &&
                        (currentTimeMillis - lastAdTime >= getOtherAdsIntervalMillis()) &&
                        clickCount >= timeClickConfig) {
                        clickCount = 0
                        Log.d(TAG, "InterstitialAd will show")
                        lastShownTime = currentTimeMillis
                        pendingCallback= e
                        interstitialAd?.e(context)
                    } else {
                        Log.d(TAG, "InterstitialAd limit time and click")
                        e.onFinished()
                    }
                }
            }
        } else {
            Log.d(TAG, "InterstitialAd null")
            // Starts a load for next time while the caller continues without an ad.
            loadInterstitial(context)
            e.onFinished()
        }
    }

    interface AdCallback {
        fun onFinished()
    }

    companion object {
        val TAG = AdsManager::class.java.simpleName

        /**
         * Converts the configured seconds to milliseconds.
         */
        fun getOtherAdsIntervalMillis() =
            ee.f_2.d().e("distance_time_show_other_ads") * 1000
    }
}
