package app.ads;

import android.util.Log;

public final class AppOpenLoadCallback extends f8.b_2 {
    public final AppOpenAdLoader loader;
    public final bi.a_2<kotlin.Unit> onLoaded;

    public AppOpenLoadCallback(AppOpenAdLoader appOpenAdLoader, BooleanCallbackAction booleanCallbackAction) {
        this.loader = appOpenAdLoader;
        this.onLoaded = booleanCallbackAction;
    }

    @Override
    public final void h(v7.j_2 loadAdError) {
        Log.d(AppOpenAdLoader.TAG, loadAdError.toString());
        AppOpenAdLoader appOpenAdLoader = this.loader;
        appOpenAdLoader.appOpenAd = null;
        this.onLoaded.a();
    }

    @Override
    public final void i(Object obj) {
        f8.a_2 appOpenAd = (f8.a_2) obj;
        Log.d(AppOpenAdLoader.TAG, "Ad launcher was loaded.");
        this.loader.appOpenAd = appOpenAd;
        this.onLoaded.a();
    }
}
