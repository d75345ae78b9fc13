/*
 * Applies a Boolean to the PermissionNewActivity screen, mirroring PermissionActivityCallback for
 * ActivityPermissionNewBinding. True disables, checks and greens the permission switch. False
 * unchecks it, reds the status text and asks for storage access. On API 30 and later it launches
 * the per-app all-files-access settings page through permissionLauncher, with the general page as
 * a fallback. Older versions pass the write-storage permission name to settingsLauncher.
 */
package app.permission;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import bi.l_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.ActivityPermissionNewBinding;

/**
 * Extends Kotlin's Lambda with arity one; c is its single entry point, and the two permission
 * screens must be kept in step with each other.
 */
public final class PermissionNewActivityCallback extends Lambda implements l_2 {
    public final PermissionNewActivity activity;

    public PermissionNewActivityCallback(PermissionNewActivity permissionNewActivity) {
        super(1);
        this.activity = permissionNewActivity;
    }

    @Override
    public final Object c(Object obj) {
        // Unboxing requires a non-null Boolean; a null or non-Boolean argument throws before any
        // view changes.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PermissionNewActivity permissionNewActivity = this.activity;
        if (!booleanValue) {
            ActivityPermissionNewBinding switchBinding = permissionNewActivity.binding;
            if (switchBinding != null) {
                switchBinding.permissionSwitch.setChecked(false);
                ActivityPermissionNewBinding statusBinding = permissionNewActivity.binding;
                if (statusBinding != null) {
                    statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(permissionNewActivity, R.color.red_F44336));
                    androidx.activity.result.ActivityResultLauncher launcher = permissionNewActivity.permissionLauncher;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // Sent only on API 30 and later, and always ahead of the launch attempt,
                        // whether or not the launch then succeeds.
                        permissionNewActivity.sendBroadcast(new Intent("send_requesting_permission"));
                        try {
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            // Scopes the settings page to this app's package, taken at run time
                            // from getPackageName.
                            intent.setData(Uri.parse("package:" + permissionNewActivity.getPackageName()));
                            intent.addCategory("android.intent.category.DEFAULT");
                            launcher.launch(intent);
                        } catch (ActivityNotFoundException unused) {
                            // Fallback when the per-app action has no handler; this general page
                            // is not tied to a package, so no data URI is set.
                            launcher.launch(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                        }
                    } else {
                        // On older versions the write-storage permission name alone is handed to
                        // settingsLauncher; no read-storage permission is requested here.
                        permissionNewActivity.settingsLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                } else {
                    // A missing binding stops the method before any request is launched: f_2.h is
                    // called and then it throws.
                    f_2.h("binding");
                    throw null;
                }
            } else {
                f_2.h("binding");
                throw null;
            }
        } else {
            ActivityPermissionNewBinding enableBinding = permissionNewActivity.binding;
            if (enableBinding != null) {
                // Disabling first and then checking leaves a granted switch locked on, matching
                // what onActivityResult does for the same screen.
                enableBinding.permissionSwitch.setEnabled(false);
                ActivityPermissionNewBinding switchBinding = permissionNewActivity.binding;
                if (switchBinding != null) {
                    switchBinding.permissionSwitch.setChecked(true);
                    ActivityPermissionNewBinding statusBinding = permissionNewActivity.binding;
                    if (statusBinding != null) {
                        statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(permissionNewActivity, R.color.green_0E9F00));
                    } else {
                        f_2.h("binding");
                        throw null;
                    }
                } else {
                    f_2.h("binding");
                    throw null;
                }
            } else {
                f_2.h("binding");
                throw null;
            }
        }
        // kotlin.Unit is returned because the interface method must return an Object.
        return kotlin.Unit.INSTANCE;
    }
}
