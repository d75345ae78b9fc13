/*
 * Handles the remember-last-page switch in settings. When the switch is turned off, it first
 * launches RememberLastPageCoroutine in the SettingsViewModel's scope, then passes the state to
 * p9_2.g under key_remember_page and logs turn_off_remember_last_page to Firebase Analytics.
 * Turning the switch on only reaches the p9_2.g call. PrefsManager.sharedPreferences and
 * AnalyticsHolder.firebaseAnalytics must both be initialized first, or the handler throws.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.activity.o;

import kotlinx.coroutines.BuildersKt;

import com.valledex.pdfreader.ui.component.settings.SettingActivity;
import com.google.android.gms.internal.ads.p9_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.imageio.AnalyticsHolder;
import ci.Intrinsics;
import kotlin.Pair;
import app.util.PrefsManager;

public final class RememberLastPageListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public RememberLastPageListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        int initialFlag = SettingActivity.INITIAL_FLAG;
        SettingActivity settingActivity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", settingActivity);
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.activity.viewModel.getValue();
        // getClass() throws a NullPointerException if getValue returned null, before any coroutine
        // is launched.
        settingsViewModel.getClass();
        if (!isChecked) {
            // CoroutineStart.DEFAULT only schedules the coroutine, so the preference and analytics
            // steps below do not wait for it to finish.
            BuildersKt.launch(o.u(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new RememberLastPageCoroutine(settingsViewModel));
        }

        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        // If shared preferences are not set up, the throw happens after the coroutine launch, so
        // that work has already been started.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        } else {
            p9_2.g(sharedPreferences, "key_remember_page", isChecked);
            // Only turning the option off is logged; turning it on sends no event.
            if (!isChecked) {
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                } else {
                    firebaseAnalytics.a.b(null, "turn_off_remember_last_page",
                            o.j(new Pair("activity_viewer", "SettingActivity")), false);
                }
            }
        }
    }
}
