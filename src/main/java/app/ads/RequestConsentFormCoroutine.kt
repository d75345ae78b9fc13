/*
 * Runs the consent step before ads start. requestConsentForm checks the connection on the IO
 * dispatcher; with no connection, or a timeout, it calls AdsManager.initialize on the main thread
 * with both flags false. Otherwise, on the main thread, it asks UMP to update consent info, with
 * ConsentInitializer and ConsentErrorHandler as the result listeners. RequestConsentFormCoroutine
 * wraps the call as a suspend lambda that a CoroutineScope can launch.
 */
package app.ads

import android.app.Activity
import android.app.Application
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

private suspend fun requestConsentForm(
    activity: Activity,
    app:Application,
    adsManager:AdsManager,
    callback: (Boolean) -> Unit
) {
    try {
        // A TimeoutCancellationException thrown anywhere in this try is handled the same way as
        // having no connection.
        val isConnected = withContext(Dispatchers.IO) {
            internetIsConnected()
        }
        // Without a connection the consent form is skipped
        if (!isConnected) {
            withContext(Dispatchers.Main) {
                adsManager.initialize(app, false, false, callback)
            }
            return
        }
    } catch (e: TimeoutCancellationException) {
        withContext(Dispatchers.Main){
            adsManager.initialize(app, false, false,callback)
        }
        return
    }
    // The UMP calls and listener setup run on the main thread.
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
        // requestConsentInfoUpdate returns before its result arrives, so canRequestAds here shows
        // the consent state known at this moment, which can include consent stored earlier; the
        // update's outcome goes to the listeners above.
        if (consentInformation.canRequestAds()) {
            adsManager.initialize(app, true, true, callback)
        }
    }
}

/**
 * The launcher's coroutine (launched on the IO dispatcher): runs requestConsentForm. The completion
 * argument of the decompiled constructor is unused.
 */
class RequestConsentFormCoroutine(
    private val activity: Activity,
    private val app: Application,
    private val adsManager: AdsManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val callback: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; invoke just runs requestConsentForm with the arguments stored by the
     * constructor.
     */
    override suspend fun invoke(scope: CoroutineScope) = requestConsentForm(activity, app, adsManager, callback)
}
