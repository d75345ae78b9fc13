/*
 * Runs the settings screen. It wraps its context in the saved language and builds a view binding
 * from the settings layout. It sets four switches from saved boolean preferences and wires them
 * and three text rows to listeners. In onCreate it copies the theme saved under key_app_theme into
 * key_current_app_theme. Both exit paths, onBackPressed and r0, compare those two keys to choose
 * between restarting MainActivity with finishAffinity and a normal exit. Every direct read of
 * PrefsManager.sharedPreferences here throws if that field is still null, so it must be set before
 * the activity attaches.
 */
package com.valledex.pdfreader.ui.component.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import ci.f_2;
import kotlin.jvm.internal.Reflection;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import androidx.appcompat.app.ActionBar;
import e.j_2;

import adbinding.AdContainerBinding;

import app.ads.AdLaunchKt;
import app.ads.NativeAdLoader2;

import app.drawing.ViewClickListener;

import app.settings.FullScreenListener;
import app.settings.PdfPreviewListener;
import app.settings.RememberLastPageListener;
import app.settings.SettingsViewModel;
import app.settings.StayAwakeListener;

import databinding.ActivitySettingBinding;

import app.ui.click.ExtractToolClickListener;
import app.ui.click.NavigationClickListener;

import app.util.LocaleWrapper;
import app.util.PrefsManager;

public final class SettingActivity extends j_2 {
    public static final int STABILITY_FLAGS;
    public static final int INITIAL_FLAG = 0, INITIAL_STATE = 0;
    /**
     * Created once in onCreate from the inflated views and null before that; each later read
     * checks it and throws instead of continuing with null.
     */
    public ActivitySettingBinding binding;
    /**
     * Lazily supplies the SettingsViewModel tied to this activity, using the store, factory and
     * creation extras returned by the three provider objects built in the constructor.
     */
    public final ViewModelLazy viewModel;

    static {
        STABILITY_FLAGS = 0;
    }

    /**
     * Only builds the lazy view-model holder; no view or preference work happens until
     * attachBaseContext and onCreate run.
     */
    public SettingActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy calls its providers only when its value is first read, so creating them
        // here, before the activity is attached, does not touch the store, factory or extras yet.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new ExtrasProvider(this));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // A null base goes to the superclass unwrapped. Otherwise the language code saved under
        // key_language is applied through LocaleWrapper before the superclass sees the context, so
        // this screen's resources resolve in that language. With no saved code the default is
        // 'en'.
        if (newBase != null) {
            SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
            // Without a SharedPreferences instance the read below is never reached; this branch
            // ends in throw null, which raises a NullPointerException if f_2.h itself returns.
            if (sharedPreferences == null) {
                f_2.h("sharedPreferences");
                throw null;
            }
            super.attachBaseContext(LocaleWrapper.wrapWithLocale(newBase, String.valueOf(sharedPreferences.getString("key_language", "en"))));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onBackPressed() {
        // Reads the theme recorded in onCreate and the one saved now. Both reads default to
        // key_light_mode, so if neither key was ever written they match and the screen simply
        // finishes.
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        String currentTheme = sharedPreferences.getString("key_current_app_theme", "key_light_mode");
        SharedPreferences sharedPreferences2 = PrefsManager.sharedPreferences;
        if (sharedPreferences2 == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        // Example: recorded key_light_mode against saved key_dark_mode differ, so MainActivity is
        // started anew and finishAffinity closes this activity and those below it in the task that
        // share its affinity. Matching values only finish this screen.
        if (f_2.a(currentTheme, sharedPreferences2.getString("key_app_theme", "key_light_mode"))) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        }
        // The superclass back handling still runs after either branch, on an activity already
        // marked as finishing.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is attached to the window only by setContentView
        // further down.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below
        int id = R.id.ivFullScreen;
        if ((ImageView) androidx.activity.o.s(view, R.id.ivFullScreen) != null) {
            id = R.id.ivLineSeparation;
            if ((ImageView) androidx.activity.o.s(view, R.id.ivLineSeparation) != null) {
                id = R.id.ivPdfPreView;
                if ((ImageView) androidx.activity.o.s(view, R.id.ivPdfPreView) != null) {
                    id = R.id.ivRememberPage;
                    if ((ImageView) androidx.activity.o.s(view, R.id.ivRememberPage) != null) {
                        id = R.id.ivStayAwake;
                        if ((ImageView) androidx.activity.o.s(view, R.id.ivStayAwake) != null) {
                            id = R.id.nativeAds;
                            View nativeAds = androidx.activity.o.s(view, R.id.nativeAds);
                            if (nativeAds != null) {
                                // The ad container view is bound only as part of this presence
                                // check; the resulting binding is not kept anywhere.
                                AdContainerBinding.bind(nativeAds);
                                id = R.id.switchFullScreen;
                                SwitchCompat switchFullScreen = (SwitchCompat) androidx.activity.o.s(view, R.id.switchFullScreen);
                                if (switchFullScreen != null) {
                                    id = R.id.switchPdfPreView;
                                    SwitchCompat switchPdfPreView = (SwitchCompat) androidx.activity.o.s(view, R.id.switchPdfPreView);
                                    if (switchPdfPreView != null) {
                                        id = R.id.switchRememberPage;
                                        SwitchCompat switchRememberPage = (SwitchCompat) androidx.activity.o.s(view, R.id.switchRememberPage);
                                        if (switchRememberPage != null) {
                                            id = R.id.switchStayAwake;
                                            SwitchCompat switchStayAwake = (SwitchCompat) androidx.activity.o.s(view, R.id.switchStayAwake);
                                            if (switchStayAwake != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) androidx.activity.o.s(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.tvAbout;
                                                    TextView tvAbout = (TextView) androidx.activity.o.s(view, R.id.tvAbout);
                                                    if (tvAbout != null) {
                                                        id = R.id.tvAppTheme;
                                                        TextView tvAppTheme = (TextView) androidx.activity.o.s(view, R.id.tvAppTheme);
                                                        if (tvAppTheme != null) {
                                                            id = R.id.tvFullScreen;
                                                            if ((TextView) androidx.activity.o.s(view, R.id.tvFullScreen) != null) {
                                                                id = R.id.tvFullScreenBellow;
                                                                if ((TextView) androidx.activity.o.s(view, R.id.tvFullScreenBellow) != null) {
                                                                    id = R.id.tvGeneral;
                                                                    if ((TextView) androidx.activity.o.s(view, R.id.tvGeneral) != null) {
                                                                        id = R.id.tvLanguage;
                                                                        TextView tvLanguage = (TextView) androidx.activity.o.s(view, R.id.tvLanguage);
                                                                        if (tvLanguage != null) {
                                                                            id = R.id.tvPdfPreView;
                                                                            if ((TextView) androidx.activity.o.s(view, R.id.tvPdfPreView) != null) {
                                                                                id = R.id.tvReading;
                                                                                if ((TextView) androidx.activity.o.s(view, R.id.tvReading) != null) {
                                                                                    id = R.id.tvRememberPage;
                                                                                    if ((TextView) androidx.activity.o.s(view, R.id.tvRememberPage) != null) {
                                                                                        id = R.id.tvRememberPageBellow;
                                                                                        if ((TextView) androidx.activity.o.s(view, R.id.tvRememberPageBellow) != null) {
                                                                                            id = R.id.tvStayAWakeBellow;
                                                                                            if ((TextView) androidx.activity.o.s(view, R.id.tvStayAWakeBellow) != null) {
                                                                                                id = R.id.tvStayAwake;
                                                                                                if ((TextView) androidx.activity.o.s(view, R.id.tvStayAwake) != null) {
                                                                                                    // Every lookup has succeeded by this point. The
                                                                                                    // layout root must be a ConstraintLayout, or this
                                                                                                    // cast throws ClassCastException.
                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                    // Only the four switches, the toolbar and the three
                                                                                                    // clickable text rows are kept. The image views and
                                                                                                    // label text views are checked for presence above
                                                                                                    // but not stored.
                                                                                                    this.binding = new ActivitySettingBinding(rootLayout, switchFullScreen, switchPdfPreView, switchRememberPage, switchStayAwake, toolbar, tvAbout, tvAppTheme, tvLanguage);
                                                                                                    setContentView(rootLayout);
                                                                                                    ActivitySettingBinding activitySettingBinding = this.binding;
                                                                                                    if (activitySettingBinding == null) {
                                                                                                        f_2.h("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // The toolbar is passed to s0 before q0 is called.
                                                                                                    // The ActionBar that q0 returns may be null, and in
                                                                                                    // that case the up arrow is left unset and no error
                                                                                                    // is raised.
                                                                                                    s0(activitySettingBinding.toolbar);
                                                                                                    ActionBar supportActionBar = q0();
                                                                                                    if (supportActionBar != null) {
                                                                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                                                    }
                                                                                                    activitySettingBinding = this.binding;
                                                                                                    if (activitySettingBinding == null) {
                                                                                                        f_2.h("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Each switch shows its saved flag, or false when
                                                                                                    // the key has never been written.
                                                                                                    boolean stayAwake = PrefsManager.getBoolean("key_stay_awake", false);
                                                                                                    activitySettingBinding.switchStayAwake.setChecked(stayAwake);
                                                                                                    boolean rememberPage = PrefsManager.getBoolean("key_remember_page", false);
                                                                                                    activitySettingBinding.switchRememberPage.setChecked(rememberPage);
                                                                                                    boolean fullScreen = PrefsManager.getBoolean("key_full_screen", false);
                                                                                                    activitySettingBinding.switchFullScreen.setChecked(fullScreen);
                                                                                                    boolean pdfPreview = PrefsManager.getBoolean("key_shared_pref_pdf_preview", false);
                                                                                                    activitySettingBinding.switchPdfPreView.setChecked(pdfPreview);
                                                                                                    // Remember the theme in use so that leaving the screen can detect a change
                                                                                                    String appTheme = PrefsManager.getString("key_app_theme", "key_light_mode");
                                                                                                    // Each known theme is recorded as itself.
                                                                                                    // An unrecognised value leaves
                                                                                                    // whatever was recorded earlier in place.
                                                                                                    if (appTheme != null) {
                                                                                                        // Example: key_app_theme holding key_dark_mode
                                                                                                        // writes key_dark_mode into key_current_app_theme,
                                                                                                        // so leaving straight away finds the two equal and
                                                                                                        // does not restart MainActivity. A null result skips
                                                                                                        // the write the same way an unknown value does.
                                                                                                        switch (appTheme) {
                                                                                                            case "key_light_mode":
                                                                                                                PrefsManager.putString("key_current_app_theme", "key_light_mode");
                                                                                                                break;
                                                                                                            case "key_dark_mode":
                                                                                                                PrefsManager.putString("key_current_app_theme", "key_dark_mode");
                                                                                                                break;
                                                                                                            case "key_default_mode":
                                                                                                                PrefsManager.putString("key_current_app_theme", "key_default_mode");
                                                                                                                break;
                                                                                                            default:
                                                                                                                break;
                                                                                                        }
                                                                                                    }
                                                                                                    activitySettingBinding = this.binding;
                                                                                                    if (activitySettingBinding == null) {
                                                                                                        f_2.h("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Listeners are attached only after the switches
                                                                                                    // hold their saved states. The setChecked calls
                                                                                                    // above therefore run while no checked-change
                                                                                                    // listener is registered, and they trigger none.
                                                                                                    // Every listener built here receives this activity.
                                                                                                    ExtractToolClickListener extractToolClickListener = new ExtractToolClickListener(6, this);
                                                                                                    activitySettingBinding.tvAbout.setOnClickListener(extractToolClickListener);
                                                                                                    StayAwakeListener stayAwakeListener = new StayAwakeListener(this);
                                                                                                    activitySettingBinding.switchStayAwake.setOnCheckedChangeListener(stayAwakeListener);
                                                                                                    RememberLastPageListener rememberLastPageListener = new RememberLastPageListener(this);
                                                                                                    activitySettingBinding.switchRememberPage.setOnCheckedChangeListener(rememberLastPageListener);
                                                                                                    FullScreenListener fullScreenListener = new FullScreenListener(this);
                                                                                                    activitySettingBinding.switchFullScreen.setOnCheckedChangeListener(fullScreenListener);
                                                                                                    PdfPreviewListener pdfPreviewListener = new PdfPreviewListener(this);
                                                                                                    activitySettingBinding.switchPdfPreView.setOnCheckedChangeListener(pdfPreviewListener);
                                                                                                    NavigationClickListener navigationClickListener = new NavigationClickListener(8, this);
                                                                                                    activitySettingBinding.tvLanguage.setOnClickListener(navigationClickListener);
                                                                                                    ViewClickListener viewClickListener = new ViewClickListener(6, this);
                                                                                                    activitySettingBinding.tvAppTheme.setOnClickListener(viewClickListener);
                                                                                                    // Returning here skips the exception at the end of
                                                                                                    // the method, which is reached only when a lookup
                                                                                                    // fails.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with id holding that first missing view's id.
        // Example: if every earlier view exists but the toolbar does not, id is R.id.toolbar and
        // the message ends with its resource name, such as id/toolbar.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // The exception leaves onCreate with binding still null and no content view set.
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String tag = NativeAdLoader2.TAG;
        // A native ad is requested on every resume, not only at creation, so coming back to this
        // screen asks again. The call passes this activity, null and the label screen_setting to
        // the NativeAdLoader2 singleton.
        NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAd(this, null, "screen_setting");
    }

    @Override
    public final boolean r0() {
        // Uses the same two keys and key_light_mode defaults as onBackPressed, so both exit paths
        // agree on whether the theme changed since onCreate recorded it.
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        String currentTheme = sharedPreferences.getString("key_current_app_theme", "key_light_mode");
        SharedPreferences sharedPreferences2 = PrefsManager.sharedPreferences;
        if (sharedPreferences2 == null) {
            f_2.h("sharedPreferences");
            throw null;
        }
        // Changed theme: MainActivity is started and finishAffinity closes this task's activities
        // with the same affinity. Unchanged theme: AdLaunchKt.showAdThenNavigate receives this
        // activity and handles what follows. Example: recorded key_default_mode against saved
        // key_dark_mode takes the restart branch.
        if (!f_2.a(currentTheme, sharedPreferences2.getString("key_app_theme", "key_light_mode"))) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        } else {
            AdLaunchKt.showAdThenNavigate(this);
        }
        // True is returned on both branches.
        return true;
    }
}
