/*
 * Handles results for several screens. As an ActivityResultCallback it takes a Google sign-in
 * result, a page number for the PDF viewer, or a storage-permission answer, with kind choosing the
 * branch and target the screen to update. As an Observer it closes ExtractTextActivity's pending
 * action mode. Each branch casts target to its own activity type, so kind must agree with the
 * object passed in. Each view change reads the target's binding field again, and that field must
 * be non-null: a null binding ends in throw null, a NullPointerException.
 */
package app.googledrive;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import app.ui.binding.ActivityPermissionBinding;
import app.ui.binding.ActivityPermissionNewBinding;
import app.ui.binding.GoogleDriverBinding;
import app.ui.binding.PdfViewerBinding;
import app.ui.click.IntroClickListener;
import app.ui.click.NavigationClickListener;
import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.browser.googledriver.SignInResultHandler;
import android.widget.ProgressBar;
import app.util.PdfFileUtils;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.snackbar.Snackbar;

public final class ActivityResultHandler implements ActivityResultCallback, Observer {
    /**
     * Branch selector for onActivityResult: 0 is sign-in, 2 is the page jump, 3 is
     * PermissionActivity, and every other value, 1 included, is PermissionNewActivity. onChanged
     * ignores it.
     */
    public final int kind;
    /**
     * The screen whose views are updated. It is held as Object because the branches need different
     * activity types.
     */
    public final Object target;

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                GoogleDriverActivity driverActivity = (GoogleDriverActivity) this.target;
                ActivityResult signInResult = (ActivityResult) result;
                int requestCode = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
                ci.f_2.e("this$0", driverActivity);
                // -1 is Activity.RESULT_OK. A cancelled or failed sign-in screen takes the else
                // branch, which only hides the progress bar.
                if (signInResult.getResultCode() == -1) {
                    try {
                        // Builds a Task from the returned Intent. Both listeners run on the
                        // main-thread executor, so they can touch views directly.
                        com.google.android.gms.tasks.Task<com.google.android.gms.auth.api.signin.GoogleSignInAccount> signInTask = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(signInResult.getData());
                        SignInResultHandler signInResultHandler = new SignInResultHandler(driverActivity);
                        // On success, the signed-in account goes to SignInResultHandler.c, which
                        // is bound to this activity.
                        com.google.android.gms.tasks.OnSuccessListener successListener = account -> signInResultHandler.c(account);
                        java.util.concurrent.Executor mainExecutor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
                        signInTask.addOnSuccessListener(mainExecutor, successListener);
                        // On failure the progress bar is set to GONE (8), so the spinner that
                        // ShowSignInProgressAction showed before launching the sign-in intent does
                        // not stay on screen.
                        signInTask.addOnFailureListener(mainExecutor, error -> ((ProgressBar) driverActivity.binding.progressBar).setVisibility(8));
                        // getResult rethrows a failure as ApiException so the catch below can
                        // report it. The returned account is ignored here because the success
                        // listener handles it.
                        signInTask.getResult(com.google.android.gms.common.api.ApiException.class);
                    } catch (com.google.android.gms.common.api.ApiException e) {
                        String message = driverActivity.getString(R.string.message_something_wrong);
                        ci.f_2.d("getString(R.string.message_something_wrong)", message);
                        // Cancels the toast held in PdfFileUtils.currentToast before replacing it,
                        // so repeated errors do not queue several messages. Duration 0 is
                        // Toast.LENGTH_SHORT.
                        Toast previousToast = PdfFileUtils.currentToast;
                        if (previousToast != null) {
                            previousToast.cancel();
                        }
                        Toast toast = Toast.makeText(driverActivity, message, 0);
                        PdfFileUtils.currentToast = toast;
                        if (toast != null) {
                            toast.show();
                        }
                        e.printStackTrace();
                    }
                } else {
                    // Non-OK result: only the progress bar is hidden, and no message is shown.
                    GoogleDriverBinding freeCallingActivity = driverActivity.binding;
                    if (freeCallingActivity == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    freeCallingActivity.progressBar.setVisibility(8);
                }
                return;
            }
            case 2: {
                PdfViewerActivity recentModulesActivity = (PdfViewerActivity) this.target;
                ActivityResult pageResult = (ActivityResult) result;
                int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", recentModulesActivity);
                ci.f_2.e("result", pageResult);
                // Only an OK result that carries data moves the viewer; a cancelled picker leaves
                // the page unchanged.
                if (pageResult.getResultCode() == -1) {
                    Intent contextAction = pageResult.getData();
                    if (contextAction != null) {
                        PdfViewerBinding viewerBinding = recentModulesActivity.binding;
                        if (viewerBinding == null) {
                            ci.f_2.h("binding");
                            throw null;
                        }
                        PDFView pdfView = viewerBinding.pdfView;
                        // Reads the page from PAGE_NUMBER_EXTRA, falling back to the view's g0
                        // value when the extra is absent. For example, a returned 4 calls
                        // jumpTo(4, true), an animated jump.
                        pdfView.jumpTo(contextAction.getIntExtra("PAGE_NUMBER_EXTRA", pdfView.g0), true);
                    }
                }
                return;
            }
            case 3: {
                PermissionActivity listLabels = (PermissionActivity) this.target;
                // The result is the Boolean grant flag of a single-permission request. Unboxing a
                // null result would throw NullPointerException.
                boolean createLabel = (Boolean) result;
                int resultCode = PermissionActivity.RESULT_CODE;
                ci.f_2.e("this$0", listLabels);
                // Denied: uncheck the box and turn the status red. The Settings snackbar appears
                // only when androidx.core.app.ActivityCompat.d returns false.
                if (!createLabel) {
                    ActivityPermissionBinding droidReqApp = listLabels.binding;
                    if (droidReqApp == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    droidReqApp.checkBox.setChecked(false);
                    ActivityPermissionBinding iminConfigActivity = listLabels.binding;
                    if (iminConfigActivity == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    iminConfigActivity.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(listLabels, R.color.red_F14545));
                    // After a denial, a false rationale check means the system prompt will not
                    // appear again. The snackbar's Settings action, a NavigationClickListener with
                    // kind 7, is then the remaining way forward.
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(listLabels, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        ActivityPermissionBinding systemActivity = listLabels.binding;
                        if (systemActivity == null) {
                            ci.f_2.h("binding");
                            throw null;
                        }
                        Snackbar promotionDetailActivity = Snackbar.make(systemActivity.root, R.string.tv_storage_permission_denied, Snackbar.LENGTH_LONG);
                        promotionDetailActivity.setAction(listLabels.getString(R.string.settings), new NavigationClickListener(7, listLabels));
                        promotionDetailActivity.show();
                    }
                } else {
                    // Granted: the box is checked and then disabled so the user cannot toggle it
                    // off, and the status text turns green.
                    ActivityPermissionBinding columnReqApp = listLabels.binding;
                    if (columnReqApp == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    columnReqApp.checkBox.setChecked(true);
                    ActivityPermissionBinding sdkReqActivity = listLabels.binding;
                    if (sdkReqActivity == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    sdkReqActivity.checkBox.setEnabled(false);
                    ActivityPermissionBinding applistActivity = listLabels.binding;
                    if (applistActivity == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    applistActivity.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(listLabels, R.color.green_0E9F00));
                }
                return;
            }
            default: {
                // Every kind other than 0, 2 and 3 lands here, so kind 1 is treated as a
                // PermissionNewActivity result. This branch mirrors the PermissionActivity branch
                // using its own binding type.
                PermissionNewActivity permissionActivity = (PermissionNewActivity) this.target;
                boolean granted = (Boolean) result;
                int resultCode = PermissionNewActivity.RESULT_CODE;
                ci.f_2.e("this$0", permissionActivity);
                if (!granted) {
                    ActivityPermissionNewBinding deniedBinding = permissionActivity.binding;
                    if (deniedBinding == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    deniedBinding.checkBox.setChecked(false);
                    ActivityPermissionNewBinding colorBinding = permissionActivity.binding;
                    if (colorBinding == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    colorBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(permissionActivity, R.color.red_F14545));
                    // Same rule as the PermissionActivity branch: the snackbar appears only when
                    // the rationale check is false, and its Settings action is an
                    // IntroClickListener with kind 8.
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(permissionActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        ActivityPermissionNewBinding snackbarBinding = permissionActivity.binding;
                        if (snackbarBinding == null) {
                            ci.f_2.h("binding");
                            throw null;
                        }
                        Snackbar snackbar = Snackbar.make(snackbarBinding.root, R.string.tv_storage_permission_denied, Snackbar.LENGTH_LONG);
                        snackbar.setAction(permissionActivity.getString(R.string.settings), new IntroClickListener(8, permissionActivity));
                        snackbar.show();
                    }
                } else {
                    // Granted: check the box, lock it and turn the status green, in the same order
                    // as the PermissionActivity branch.
                    ActivityPermissionNewBinding grantedBinding = permissionActivity.binding;
                    if (grantedBinding == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    grantedBinding.checkBox.setChecked(true);
                    ActivityPermissionNewBinding enabledBinding = permissionActivity.binding;
                    if (enabledBinding == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    enabledBinding.checkBox.setEnabled(false);
                    ActivityPermissionNewBinding colorBinding = permissionActivity.binding;
                    if (colorBinding == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    colorBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(permissionActivity, R.color.green_0E9F00));
                }
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        // Observer path: both the observed value and kind are ignored. Any emission ends
        // ExtractTextActivity's action mode if one is open; nothing happens when pendingCallback
        // is null.
        ExtractTextActivity extractTextActivity = (ExtractTextActivity) this.target;
        int defaultFlag = ExtractTextActivity.DEFAULT_FLAG;
        ci.f_2.e("this$0", extractTextActivity);
        androidx.appcompat.view.ActionMode pendingCallback = extractTextActivity.pendingCallback;
        if (pendingCallback != null) {
            pendingCallback.finish();
        }
    }

    /* R8-merged internals (a role for a q7.n_2 target) that no app code reaches.
    @Override
    public final Object f() {
        ((q7.n_2) this.target).i.a();
        return null;
    }
    */

    public ActivityResultHandler(int kind, Object target) {
        // kind and target are fixed for the object's lifetime, so one instance serves one screen
        // and one branch.
        super();
        this.kind = kind;
        this.target = target;
    }
}
