/*
 * Inserts native ad placeholders into list data and loads ads into them. addNativeAdItem checks a
 * stored enable flag, the network and a per-screen Remote Config flag before it puts an inflated
 * AdItemBinding into the caller's list and replaces the shared listener. loadNativeAd then runs
 * once per item: it shows a shimmer, picks an ad unit id from the screen code and starts an
 * AdLoader that hands the ad to NativeAdBinder. A failed load calls loadNativeAd again with a
 * higher attempt number i, and the last failure reports the item's position to a listener.
 */
package app.ads

import adbinding.AdItemBinding
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class NativeAdLoader {
    companion object {
        const val retryCount: Int = 0
        private val TAG = NativeAdLoader::class.simpleName
    }

    /**
     * Holder.instance gives callers one shared loader, so listener and loadListeners are shared
     * across every screen that uses it.
     */
    object Holder {
        val instance = NativeAdLoader()
    }

    /**
     * Each addNativeAdItem call on a connected device replaces this. loadNativeAd keeps it for the
     * item when a load starts, else reads it after its last failed attempt, so it must be set by then.
     */
    lateinit var listener: AdLoadListener

    /**
     * Holds the listener in place when an item's first attempt began, so a later addNativeAdItem
     * that replaces listener does not change who gets that item's final failure; entries leave on
     * success or on final failure.
     */
    private val loadListeners = HashMap<AdItemBinding, AdLoadListener>()

    @SuppressLint("NotifyDataSetChanged", "MissingPermission")
    fun addNativeAdItem(
        activity: FragmentActivity,
        list: ArrayList<AdItemBinding>,
        keyAd: String,
        listener: AdLoadListener
    ) {

        val prefAds = activity.getSharedPreferences("Ads_Open",Context.MODE_PRIVATE)
        // The flag defaults to true, so ads stay on unless false has been written under this key.
        if( !prefAds.getBoolean("is_enable_ads", true))return

        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 a network counts as connected when there is an active network with
        // capabilities; older versions use NetworkInfo.isConnected.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = manager.activeNetwork
            activeNetwork != null && manager.getNetworkCapabilities(activeNetwork) != null
        } else {
            val activeNetworkInfo = manager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        if (isConnected) {
            this.listener = listener
            // A keyAd not listed here adds no item, but the listener has still been replaced.
            when (keyAd) {
                "screen_all_file" -> {
                    if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_screen_all_file")) {
                        // Index 1 places the ad after the first entry; on an empty list
                        // ArrayList.add throws IndexOutOfBoundsException.
                        list.add(1, AdItemBinding.inflate(activity.layoutInflater))
                    }
                }
                "screen_recent" -> {
                    if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_screen_recent")) {
                        list.add(1, AdItemBinding.inflate(activity.layoutInflater))
                    }
                }
                "screen_favourite" -> {
                    if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_screen_favourite")) {
                        list.add(1, AdItemBinding.inflate(activity.layoutInflater))
                    }
                }
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadNativeAd(
        activity: Activity,
        item: AdItemBinding,
        position: Int,
        i: Int,
        screenCode: String
    ) {

        val prefAds = activity.getSharedPreferences("Ads_Open",Context.MODE_PRIVATE)
        if( !prefAds.getBoolean("is_enable_ads", true))return


        // Nothing is shown or loaded for an activity that is finishing or destroyed.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        val frameLayout = item.itemAds.nativeAdView
        item.holderAds.root.visibility = View.VISIBLE
        item.holderAds.shimmerFirst.startShimmer()
        var id:String
        // An unknown screen code returns here, after the shimmer above has already started.
        when (screenCode) {
            "screen_demo" -> {
                id = activity.getString(R.string.id_admob_item_native_demo)
            }
            "screen_recent" -> {
                id = activity.getString(R.string.id_admob_item_native_recent)
            }
            "screen_all_file" -> {
                id = activity.getString(R.string.id_admob_item_native_all_file)
            }
            "screen_favourite" -> {
                id = activity.getString(R.string.id_admob_item_native_favourite)
            }
            else -> return
        }
        // Only attempt 0 records the listener, so retries keep the one that was current when
        // loading began; if listener was never set, no entry is made and the final failure reads
        // listener directly.
        if (i == 0 && ::listener.isInitialized) loadListeners[item] = listener
        val builder = AdLoader.Builder(activity, id)
        builder.forNativeAd(NativeAdBinder(activity, this, frameLayout, item))
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                // Retries up to twice before reporting the failure
                if (i <= 1) {
                    loadNativeAd(activity, item, position, i + 1, screenCode)
                } else {
                    (loadListeners.remove(item) ?: listener).onItemSelected(position)
                }
            }

            override fun onAdLoaded() {
                // Removing the entry on success means a later failure path cannot find a stale
                // listener for this binding.
                loadListeners.remove(item)
                item.holderAds.shimmerFirst.setVisibility(View.GONE)
                item.holderAds.shimmerFirst.stopShimmer()
            }
        })
        val videoOptions = VideoOptions.Builder().build()
        builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
        val build: AdLoader = builder.build()
        build.loadAd(AdRequest.Builder().build())
        return
    }
}
