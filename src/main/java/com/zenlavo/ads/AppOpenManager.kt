/*
 * Keeps one app-open ad loaded from AdMob and treats it as usable for four hours after it arrives.
 * loadAd skips the request while a fresh ad is held; otherwise it sends a new request whose
 * callback stores the ad and its load time. isAdAvailable applies the age check that both rely on.
 * The instance registers itself for activity callbacks and for the process lifecycle when it is
 * constructed, and the activity callbacks shown do nothing.
 */
package com.zenlavo.ads

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

@Suppress("DEPRECATION")
class AppOpenManager(private val myApplication: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Stays null until a load succeeds; together with loadTime it decides whether a new request is
     * sent.
     */
    @JvmField var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    @JvmField var isLoading = false
    @JvmField var alertDialog: Dialog? = null
    /**
     * Milliseconds since the epoch at which the current ad arrived; 0 before any load.
     */
    private var loadTime: Long = 0
    companion object {
        @JvmField val TAG = AppOpenManager::class.simpleName
    }

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Request an ad. */
    fun loadAd() {
        if (isAdAvailable()) {
            return
        }
        // A new callback is built on each request and replaces the previous one.
        loadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d(TAG, "Open ads loaded")
                    ad.let {
                        appOpenAd = it
                        loadTime = Date().time
                    }
                }
                // A failed load leaves appOpenAd and loadTime unchanged.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "Open ads fail to load")
                }
            }
        val adRequest = AdRequest.Builder().build()
        // The ad unit id comes from the string resource id_admob_open_ads.
        AppOpenAd.load(
            myApplication.applicationContext,
            myApplication.getString(R.string.id_admob_open_ads),
            adRequest, loadCallback)
    }
    /**
     * fetchAd is another name for loadAd and applies the same checks.
     */
    fun fetchAd() = loadAd()

    /** Check if app open ad is available to show. */
    fun isAdAvailable(): Boolean {
        // 4 * 3600000 ms is 14,400,000 ms, or four hours. An ad loaded at time 0 counts as
        // available until 14,399,999 ms, and from then on loadAd sends a new request.
        return appOpenAd != null && Date().time - loadTime < 4 * 3600000
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

}
