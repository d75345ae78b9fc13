package app.ads;

import android.util.Log;

import app.extracttext.MultiCallback;

public final class AppOpenShowCallback extends b2.i_2 {
    public final AppOpenAdLoader loader;

    public AppOpenShowCallback(AppOpenAdLoader appOpenAdLoader) {
        this.loader = appOpenAdLoader;
    }

    @Override
    public final void h() {
        AppOpenAdLoader appOpenAdLoader = this.loader;
        appOpenAdLoader.appOpenAd = null;
        AppOpenAdLoader.AppOpenListener appOpenListener = appOpenAdLoader.listener;
        if (appOpenListener != null) {
            ((MultiCallback) appOpenListener).onAdDismissed();
        }
    }

    @Override
    public final void i(v7.a_2 adError) {
        Log.e(AppOpenAdLoader.TAG, "Ad failed to show fullscreen content.");
        this.loader.appOpenAd = null;
    }

    @Override
    public final void k() {
        String str = AppOpenAdLoader.TAG;
        Log.d(AppOpenAdLoader.TAG, "Ad showed fullscreen content.");
    }
}
