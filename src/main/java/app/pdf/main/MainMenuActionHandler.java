/*
 * Maps an integer menu choice on the main screen to an action on the selected PDF, and does
 * nothing while MainViewModel is in selection mode. Choices 1, 2, 6 and 7 each build an intent
 * that carries the view model's selected file sheet under extra_file_selection. That intent goes
 * inside a launcher callback passed to the shared AdsManager instance's showInterstitial. Choice 3
 * passes an ActivityActionRunnable instead, and choices 1 and 3 also log an analytics event. Null
 * and any other value match no branch and return without effect.
 */
package app.pdf.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.o;

import app.browser.localdevice.ActionRunnable;
import app.document.ActivityActionRunnable;
import app.document.DeferredLauncher;
import app.document.IntentLauncher;
import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class MainMenuActionHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final MainActivity activity;
    public final MainViewModel viewModel;

    public MainMenuActionHandler(MainViewModel mainViewModel, MainActivity mainActivity) {
        super(1);
        this.viewModel = mainViewModel;
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        MainViewModel mainViewModel = this.viewModel;
        if (!mainViewModel.isSelectionMode) {
            MainActivity mainActivity = this.activity;
            // The nested negated tests work as a switch. The else of each test is the branch for
            // 1, 2, 6 and 7 in that order, and the innermost test handles 3.
            if (num == null || num.intValue() != 1) {
                if (num == null || num.intValue() != 2) {
                    if (num == null || num.intValue() != 6) {
                        if (num == null || num.intValue() != 7) {
                            if (num != null && num.intValue() == 3) {
                                int i = MainActivity.INITIAL_STATE;
                                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                                // AnalyticsHolder.firebaseAnalytics must be set before choice 3 or
                                // 1 arrives; when it is null, those branches end on the
                                // missing-value path.
                                if (firebaseAnalytics == null) {
                                    ci.f_2.h("firebaseAnalytics");
                                    throw null;
                                }
                                // Both logged events carry the same activity_viewer to
                                // MainActivity pair.
                                Bundle bundle = o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                                firebaseAnalytics.a.b(null, "print_file", bundle, false);
                                String str = AdsManager.TAG;
                                // No intent is built for choice 3; the callback receives the view
                                // model, the code 1 and the activity.
                                AdsManager.SingletonHolder.INSTANCE.showInterstitial(mainActivity, new ActivityActionRunnable(mainViewModel, 1, mainActivity));
                            }
                        } else {
                            Intent intent = new Intent(mainActivity, SelectFileActivity.class);
                            // Choices 7 and 6 both target SelectFileActivity. They differ only in
                            // tool_type, which is 1 here and 0 for choice 6, and in the callback
                            // class used.
                            intent.putExtra("extra_file_selection", mainViewModel.getSelectedPdfFileSheet());
                            intent.putExtra("tool_type", 1);
                            String str2 = AdsManager.TAG;
                            AdsManager.SingletonHolder.INSTANCE.showInterstitial(mainActivity, new IntentLauncher(mainActivity, intent, 1));
                        }
                    } else {
                        Intent intent = new Intent(mainActivity, SelectFileActivity.class);
                        intent.putExtra("extra_file_selection", mainViewModel.getSelectedPdfFileSheet());
                        intent.putExtra("tool_type", 0);
                        String str3 = AdsManager.TAG;
                        AdsManager.SingletonHolder.INSTANCE.showInterstitial(mainActivity, new DeferredLauncher(mainActivity, 1, intent));
                    }
                } else {
                    Intent intent = new Intent(mainActivity, PdfToolActivity.class);
                    intent.putExtra("extra_file_selection", mainViewModel.getSelectedPdfFileSheet());
                    String str4 = AdsManager.TAG;
                    // StartActivityRunnable starts this same intent from its onFinished.
                    AdsManager.SingletonHolder.INSTANCE.showInterstitial(mainActivity, new StartActivityRunnable(mainActivity, intent));
                }
            } else {
                int i2 = MainActivity.INITIAL_STATE;
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    ci.f_2.h("firebaseAnalytics");
                    throw null;
                }
                Bundle bundle2 = o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                // The event is logged before showInterstitial is called, so logging does not
                // depend on the callback running.
                firebaseAnalytics2.a.b(null, "share_file_picture", bundle2, false);
                Intent intent2 = new Intent(mainActivity, ShareAsPictureActivity.class);
                intent2.putExtra("extra_file_selection", mainViewModel.getSelectedPdfFileSheet());
                String str5 = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(mainActivity, new ActionRunnable(mainActivity, 1, intent2));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
