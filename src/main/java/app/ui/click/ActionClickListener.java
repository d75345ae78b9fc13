/*
 * Routes a click to one of eight actions chosen by kind, casting target to the screen, sheet or
 * dialog that kind expects. The kind and target pair is fixed at construction, so whoever creates
 * the listener must pass a target whose runtime type matches its case, or the cast throws
 * ClassCastException on click. Most cases call straight back into the target. Two of them also
 * pass an event name and a one-pair bundle naming the screen to the shared analytics holder. The
 * default case hands the upload screen to the ads manager together with a follow-up handler.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.pdf.main.ActivityClickHandler;
import app.util.PrefsManager;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.valledex.pdfreader.ui.component.settings.SettingActivity;
import com.valledex.pdfreader.ui.component.upload.UploadActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick: 0 to 6 have their own branches, and any other value,
     * negative or larger, takes the default upload branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind, for example kind 4 needs a
     * PdfViewerActivity and kind 6 an AlertDialog.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BottomSheetLongClickFragment fragment = (BottomSheetLongClickFragment) this.target;
                // The listener gets only the selected file's path, and it gets it before k0 is
                // called on the fragment.
                fragment.listener.onNameChosen(fragment.pdfFileSelect.pdfFile.pdfPath);
                fragment.k0();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                activity.binding.drawerLayout.closeDrawers();
                return;
            }
            case 2: {
                PdfToolActivity activity = (PdfToolActivity) this.target;
                activity.selectTool(10, false);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                // The pair ties the key activity_viewer to the screen name PdfToolActivity, and
                // the resulting bundle goes out with the event name use_remove_password.
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity"));
                firebaseAnalytics.a.b(null, "use_remove_password", bundle, false);
                return;
            }
            case 3: {
                ExtractTextActivity activity = (ExtractTextActivity) this.target;
                // 8 is View.GONE, so the tap-more layout stops taking space instead of only
                // turning invisible.
                activity.binding.llTapMore.setVisibility(8);
                return;
            }
            case 4: {
                PdfViewerActivity activity = (PdfViewerActivity) this.target;
                activity.addBookmark();
                return;
            }
            case 5: {
                PremiumActivity activity = (PremiumActivity) this.target;
                // The plan id pdf-annually is both stored in the field and passed to
                // setSelectedPlan.
                activity.selectedPlan = "pdf-annually";
                activity.setSelectedPlan("pdf-annually");
                return;
            }
            case 6: {
                AlertDialog dialog = (AlertDialog) this.target;
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "SettingActivity"));
                firebaseAnalytics.a.b(null, "disable_darkmode", bundle, false);
                // switch the app to light mode and remember the choice
                androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                // apply writes the key_app_theme choice asynchronously, so the light-mode setting
                // persists without blocking the click.
                PrefsManager.sharedPreferences.edit().putString("key_app_theme", "key_light_mode").apply();
                // The dialog is dismissed only after the analytics event, the night-mode change
                // and the preference write have all been issued.
                dialog.dismiss();
                return;
            }
            default: {
                UploadActivity activity = (UploadActivity) this.target;
                // The upload screen does not navigate here itself; it passes an
                // ActivityClickHandler built with 4 and itself to showInterstitial.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ActivityClickHandler(4, activity));
                return;
            }
        }
    }
}
