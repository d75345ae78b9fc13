/*
 * Routes activity results, ad-finished events and purchase-acknowledgement responses to one of
 * several screens, chosen by the kind integer given to the constructor with its target object.
 * onActivityResult treats kind 0 as the return from the all-files-access settings screen: it
 * pushes the permission state to the document view model and logs an analytics event. Any other
 * kind treats the target as the page preview screen and stores a returned signed page. onFinished
 * runs after an ad and hides a progress panel, finishes a screen or opens the contents screen,
 * while onAcknowledgePurchaseResponse records premium status the first time a purchase is
 * acknowledged.
 */
package app.pdftool.actions;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.AdsManager;
import app.imageio.AnalyticsHolder;
import app.pdf.model.ImageSelectPage;
import pagepreview.PagePreviewViewModel;
import app.ui.binding.DownloadProgressDialogBinding;
import app.util.PrefsManager;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.contents.ContentsActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.google.android.gms.internal.ads.p9_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class ActivityCallback implements AdsManager.AdCallback, ActivityResultCallback, AcknowledgePurchaseResponseListener {
    /**
     * Selects the branch in each callback method, and a value means different things in
     * onActivityResult and onFinished. A kind must therefore be paired with a target of the type
     * its branch casts to, or a ClassCastException follows.
     */
    public final int kind;

    /**
     * Screen or binding the callback acts on; the type it must have depends on kind and on which
     * callback method runs.
     */
    public final Object target;

    @Override
    public void onActivityResult(final Object value) {
        final int kind = this.kind;
        final Object target = this.target;
        // Only kind 0 has its own branch here; every other value falls through to the page-preview
        // branch.
        switch (kind) {
            case 0: {
                final DocumentActivity activity = (DocumentActivity) target;
                final ActivityResult result = (ActivityResult) value;
                int requestCodeNone = DocumentActivity.REQUEST_CODE_NONE;
                ci.f_2.e("this$0", activity);
                // Android 11+ uses the all-files access permission
                if (Build.VERSION.SDK_INT >= 30) {
                    // The ActivityResult itself is not read on Android 11 and later; the grant is
                    // checked directly with the system instead.
                    if (Environment.isExternalStorageManager()) {
                        // Publishes the grant to observers of the view model's storage permission
                        // state before anything is logged.
                        activity.getViewModel().storagePermissionLiveData.j(true);
                        FirebaseAnalytics firebaseAnalytics;
                        String s;
                        // If the analytics holder was never set, control skips the else block and
                        // reaches the statements after it, which end by throwing instead of
                        // logging.
                        if ((firebaseAnalytics = AnalyticsHolder.firebaseAnalytics) == null) {
                            s = "firebaseAnalytics";
                        }
                        else {
                            final Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                            firebaseAnalytics.a.b(null, "granted_all_file_permission", bundle, false);
                            // Sets is_show_openads in the private Ads_Open preferences only after
                            // a grant; a denial leaves that flag unchanged.
                            activity.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_show_openads", true).apply();
                            return;
                        }
                        ci.f_2.h(s);
                        throw null;
                    }
                    // Reached only when the grant is absent: observers get false and a denial
                    // event is logged.
                    activity.getViewModel().storagePermissionLiveData.j(false);
                    FirebaseAnalytics firebaseAnalytics2;
                    String s2;
                    if ((firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics) == null) {
                        s2 = "firebaseAnalytics";
                    }
                    else {
                        final Bundle bundle2 = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                        firebaseAnalytics2.a.b(null, "denied_all_file_permission", bundle2, false);
                        return;
                    }
                    ci.f_2.h(s2);
                    throw null;
                }
                // Below Android 11 the decision is left to the view model's own storage permission
                // check.
                activity.getViewModel().checkStoragePermission();
                break;
            }
            default: {
                final PagePreviewActivity activity = (PagePreviewActivity) target;
                final ActivityResult result = (ActivityResult) value;
                int defaultResultCode = PagePreviewActivity.DEFAULT_RESULT_CODE;
                ci.f_2.e("this$0", activity);
                ci.f_2.e("result", result);
                // Only result code 888 is handled. Any other code, a missing intent or a missing
                // signature string leaves the pages untouched.
                if (result.getResultCode() == 888) {
                    final Intent data = result.getData();
                    if (data != null) {
                        // The position defaults to 0 when the extra is absent, so a result without
                        // it replaces the first page.
                        final int intExtra = data.getIntExtra("signature_position_data", 0);
                        final String stringExtra = data.getStringExtra("request_signature_data");
                        if (stringExtra != null) {
                            final PagePreviewViewModel viewModel = activity.getViewModel();
                            // The second argument is one greater than the position, e.g. a
                            // position of 2 gives 2 and 3. The returned string is passed as the
                            // page's data.
                            final ImageSelectPage page = new ImageSelectPage(intExtra, intExtra + 1, stringExtra, false);
                            viewModel.selectedPosition = intExtra;
                            final ArrayList pages = viewModel.pages;
                            // set() replaces rather than inserts, so the position must already lie
                            // inside the list or an IndexOutOfBoundsException is thrown.
                            pages.set(intExtra, page);
                            ((androidx.lifecycle.u_2) viewModel.pagesLiveData.a()).k(pages);
                        }
                    }
                }
                break;
            }
        }
    }

    /* R8-merged Firebase Crashlytics internals that no app code reaches.
    @Override
    public void b(final id.b_2 provider) {
        final oc.c_2 proxy = (oc.c_2) this.target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        final oc.a_2 component = (oc.a_2) provider.get();
        proxy.b.set(component);
    }
    */

    @Override
    public void onFinished() {
        // Runs after an ad completes. Kind 0 hides the tool screen's progress panel, kind 1 closes
        // the text extraction screen, and any other value opens the contents screen for the
        // current file.
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final DownloadProgressDialogBinding binding = (DownloadProgressDialogBinding) target;
                int defaultValue = PdfToolActivity.DEFAULT_VALUE;
                ci.f_2.e("$this_with", binding);
                // 8 is View.GONE, so the panel is removed from the layout as well as hidden.
                binding.progressContainer.setVisibility(8);
                break;
            }
            case 1: {
                final Activity activity = (ExtractTextActivity) target;
                int defaultFlag = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("this$0", activity);
                activity.finish();
                break;
            }
            default: {
                final PdfViewerActivity activity = (PdfViewerActivity) target;
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", activity);
                final Intent intent = new Intent(activity, ContentsActivity.class);
                // Passes the viewer model's currentFile under extra_file_selection. Launching
                // through settingsLauncher sends the reply to the callback registered for that
                // launcher.
                intent.putExtra("extra_file_selection", activity.getViewModel().currentFile);
                activity.settingsLauncher.launch(intent);
                break;
            }
        }
    }

    /**
     * Called by the billing client after an acknowledgement. Any response code other than 0 (OK)
     * is ignored, so a failed acknowledgement grants nothing.
     */
    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        final PremiumActivity activity = (PremiumActivity) this.target;
        int defaultValue = PremiumActivity.DEFAULT_VALUE;
        ci.f_2.e("this$0", activity);
        ci.f_2.e("billingResult", billingResult);
        if (billingResult.getResponseCode() == 0) {
            final SharedPreferences sharedPreferences = PrefsManager.sharedPreferences;
            if (sharedPreferences == null) {
                ci.f_2.h("sharedPreferences");
                throw null;
            }
            // Only the first successful acknowledgement writes the premium flag and disables ads;
            // if prefs_premium_key is already true, nothing happens.
            if (!sharedPreferences.getBoolean("prefs_premium_key", false)) {
                final SharedPreferences sharedPreferences2 = PrefsManager.sharedPreferences;
                if (sharedPreferences2 == null) {
                    ci.f_2.h("sharedPreferences");
                    throw null;
                }
                p9_2.g(sharedPreferences2, "prefs_premium_key", true);
                // Turns off is_enable_ads in the private Ads_Open preferences alongside the
                // premium flag.
                activity.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_enable_ads", false).apply();
                // Hands the follow-up to runOnUiThread, which runs it at once if already on the UI
                // thread and posts it otherwise.
                activity.runOnUiThread(new androidx.activity.b_2(2, activity));
            }
        }
    }

    /**
     * Pairs the branch selector with its target; the target's type must match what the chosen kind
     * casts to.
     */
    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
