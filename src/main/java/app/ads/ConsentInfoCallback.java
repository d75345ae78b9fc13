package app.ads;

import android.app.Application;
import android.util.Log;

import o9.h1_2;

public final class ConsentInfoCallback implements db.b_2 {
    public final db.c_2 consentInfo;
    public final AdsManager manager;
    public final Application application;
    public final bi.l_2 callback;

    public ConsentInfoCallback(db.c_2 consentInformationImpl, AdsManager adsManager, Application application, bi.l_2 function1) {
        this.consentInfo = consentInformationImpl;
        this.manager = adsManager;
        this.application = application;
        this.callback = function1;
    }

    @Override
    public final void a(db.e_2 formError) {
        if (formError != null) {
            Log.w(AdsManager.TAG, formError.a + ": " + formError.b);
        }
        if (((h1_2) this.consentInfo).a()) {
            AdsManager.initializeAds(this.manager, this.application, true, true, this.callback);
        }
    }
}
