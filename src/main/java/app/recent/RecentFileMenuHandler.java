/*
 * Dispatches a menu code for the file held in the view model's bottom-sheet selection. Codes 1, 2,
 * 6 and 7 each build an Intent for a target screen, with that selection under
 * "extra_file_selection". Codes 1 and 3 also log a Firebase Analytics event. Each handled code
 * then calls AdsManager's showInterstitial, passing a runnable that carries the follow-up. Any
 * other value, null included, does nothing, and the call returns Unit.
 */
package app.recent;

import android.content.Intent;
import android.os.Bundle;

import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsManager;
import app.document.ActivityActionRunnable;
import app.document.DeferredAction;
import app.document.DocumentActionRunnable;
import app.document.LanguageIntentLauncher;
import app.imageio.AnalyticsHolder;
import app.pdftool.actions.IntentRunnable;

/**
 * Handles the menu codes chosen for a recent file (1, 2, 3, 6, 7): logs analytics
 * where needed and continues through the ads manager.
 */
public final class RecentFileMenuHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final RecentActivity activity;
    public final RecentViewModel viewModel;

    public RecentFileMenuHandler(RecentActivity recentActivity, RecentViewModel recentViewModel) {
        super(1);
        this.activity = recentActivity;
        this.viewModel = recentViewModel;
    }

    @Override
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        RecentViewModel recentViewModel = this.viewModel;
        RecentActivity recentActivity = this.activity;
        // The nested checks form an if-else chain on the value: 1 is handled in the outermost
        // else, 2, 6 and 7 in the next elses, and 3 innermost. For example, num = 6 fails the
        // first two tests and lands in the branch that sends tool_type 0.
        if (num == null || num.intValue() != 1) {
            if (num == null || num.intValue() != 2) {
                if (num == null || num.intValue() != 6) {
                    if (num == null || num.intValue() != 7) {
                        if (num != null && num.intValue() == 3) {
                            int initialState = MainActivity.INITIAL_STATE;
                            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                            // If the analytics instance is missing, the print path ends in an
                            // exception before any ad or print step runs.
                            if (firebaseAnalytics == null) {
                                ci.f_2.h("firebaseAnalytics");
                                throw null;
                            }
                            // The event bundle holds the single pair activity_viewer=MainActivity;
                            // the share branch builds the same bundle.
                            Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                            firebaseAnalytics.a.b(null, "print_file", bundle, false);
                            String tag = AdsManager.TAG;
                            // The print step is not run here; it is wrapped in DeferredAction with
                            // code 3, together with the view model and activity, and handed to the
                            // interstitial call.
                            AdsManager.SingletonHolder.INSTANCE.showInterstitial(recentActivity, new DeferredAction(recentViewModel, 3, recentActivity));
                        }
                    } else {
                        // Codes 6 and 7 open the same SelectFileActivity. They differ only in
                        // tool_type (1 here for code 7, 0 for code 6) and in the runnable that
                        // starts it.
                        Intent intent = new Intent(recentActivity, SelectFileActivity.class);
                        intent.putExtra("extra_file_selection", recentViewModel.getPdfFileSelectionBottomSheet());
                        intent.putExtra("tool_type", 1);
                        String tag = AdsManager.TAG;
                        AdsManager.SingletonHolder.INSTANCE.showInterstitial(recentActivity, new IntentRunnable(recentActivity, intent, 2));
                    }
                } else {
                    Intent intent = new Intent(recentActivity, SelectFileActivity.class);
                    intent.putExtra("extra_file_selection", recentViewModel.getPdfFileSelectionBottomSheet());
                    intent.putExtra("tool_type", 0);
                    String tag = AdsManager.TAG;
                    AdsManager.SingletonHolder.INSTANCE.showInterstitial(recentActivity, new DocumentActionRunnable(recentActivity, 2, intent));
                }
            } else {
                // Code 2 sends the selection to PdfToolActivity with no tool_type extra, through
                // LanguageIntentLauncher with code 1.
                Intent intent = new Intent(recentActivity, PdfToolActivity.class);
                intent.putExtra("extra_file_selection", recentViewModel.getPdfFileSelectionBottomSheet());
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(recentActivity, new LanguageIntentLauncher(recentActivity, intent, 1));
            }
        } else {
            int initialState = MainActivity.INITIAL_STATE;
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            // As on the print path, a missing analytics instance stops code 1 with an exception
            // before the intent is built.
            if (firebaseAnalytics == null) {
                ci.f_2.h("firebaseAnalytics");
                throw null;
            }
            Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
            firebaseAnalytics.a.b(null, "share_file_picture", bundle, false);
            // Code 1 opens ShareAsPictureActivity after logging share_file_picture, through
            // ActivityActionRunnable with code 3.
            Intent intent = new Intent(recentActivity, ShareAsPictureActivity.class);
            intent.putExtra("extra_file_selection", recentViewModel.getPdfFileSelectionBottomSheet());
            String tag = AdsManager.TAG;
            AdsManager.SingletonHolder.INSTANCE.showInterstitial(recentActivity, new ActivityActionRunnable(recentActivity, 3, intent));
        }
        return kotlin.Unit.INSTANCE;
    }
}
