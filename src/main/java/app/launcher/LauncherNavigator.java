/*
 * Picks the screen that follows the launcher and opens it, possibly behind a splash interstitial
 * ad. The route depends on two stored flags, two remote config values and the activity's isStarted
 * flag, which LauncherReadyHandler writes, so the value that flag holds when c runs decides
 * between MainActivity and a permission screen. The chosen intent is wrapped in a MultiCallback.
 * Its onContinue is either called at once or set as the ad loader's listener just before the ad is
 * shown. A missing preference store ends in an exception and no screen is opened.
 */
package app.launcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.AppOpenAdLoader;
import app.ads.AppOpenShowCallback;
import app.ads.NativeAdLoader2;
import app.extracttext.MultiCallback;
import app.util.PrefsManager;

import bi.l_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valledex.pdfreader.ui.component.intro.IntroActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;
import com.valledex.pdfreader.ui.component.splash.LauncherScreenActivity;
import com.valledex.pdfreader.ui.component.splash.language.SettingLanguageActivity;
import com.valledex.pdfreader.ui.component.splash.languagenew.SettingNewLanguageActivity;

public final class LauncherNavigator extends Lambda implements l_2 {
    public final LauncherScreenActivity activity;

    @Override
    public final Object c(Object obj) {
        Boolean it = (Boolean) obj;
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences != null) {
            Intent intent;
            // Both flags default to false, so a fresh install goes to a language screen. With the
            // language set but open_intro_view still false, it goes to IntroActivity; only when
            // both are true do isStarted and remote config matter.
            if (sharedPreferences.getBoolean("setting_default_language", false)) {
                SharedPreferences sharedPreferences2 = PrefsManager.sharedPreferences;
                if (sharedPreferences2 != null) {
                    if (!sharedPreferences2.getBoolean("open_intro_view", false)) {
                        intent = new Intent(this.activity, IntroActivity.class);
                    } else {
                        LauncherScreenActivity launcherActivity = this.activity;
                        if (!launcherActivity.isStarted) {
                            String tag = NativeAdLoader2.TAG;
                            NativeAdLoader2.SingletonHolder.INSTANCE.getClass();
                            // Only a remote value of exactly 1 picks PermissionActivity; 0, 2 or
                            // any other value picks PermissionNewActivity.
                            if (FirebaseRemoteConfig.getInstance().getLong("case_screen_permission") == 1) {
                                intent = new Intent(this.activity, PermissionActivity.class);
                            } else {
                                intent = new Intent(this.activity, PermissionNewActivity.class);
                            }
                        } else {
                            intent = new Intent(launcherActivity, MainActivity.class);
                        }
                    }
                } else {
                    f_2.h("sharedPreferences");
                    // If f_2.h returns, throw null still raises a NullPointerException, so
                    // navigation never starts.
                    throw null;
                }
            } else {
                String tag = NativeAdLoader2.TAG;
                NativeAdLoader2.SingletonHolder.INSTANCE.getClass();
                // Same rule as for permissions: 1 picks SettingLanguageActivity and every other
                // value picks SettingNewLanguageActivity.
                if (FirebaseRemoteConfig.getInstance().getLong("case_screen_language") == 1) {
                    intent = new Intent(this.activity, SettingLanguageActivity.class);
                } else {
                    intent = new Intent(this.activity, SettingNewLanguageActivity.class);
                }
            }
            LauncherScreenActivity launcherActivity = this.activity;
            String tag = AppOpenAdLoader.TAG;
            AppOpenAdLoader adLoader = AppOpenAdLoader.AppOpenLoaderHolder.INSTANCE;
            // This is the single continuation for every branch below; each path either calls
            // onContinue itself or stores it as the loader's listener.
            MultiCallback openNext = new MultiCallback(launcherActivity, 1, intent);
            adLoader.getClass();
            f_2.e("activity", launcherActivity);
            // Shows the splash interstitial when enabled, otherwise goes straight to the next screen.
            if (launcherActivity.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)
                    && FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_splash")) {
                // The full-screen callback is attached to the ad before any show call.
                InterstitialAd interstitialAd = adLoader.appOpenAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new AppOpenShowCallback(adLoader));
                }
                InterstitialAd loadedAd = adLoader.appOpenAd;
                String logTag = AppOpenAdLoader.TAG;
                if (loadedAd != null) {
                    Log.d(logTag, "InterstitialAd will show");
                    // The listener is set before show, so it is already in place once the ad is on
                    // screen.
                    adLoader.listener = openNext;
                    InterstitialAd adToShow = adLoader.appOpenAd;
                    if (adToShow != null) {
                        adToShow.show(launcherActivity);
                    }
                } else {
                    Log.d(logTag, "InterstitialAd null");
                    // No ad is loaded, so navigation does not wait for one.
                    openNext.onContinue();
                }
            } else {
                openNext.onContinue();
            }
            return kotlin.Unit.INSTANCE;
        }
        f_2.h("sharedPreferences");
        throw null;
    }

    public LauncherNavigator(LauncherScreenActivity activity) {
        super(1);
        this.activity = activity;
    }
}
