/*
 * Dispatches a click by kind to one of seven actions. Each casts target to the type its case
 * needs: the long-click fragment, a c_2 sheet, or the main, tool, sort, premium or upload screen.
 * Several branches go through the ads layer before moving on, either with
 * AdsManager.showInterstitial plus a follow-up object or with the AdLaunchKt helpers, which
 * receive the screen to start. The premium branch is the only one with conditions of its own. It
 * reads an intent extra, a field on the activity and a remote config value to choose the next
 * screen. Any kind outside 0 to 5 is treated as the upload case.
 */
package app.ui.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.AdLaunchKt;
import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.pdf.main.ActivityActionHandler;
import app.pdf.main.ActivityNavigationRunnable;
import app.selectfile.SortBottomSheetFragment;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.valledex.pdfreader.ui.component.upload.UploadActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BottomSheetLongClickFragment fragment = (BottomSheetLongClickFragment) this.target;
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "o"));
                firebaseAnalytics.a.b(null, "create_shortcut", bundle, false);
                // Unlike the path-only callback in ActionClickListener, the listener here receives
                // the whole pdfFile object, and it receives it before k0 is called.
                fragment.listener.onPdfSelected(fragment.pdfFileSelect.pdfFile);
                fragment.k0();
                return;
            }
            case 1: {
                com.google.android.material.bottomsheet.c_2 sheet = (com.google.android.material.bottomsheet.c_2) this.target;
                sheet.k0();
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.target;
                activity.binding.drawerLayout.closeDrawers();
                // The drawer is closed first, then the interstitial call gets an
                // ActivityActionHandler built with the activity and 0.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ActivityActionHandler(activity, 0));
                return;
            }
            case 3: {
                PdfToolActivity activity = (PdfToolActivity) this.target;
                activity.selectTool(11, false);
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "PdfToolActivity"));
                firebaseAnalytics.a.b(null, "use_sign_pdf", bundle, false);
                return;
            }
            case 4: {
                SortBottomSheetFragment sheet = (SortBottomSheetFragment) this.target;
                sheet.dismiss();
                return;
            }
            case 5: {
                PremiumActivity activity = (PremiumActivity) this.target;
                // coming from the intro: continue to the permission screen or the main screen
                if (activity.getIntent().getBooleanExtra("from_intro", false)) {
                    // needsPermission is read from the activity; when it is true, remote config
                    // picks between two permission screens.
                    if (activity.needsPermission) {
                        // Only a remote value of exactly 1 selects PermissionActivity; any other
                        // value selects PermissionNewActivity.
                        if (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("case_screen_permission") == 1L) {
                            AdLaunchKt.showAdThenStartAndClose(activity, new Intent(activity, PermissionActivity.class));
                        } else {
                            AdLaunchKt.showAdThenStartAndClose(activity, new Intent(activity, PermissionNewActivity.class));
                        }
                    } else {
                        AdLaunchKt.showAdThenStartAndClose(activity, new Intent(activity, MainActivity.class));
                    }
                } else {
                    // Without the from_intro extra, which getBooleanExtra reads as false when
                    // missing, the screen defers to showAdThenNavigate with no explicit intent.
                    AdLaunchKt.showAdThenNavigate(activity);
                }
                return;
            }
            default: {
                UploadActivity activity = (UploadActivity) this.target;
                // An ActivityNavigationRunnable built with the activity and 3 is passed to the
                // interstitial call as its follow-up.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, new ActivityNavigationRunnable(activity, 3));
                return;
            }
        }
    }
}
