package app.ads;

import android.app.Activity;
import android.app.Application;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Runs when the consent information is up to date: shows the consent form if one is required, and
 * ConsentInfoCallback starts the ads once it is dismissed.
 */
public final class ConsentInitializer implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentInformation consentInfo;
    public final AdsManager manager;
    public final Application application;
    public final kotlin.jvm.functions.Function1 callback;

    public ConsentInitializer(Activity activity, ConsentInformation consentInformationImpl, AdsManager adsManager, Application application, kotlin.jvm.functions.Function1 function1) {
        this.activity = activity;
        this.consentInfo = consentInformationImpl;
        this.manager = adsManager;
        this.application = application;
        this.callback = function1;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new ConsentInfoCallback(consentInfo, manager, application, callback));
    }
}
