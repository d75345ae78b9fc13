/*
 * Maps a tool code Integer to an action and sends every handled code through
 * AdsManager.showInterstitial with a callback that performs the real step. Codes 1 and 2 build
 * Intents for ShareAsPictureActivity and PdfToolActivity. Codes 6 and 7 build a SelectFileActivity
 * Intent with tool_type 0 or 1. Each of these Intents carries the selected file under
 * extra_file_selection. Codes 1 and 3 first log a Firebase Analytics event, and code 3 then hands
 * off to DocumentActionRunnable. Null and any other code do nothing.
 */
package app.document;

import android.content.Intent;
import android.os.Bundle;

import app.ads.AdsManager;

import app.imageio.AnalyticsHolder;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

// ===== app/document/ToolSelectionHandler =====
public final class ToolSelectionHandler extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DocumentActivity $activity;
    public final DocumentViewModel $docViewModel;

    public ToolSelectionHandler(DocumentViewModel documentViewModel, DocumentActivity documentActivity) {
        super(1);
        this.$docViewModel = documentViewModel;
        this.$activity = documentActivity;
    }

    @Override // bi.l_2
    public final Object c(Object obj) {
        Integer num = (Integer) obj;
        DocumentViewModel documentViewModel = this.$docViewModel;
        documentViewModel.getClass();
        DocumentActivity documentActivity = this.$activity;
        // num is checked for null before each intValue, so a null code skips every branch instead
        // of throwing.
        if (num != null && num.intValue() == 1) {
            int i2 = MainActivity.INITIAL_STATE;
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
            // AnalyticsHolder.firebaseAnalytics must be set before code 1 or 3 arrives; otherwise
            // throw null raises a NullPointerException and no ad or navigation follows.
            if (firebaseAnalytics == null) {
                ci.f_2.h("firebaseAnalytics");
                throw null;
            }
            // The only event data is the pair activity_viewer/MainActivity, passed as a Bundle
            // together with share_file_picture.
            Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
            firebaseAnalytics.a.b(null, "share_file_picture", bundle, false);
            Intent intent = new Intent(documentActivity, (Class<?>) ShareAsPictureActivity.class);
            // The selection is read from getPdfFileSelectionBottomSheet when the Intent is built,
            // not when the ad callback later runs.
            intent.putExtra("extra_file_selection", documentViewModel.getPdfFileSelectionBottomSheet());
            String str = AdsManager.TAG;
            AdsManager adsManager = AdsManager.SingletonHolder.INSTANCE;
            // DeferredLauncher kind 0 casts its target to DocumentActivity and its argument to
            // Intent, which matches what is passed here.
            adsManager.showInterstitial(documentActivity, new DeferredLauncher(documentActivity, 0, intent));
        } else if (num != null && num.intValue() == 2) {
            Intent intent2 = new Intent(documentActivity, (Class<?>) PdfToolActivity.class);
            intent2.putExtra("extra_file_selection", documentViewModel.getPdfFileSelectionBottomSheet());
            String str2 = AdsManager.TAG;
            AdsManager adsManager2 = AdsManager.SingletonHolder.INSTANCE;
            // IntentLauncher kind 0 also casts to DocumentActivity, so the PdfToolActivity Intent
            // is started from this document screen.
            adsManager2.showInterstitial(documentActivity, new IntentLauncher(documentActivity, intent2, 0));
        } else if (num != null && num.intValue() == 6) {
            Intent intent3 = new Intent(documentActivity, (Class<?>) SelectFileActivity.class);
            intent3.putExtra("extra_file_selection", documentViewModel.getPdfFileSelectionBottomSheet());
            // tool_type is the only difference between the Intents for codes 6 and 7: 0 here, and
            // 1 for code 7.
            intent3.putExtra("tool_type", 0);
            String str3 = AdsManager.TAG;
            AdsManager adsManager3 = AdsManager.SingletonHolder.INSTANCE;
            adsManager3.showInterstitial(documentActivity, new ActivityActionRunnable(documentActivity, 0, intent3));
        } else if (num != null && num.intValue() == 7) {
            Intent intent4 = new Intent(documentActivity, (Class<?>) SelectFileActivity.class);
            intent4.putExtra("extra_file_selection", documentViewModel.getPdfFileSelectionBottomSheet());
            intent4.putExtra("tool_type", 1);
            String str4 = AdsManager.TAG;
            AdsManager adsManager4 = AdsManager.SingletonHolder.INSTANCE;
            // Code 7 uses LanguageIntentLauncher with kind 0, which casts to DocumentActivity and
            // starts intent4.
            adsManager4.showInterstitial(documentActivity, new LanguageIntentLauncher(documentActivity, intent4, 0));
        } else if (num != null && num.intValue() == 3) {
            int i3 = MainActivity.INITIAL_STATE;
            FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
            if (firebaseAnalytics2 == null) {
                ci.f_2.h("firebaseAnalytics");
                throw null;
            }
            Bundle bundle2 = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
            // Code 3 logs print_file with the same single activity_viewer pair.
            firebaseAnalytics2.a.b(null, "print_file", bundle2, false);
            String str5 = AdsManager.TAG;
            AdsManager adsManager5 = AdsManager.SingletonHolder.INSTANCE;
            // Code 3 builds no Intent here; DocumentActionRunnable receives the view model, 0 and
            // the activity.
            adsManager5.showInterstitial(documentActivity, new DocumentActionRunnable(documentViewModel, 0, documentActivity));
        }
        // Any other code, such as 4 or 5, falls through every branch and only returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
