/*
 * Handles a button press on an alert dialog, chosen by kind. Kinds 0 to 3 only close the dialog.
 * Any other kind first records a dark-mode event, switches the app to night mode and saves that
 * theme choice, then closes the dialog.
 */
package app.pdftool.actions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.imageio.AnalyticsHolder;
import app.util.PrefsManager;
import androidx.appcompat.app.AppCompatDelegate;
import kotlin.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int kind;

    public DismissDialogClickListener(androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The first four cases are identical; only kind values outside 0 to 3 reach the theme
        // change.
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            default:
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "SettingActivity"));
                // The event name "enable_darkmode" is sent with a bundle holding the pair
                // activity_viewer = SettingActivity.
                firebaseAnalytics.a.b(null, "enable_darkmode", bundle, false);
                // Switches the app to dark mode
                AppCompatDelegate.setDefaultNightMode(2);
                SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
                // Storing "key_dark_mode" under "key_app_theme" lets a later start read the choice
                // back; apply writes it asynchronously.
                sharedPreferences.edit().putString("key_app_theme", "key_dark_mode").apply();
                dialog.dismiss();
                return;
        }
    }
}
