/*
 * Sets up process-wide services at launch and shows an app-open ad when the app returns to the
 * foreground. onCreate builds the database with both migrations and fills the static preference
 * and analytics holders if they are still unset. It also starts a billing connection and registers
 * for activity callbacks, process lifecycle events and a permission broadcast. The activity
 * callbacks keep currentActivity pointing at the activity most recently started or resumed, and
 * the process ON_START handler reads it. The broadcast receiver sets permissionRequested, so
 * returning from a permission prompt does not trigger an ad.
 */
package com.valledex.pdfreader.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ci.f_2;

import com.valledex.pdfreader.data.source.local.PdfDatabase;
import com.valledex.pdfreader.ui.component.splash.LauncherScreenActivity;
import com.zenlavo.ads.AppOpenManager;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.room.Room;
import com.google.firebase.FirebaseApp;

import app.imageio.AnalyticsHolder;

import g3.BillingSetupListener;
import g3.PurchaseUpdateListener;

import app.util.PrefsManager;

import app.ads.AdTask;
import app.ads.AdsManager;
import app.ads.AppOpenDialogCallback;

public final class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final int NONE;
    /**
     * Set by PermissionReceiver and cleared at the end of onStart, unless that call returned early
     * because no activity was known or the launcher screen was current.
     */
    public boolean permissionRequested;
    /**
     * The activity most recently started or resumed; it is cleared when any activity is destroyed,
     * so it can be null even while another activity is alive.
     */
    public Activity currentActivity;
    public final PermissionReceiver permissionReceiver = new PermissionReceiver();

    static {
        NONE = 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        f_2.d("context.applicationContext", context);
        PdfDatabase database = Room.databaseBuilder(context, PdfDatabase.class, "pdf_history.db").addMigrations(PdfDatabase.MIGRATION_2_3, PdfDatabase.MIGRATION_3_4).build();
        // Preferences are stored only once per process, and a value set earlier is kept.
        if (PrefsManager.sharedPreferences == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("shared_prefs_key", 0);
            f_2.d("context.getSharedPrefere\u2026ODE_PRIVATE\n            )", sharedPreferences);
            PrefsManager.sharedPreferences = sharedPreferences;
        }
        // Both registrations are needed: the activity callbacks record which screen is current,
        // and the process observer calls onStart when the app as a whole comes to the foreground.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(0);
        com.android.billingclient.api.BillingClient billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();
        // The connection is set up asynchronously, and the listener receives both the client and
        // this application.
        billingClient.startConnection(new BillingSetupListener(billingClient, this));

        if (AnalyticsHolder.firebaseAnalytics == null) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
            f_2.b(analytics);
            AnalyticsHolder.firebaseAnalytics = analytics;
        }
        // From Android 14 on, a receiver registered at runtime must declare whether it is
        // exported; RECEIVER_EXPORTED lets broadcasts from outside the app reach it as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(permissionReceiver, new IntentFilter("send_requesting_permission"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(permissionReceiver, new IntentFilter("send_requesting_permission"));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        f_2.e("activity", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        f_2.e("activity", activity);
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        f_2.e("activity", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        f_2.e("activity", activity);
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        f_2.e("activity", activity);
        f_2.e("bundle", bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        f_2.e("activity", activity);
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        f_2.e("activity", activity);
    }

    /**
     * Runs when the process moves to the foreground and uses whichever activity the callbacks
     * recorded last.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Activity activity = this.currentActivity;
        // No ad is shown on the launcher screen or when no activity is known, and this early
        // return leaves permissionRequested unchanged.
        if (activity == null || (activity instanceof LauncherScreenActivity)) {
            return;
        }
        if (!this.permissionRequested) {
            String adsTag = AdsManager.TAG;
            AdsManager adsManager = AdsManager.SingletonHolder.INSTANCE;
            AppOpenManager appOpenManager = adsManager.appOpenManager;
            if (appOpenManager != null) {
                SharedPreferences sp = activity.getSharedPreferences("Ads_Open", 0);
                // An ad needs both the local "is_enable_ads" preference, which defaults to true,
                // and the remote "is_show_open_ads" flag to allow it.
                if (sp.getBoolean("is_enable_ads", true)) {
                    String openAdTag = AppOpenManager.TAG;
                    if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("is_show_open_ads")) {
                        boolean showingAd = appOpenManager.isLoading;
                        // When an ad is still loading, none is ready, or another full-screen ad is
                        // showing, the code requests a new fetch instead of showing anything.
                        if (!showingAd && appOpenManager.isAdAvailable() && !adsManager.isFullScreenShowing) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Acts as a frequency cap. For example, with an interval of 30000 ms,
                            // a start 20000 ms after lastShownTime only logs the limit.
                            if (currentTimeMillis - adsManager.lastShownTime >= AdsManager.getOtherAdsIntervalMillis()) {
                                Log.d(openAdTag, "Open ads will show");
                                adsManager.lastAdTime = currentTimeMillis;
                                AppOpenDialogCallback callback = new AppOpenDialogCallback(appOpenManager, activity);
                                // A loading dialog is shown first; the ad itself follows after a short delay.
                                appOpenManager.alertDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                                View view = View.inflate(activity, R.layout.dialog_loading_before_showing_open, null);
                                Dialog dialog = appOpenManager.alertDialog;
                                dialog.setContentView(view);
                                dialog.setCanceledOnTouchOutside(false);
                                if (dialog.getWindow() != null) {
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // -1 is opaque white as an ARGB int.
                                        window.setBackgroundDrawable(new ColorDrawable(-1));
                                    }
                                }
                                // The dialog is not shown on a finishing or destroyed activity,
                                // which has no usable window, but the delayed task is still
                                // posted.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    dialog.show();
                                }
                                // The ad task runs on the main thread 500 ms later, so the loading
                                // dialog is already up when it starts.
                                new Handler(Looper.getMainLooper()).postDelayed(new AdTask(appOpenManager, callback, activity, 0), 500L);
                            } else {
                                Log.d(openAdTag, "Open ads reach limit time");
                            }
                        } else {
                            Log.d(openAdTag, "Open Ad Can not show ad.");
                            appOpenManager.fetchAd();
                        }
                    }
                }
            }
        }
        // Resetting the flag here means a permission broadcast suppresses only a single foreground
        // start.
        this.permissionRequested = false;
    }

    // Marks that a permission request is in progress so the next start shows no open ad.
    public final class PermissionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            f_2.e("context", context);
            f_2.e("intent", intent);
            String action = intent.getAction();
            // The action must equal the registered action exactly; the hash comparison alone does
            // not decide.
            if (action != null && action.hashCode() == 49031460 && action.equals("send_requesting_permission")) {
                MyApplication.this.permissionRequested = true;
            }
        }
    }
}
