/*
 * Handles the dismissal of the consent form. Any form error is only logged. If the consent info
 * then allows ad requests, the manager is initialized with the same application and callback.
 */
package app.ads;

import android.app.Application;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentInformation consentInfo;
    public final AdsManager manager;
    public final Application application;
    public final kotlin.jvm.functions.Function1 callback;

    public ConsentInfoCallback(ConsentInformation consentInformationImpl, AdsManager adsManager, Application application, kotlin.jvm.functions.Function1 function1) {
        this.consentInfo = consentInformationImpl;
        this.manager = adsManager;
        this.application = application;
        this.callback = function1;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w(AdsManager.TAG, formError.getErrorCode() + ": " + formError.getMessage());
        }
        // When ads may not be requested, initialize is not called, so callback is not passed on
        // along this path.
        if (this.consentInfo.canRequestAds()) {
            this.manager.initialize(this.application, true, true, this.callback);
        }
    }
}
