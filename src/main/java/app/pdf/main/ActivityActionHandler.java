/*
 * Runs activity callbacks for several screens from one class. The int given to the constructor
 * picks a branch, and the stored target is cast to the activity that branch expects. As an
 * activity-result callback it handles the main screen's all-files storage permission return, a
 * signature viewer result and a Google sign-in result for the starred list. As an
 * AdsManager.AdCallback, its onFinished opens another screen or leaves the current one. Kind and
 * target class must agree, because every branch casts without checking and a mismatch throws
 * ClassCastException.
 */
package app.pdf.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.ads.AdsManager;
import app.googledrive.MainRouteObserver;
import app.imageio.AnalyticsHolder;
import app.pdfviewer.ActivityResultHandler;
import app.ui.binding.SignatureViewerBinding2;
import app.util.PdfFileUtils;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.valledex.pdfreader.ui.component.starred.DownloadAfterSignInCallback;
import com.valledex.pdfreader.ui.component.upload.UploadActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ActivityActionHandler implements AdsManager.AdCallback, androidx.activity.result.ActivityResultCallback {
    // Selects which activity's action this instance runs.
    public final int kind;
    /**
     * Held as the shared base type and cast in each branch, so the same object must be of the
     * class the chosen kind expects.
     */
    public final e.j_2 target;

    /**
     * Argument order is target first, then kind.
     */
    public ActivityActionHandler(e.j_2 activity2, int i) {
        this.kind = i;
        this.target = activity2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 0 is the main screen, 1 the signature viewer and any other value the starred list;
        // in every branch the incoming object is an ActivityResult.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int i = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                // On API 30 and above the result code is ignored and the grant is read back from
                // Environment.isExternalStorageManager(), which exists only from that level.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        ((androidx.lifecycle.u_2) mainActivity.getViewModel().storagePermissionHolder.a()).j(Boolean.TRUE);
                        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                        // If the shared analytics instance is still null the branch throws instead
                        // of logging, so AnalyticsHolder must be set before this callback runs.
                        if (firebaseAnalytics == null) {
                            ci.f_2.h("firebaseAnalytics");
                            throw null;
                        }
                        Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                        firebaseAnalytics.a.b(null, "granted_all_file_permission", bundle, false);
                        // Writes is_show_openads = true to private preferences; apply() updates
                        // memory at once and persists asynchronously.
                        mainActivity.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_show_openads", true).apply();
                    } else {
                        ((androidx.lifecycle.u_2) mainActivity.getViewModel().manageStorageHolder.a()).j(Boolean.FALSE);
                        FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                        if (firebaseAnalytics2 == null) {
                            ci.f_2.h("firebaseAnalytics");
                            throw null;
                        }
                        Bundle bundle2 = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                        firebaseAnalytics2.a.b(null, "denied_all_file_permission", bundle2, false);
                    }
                    return;
                }
                // Below API 30 there is no all-files check to read, so the view model re-checks
                // the storage permission instead.
                mainActivity.getViewModel().checkStoragePermission();
                return;
            case 1:
                SignatureViewerActivity signatureViewerActivity = (SignatureViewerActivity) this.target;
                androidx.activity.result.ActivityResult signatureResult = (androidx.activity.result.ActivityResult) obj;
                int i2 = SignatureViewerActivity.DEFAULT_INDEX;
                ci.f_2.e("this$0", signatureViewerActivity);
                ci.f_2.e("result", signatureResult);
                // Only result code 456 reaches onSignatureResult; every other code, a cancel
                // included, is ignored.
                if (signatureResult.getResultCode() == 456) {
                    signatureViewerActivity.getViewModel().onSignatureResult(signatureViewerActivity);
                    return;
                }
                return;
            default:
                StarredPdfActivity starredPdfActivity = (StarredPdfActivity) this.target;
                androidx.activity.result.ActivityResult signInResult = (androidx.activity.result.ActivityResult) obj;
                int i3 = StarredPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", starredPdfActivity);
                // -1 is Activity.RESULT_OK; any other code, such as a cancelled sign-in, just
                // hides the progress bar.
                if (signInResult.getResultCode() == -1) {
                    try {
                        // Success goes through MainRouteObserver into DownloadAfterSignInCallback
                        // and failure to ActivityResultHandler, both delivered on the main thread.
                        com.google.android.gms.tasks.Task<com.google.android.gms.auth.api.signin.GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(signInResult.getData());
                        DownloadAfterSignInCallback downloadAfterSignInCallback = new DownloadAfterSignInCallback(starredPdfActivity);
                        MainRouteObserver routeObserverTwo = new MainRouteObserver(downloadAfterSignInCallback, 15);
                        java.util.concurrent.Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
                        task.addOnSuccessListener(executor, routeObserverTwo::onValue);
                        task.addOnFailureListener(executor, new ActivityResultHandler(starredPdfActivity));
                        // getResult with ApiException.class rethrows a failed sign-in's
                        // ApiException directly, and the catch below turns it into a toast.
                        task.getResult(com.google.android.gms.common.api.ApiException.class);
                        return;
                    } catch (com.google.android.gms.common.api.ApiException e) {
                        String valueOf = String.valueOf(e.getMessage());
                        // Any toast still held in the shared PdfFileUtils.currentToast is
                        // cancelled first, so a new message replaces the old one instead of
                        // queuing; the new toast becomes the shared one.
                        Toast toast = PdfFileUtils.currentToast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        // Length 0 is Toast.LENGTH_SHORT.
                        Toast makeText = Toast.makeText(starredPdfActivity, valueOf, 0);
                        PdfFileUtils.currentToast = makeText;
                        if (makeText != null) {
                            makeText.show();
                        }
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // binding must already be set here, or the branch throws.
                    SignatureViewerBinding2 signatureViewerBinding2 = starredPdfActivity.binding;
                    if (signatureViewerBinding2 != null) {
                        ((ProgressBar) signatureViewerBinding2.progressBar).setVisibility(8);
                        return;
                    } else {
                        ci.f_2.h("binding");
                        throw null;
                    }
                }
        }
    }

    @Override
    public final void onFinished() {
        // Kinds here are independent of onActivityResult: 0 opens RecentActivity from the main
        // screen, 1 runs back on the extract-text screen, 2 closes the select-file screen, any
        // other opens GoogleDriverActivity from the upload screen.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                mainActivity.startActivity(new Intent(mainActivity, RecentActivity.class));
                return;
            case 1:
                ExtractTextActivity extractTextActivity = (ExtractTextActivity) this.target;
                int i2 = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("this$0", extractTextActivity);
                extractTextActivity.onBackPressed();
                return;
            case 2:
                SelectFileActivity selectFileActivity = (SelectFileActivity) this.target;
                int i3 = SelectFileActivity.DEFAULT_STATE;
                ci.f_2.e("this$0", selectFileActivity);
                selectFileActivity.finish();
                // Zero animation resources, applied right after finish(), close the screen with no
                // exit transition.
                selectFileActivity.overridePendingTransition(0, 0);
                return;
            default:
                UploadActivity uploadActivity = (UploadActivity) this.target;
                int i4 = UploadActivity.DEFAULT_STATE;
                ci.f_2.e("this$0", uploadActivity);
                uploadActivity.startActivity(new Intent(uploadActivity, GoogleDriverActivity.class));
                return;
        }
    }
}
