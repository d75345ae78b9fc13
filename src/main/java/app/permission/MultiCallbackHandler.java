/*
 * Routes three unrelated callbacks through one class: an ad-finished callback, a billing purchase
 * update and an activity result. The int kind picks which body runs, and owner holds the object
 * that body acts on. Each body first casts owner to the type its kind expects, so kind and owner
 * must be paired correctly or the cast throws ClassCastException. The activity-result bodies
 * re-check storage access and set a permission switch and status text to match. The purchase body
 * passes each updated purchase to the premium screen for acknowledgement. Both fields are final,
 * so an instance keeps no changing state between calls.
 */
package app.permission;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import ci.f_2;

import com.android.billingclient.api.Purchase;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.Iterator;
import java.util.List;

import app.ui.binding.ActivityPermissionBinding;
import app.ui.binding.ActivityPermissionNewBinding;
import app.ui.binding.DownloadProgressDialogBinding;

/**
 * Implements three listener interfaces so one object can be registered with the activity result
 * API, the billing client or the ads manager; which interface method gets called decides whether
 * kind is consulted at all.
 */
public final class MultiCallbackHandler implements androidx.activity.result.ActivityResultCallback, com.android.billingclient.api.PurchasesUpdatedListener, app.ads.AdsManager.AdCallback {
    // Selects which callback body runs for the shared owner object.
    public final int kind;
    /**
     * The target of every callback body, and its runtime type must fit kind. For onFinished it is
     * a MainActivity, DownloadProgressDialogBinding, PdfViewerActivity or PermissionNewActivity.
     * For onActivityResult it is a PermissionActivity or PermissionNewActivity. For
     * onPurchasesUpdated it is always a PremiumActivity.
     */
    public final Object owner;


    /**
     * Stores the pair without checking it, so a kind that does not match owner's type fails only
     * later, at the cast inside whichever callback runs.
     */
    public MultiCallbackHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Called through the AdCallback interface. Kind 0 opens the starred list from MainActivity, 1
     * hides the download dialog's content layout, and 2 toggles dark mode in the viewer. Any other
     * value opens MainActivity from PermissionNewActivity and closes that screen.
     */
    @Override
    public void onFinished() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.owner;
                int mainStable = MainActivity.$stable;
                f_2.e("this$0", mainActivity);
                // MainActivity is not finished here, unlike in the default branch, so it stays on
                // the back stack beneath the starred screen.
                mainActivity.startActivity(new Intent(mainActivity, StarredPdfActivity.class));
                return;
            case 1:
                DownloadProgressDialogBinding selectBinding = (DownloadProgressDialogBinding) this.owner;
                int selectStable = SelectFileActivity.$stable;
                f_2.e("$this_with", selectBinding);
                // 8 is View.GONE, so the content layout is hidden and also takes no space in its
                // parent.
                selectBinding.contentLayout.setVisibility(8);
                return;
            case 2:
                PdfViewerActivity viewerActivity = (PdfViewerActivity) this.owner;
                int viewerStable = PdfViewerActivity.$stable;
                f_2.e("this$0", viewerActivity);
                // All dark-mode state lives in the viewer activity; this handler keeps none of its
                // own.
                viewerActivity.toggleDarkMode();
                return;
            // Default catches every kind other than 0, 1 and 2, so any unexpected kind value is
            // treated as the PermissionNewActivity case.
            default:
                PermissionNewActivity newActivity = (PermissionNewActivity) this.owner;
                int newStable = PermissionNewActivity.$stable;
                f_2.e("this$0", newActivity);
                newActivity.startActivity(new Intent(newActivity, MainActivity.class));
                // Finishing right after startActivity removes the permission screen from the back
                // stack, so pressing Back from MainActivity does not return to it.
                newActivity.finish();
                return;
        }
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
        PremiumActivity activity = (PremiumActivity) this.owner;
        int stable = PremiumActivity.$stable;
        f_2.e("this$0", activity);
        f_2.e("billingResult", billingResult);
        // Response code 0 is the billing library's OK code. A failure or cancel code, or a null
        // purchase list, ends the method without acknowledging anything. An empty list passes the
        // check, but then the loop simply does nothing.
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                f_2.d("purchase", purchase);
                // No filtering by purchase state happens here; every purchase in the list, in list
                // order, is handed to acknowledgePurchase.
                activity.acknowledgePurchase(purchase);
            }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                PermissionActivity activity = (PermissionActivity) this.owner;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                int stable = PermissionActivity.$stable;
                f_2.e("this$0", activity);
                // From API 30 (Android 11) access means all-files access, reported by
                // Environment.isExternalStorageManager. Below that, both legacy read and write
                // permissions must be granted.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        // When access is held, the switch is checked and then disabled so the user
                        // cannot turn it back off, and the status text turns green.
                        ActivityPermissionBinding switchBinding = activity.binding;
                        // A null binding never reaches the view calls: the branch calls f_2.h and
                        // then throws, and the same guard repeats before every binding read below.
                        if (switchBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        switchBinding.permissionSwitch.setChecked(true);
                        ActivityPermissionBinding enableBinding = activity.binding;
                        if (enableBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        enableBinding.permissionSwitch.setEnabled(false);
                        ActivityPermissionBinding statusBinding = activity.binding;
                        if (statusBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green_0E9F00));
                    } else {
                        // When access is denied, only the colour and the checked state change.
                        // setEnabled is not called, so the switch keeps whatever enabled state it
                        // already had.
                        ActivityPermissionBinding statusBinding = activity.binding;
                        if (statusBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.red_F14545));
                        ActivityPermissionBinding switchBinding = activity.binding;
                        if (switchBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        switchBinding.permissionSwitch.setChecked(false);
                    }
                } else {
                    // Both checks must return 0 (PERMISSION_GRANTED). For example, read granted
                    // but write denied gives false and takes the red path below.
                    boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                    if (granted) {
                        ActivityPermissionBinding switchBinding = activity.binding;
                        if (switchBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        switchBinding.permissionSwitch.setChecked(true);
                        ActivityPermissionBinding enableBinding = activity.binding;
                        if (enableBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        enableBinding.permissionSwitch.setEnabled(false);
                        ActivityPermissionBinding statusBinding = activity.binding;
                        if (statusBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green_0E9F00));
                        // Returning here skips the denial code below, which sits after the if
                        // rather than in an else.
                        return;
                    }
                    ActivityPermissionBinding statusBinding = activity.binding;
                    if (statusBinding == null) {
                        f_2.h("binding");
                        throw null;
                    }
                    statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.red_F14545));
                    ActivityPermissionBinding switchBinding = activity.binding;
                    if (switchBinding == null) {
                        f_2.h("binding");
                        throw null;
                    }
                    switchBinding.permissionSwitch.setChecked(false);
                    return;
                }
                return;
            default:
                // Same logic as kind 0, but it works on PermissionNewActivity and its
                // ActivityPermissionNewBinding; both copies must be changed together to keep the
                // two screens behaving alike.
                PermissionNewActivity newActivity = (PermissionNewActivity) this.owner;
                androidx.activity.result.ActivityResult newResult = (androidx.activity.result.ActivityResult) obj;
                int newStable = PermissionNewActivity.$stable;
                f_2.e("this$0", newActivity);
                if (Build.VERSION.SDK_INT >= 30) {
                    // As above, all-files access alone decides on API 30 and later; legacy grants
                    // are not consulted on that path.
                    if (Environment.isExternalStorageManager()) {
                        ActivityPermissionNewBinding switchBinding = newActivity.binding;
                        if (switchBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        switchBinding.permissionSwitch.setChecked(true);
                        ActivityPermissionNewBinding enableBinding = newActivity.binding;
                        if (enableBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        enableBinding.permissionSwitch.setEnabled(false);
                        ActivityPermissionNewBinding statusBinding = newActivity.binding;
                        if (statusBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(newActivity, R.color.green_0E9F00));
                    } else {
                        ActivityPermissionNewBinding statusBinding = newActivity.binding;
                        if (statusBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(newActivity, R.color.red_F14545));
                        ActivityPermissionNewBinding switchBinding = newActivity.binding;
                        if (switchBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        switchBinding.permissionSwitch.setChecked(false);
                    }
                } else {
                    // Needs both legacy permissions. With only one of the two granted, the result
                    // is false and the switch is left unchecked.
                    boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(newActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(newActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
                    if (granted) {
                        ActivityPermissionNewBinding switchBinding = newActivity.binding;
                        if (switchBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        switchBinding.permissionSwitch.setChecked(true);
                        ActivityPermissionNewBinding enableBinding = newActivity.binding;
                        if (enableBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        enableBinding.permissionSwitch.setEnabled(false);
                        ActivityPermissionNewBinding statusBinding = newActivity.binding;
                        if (statusBinding == null) {
                            f_2.h("binding");
                            throw null;
                        }
                        statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(newActivity, R.color.green_0E9F00));
                        // Ends the granted case here, because the denial steps that follow are not
                        // inside an else.
                        return;
                    }
                    ActivityPermissionNewBinding statusBinding = newActivity.binding;
                    if (statusBinding == null) {
                        f_2.h("binding");
                        throw null;
                    }
                    statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(newActivity, R.color.red_F14545));
                    ActivityPermissionNewBinding switchBinding = newActivity.binding;
                    if (switchBinding == null) {
                        f_2.h("binding");
                        throw null;
                    }
                    switchBinding.permissionSwitch.setChecked(false);
                    return;
                }
                return;
        }
    }

    /* R8-merged Firebase Remote Config internals that no app code reaches.
    @Override
    public x9.i_2 d(Object obj) {
        int[] table = com.google.firebase.remoteconfig.internal.b_2.j;
        return l_2.e((com.google.firebase.remoteconfig.internal.b_2.a_2) this.owner);
    }
    */

    /* R8-merged Firebase Messaging internals that no app code reaches.
    @Override
    public void e(x9.i_2 task) {
        int state = i0.w;
        ((j0_2.a_2) this.owner).b.d(null);
    }
    */
}
