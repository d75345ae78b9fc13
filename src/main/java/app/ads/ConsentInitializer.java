package app.ads;

import android.app.Activity;
import android.app.Application;

import o9.h1_2;

/**
 * Only stores the references for the consent flow. The consent information arrives as h1_2 but is
 * kept as db.c_2.
 */
public final class ConsentInitializer implements db.c_2.b_2 {
    public final Activity activity;
    public final db.c_2 consentInfo;
    public final AdsManager manager;
    public final Application application;
    public final bi.l_2 callback;

    public ConsentInitializer(Activity activity, h1_2 consentInformationImpl, AdsManager adsManager, Application application, bi.l_2 function1) {
        this.activity = activity;
        this.consentInfo = consentInformationImpl;
        this.manager = adsManager;
        this.application = application;
        this.callback = function1;
    }
}
