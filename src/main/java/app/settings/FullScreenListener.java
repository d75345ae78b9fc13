/*
 * Handles the full-screen switch in settings by passing its checked state to p9_2.g under
 * key_full_screen with PrefsManager's shared preferences. When the switch is turned off, it also
 * logs turn_off_auto_fullscreen, tagged activity_viewer = SettingActivity, to Firebase Analytics.
 * PrefsManager.sharedPreferences and AnalyticsHolder.firebaseAnalytics must both be initialized
 * first, or the handler throws an uninitialized-property error.
 */
package app.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.activity.o;

import com.valledex.pdfreader.ui.component.settings.SettingActivity;
import com.google.android.gms.internal.ads.p9_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.imageio.AnalyticsHolder;
import ci.Intrinsics;
import kotlin.Pair;
import app.util.PrefsManager;

public final class FullScreenListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public FullScreenListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        int initialFlag = SettingActivity.INITIAL_FLAG;
        SettingActivity settingActivity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", settingActivity);
        SettingsViewModel viewModel = (SettingsViewModel) this.activity.viewModel.getValue();
        SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }

        // This call comes before the analytics check, so a missing analytics instance only throws
        // after the state has been handed to p9_2.g.
        p9_2.g(sharedPreferences, "key_full_screen", isChecked);
        // Only turning the option off is logged; turning it on sends no event.
        if (!isChecked) {
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }

            firebaseAnalytics.a.b(null, "turn_off_auto_fullscreen", o.j(
                    new Pair("activity_viewer", "SettingActivity")), false);
        }
    }
}
