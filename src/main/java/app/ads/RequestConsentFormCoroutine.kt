package app.ads

import android.app.Activity
import android.app.Application
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

/**
 * The consent form is skipped when the device is offline or the connection check times out. In
 * both cases interstitials load with false flags.
 */
private suspend fun requestConsentForm(
    activity: Activity,
    app:Application,
    adsManager:AdsManager,
    callback: (Boolean) -> Unit
) {
    try {
        // The connection check runs off the main thread. The UMP calls below run back on Main.
        val isConnected = withContext(Dispatchers.IO) {
            InternetCheckCoroutine()
        }
        // Without a connection the consent form is skipped
        if (!isConnected) {
            withContext(Dispatchers.Main) {
                adsManager.loadInterstitialWithCallback(app, false, false, callback)
            }
            return
        }
    } catch (e: TimeoutCancellationException) {
        withContext(Dispatchers.Main){
            adsManager.loadInterstitialWithCallback(app, false, false,callback)
        }
        return
    }
    withContext(Dispatchers.Main) {
        val consentRequest = ConsentDebugSettings.Builder(activity).build()
        val requestConfiguration = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val onConsentFormLoadSuccessListener= ConsentInitializer(activity,consentInformation,adsManager,app,callback)
        val onConsentFormLoadFailureListener = ConsentErrorHandler(adsManager,app,callback)
        consentInformation.requestConsentInfoUpdate(
            activity,
            requestConfiguration,
            onConsentFormLoadSuccessListener,
            onConsentFormLoadFailureListener
        )
        // requestConsentInfoUpdate returns before its listeners fire, so this checks consent as it
        // stands at this moment.
        if (consentInformation.canRequestAds()) {
            adsManager.loadInterstitialWithCallback(app, true, true, callback)
        }
    }
}
