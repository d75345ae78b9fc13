/*
 * Reacts to a Boolean for the PermissionActivity screen. True marks the permission switch as held:
 * it is disabled, checked and its status turns green. False unchecks the switch, turns the status
 * red and starts a request for storage access. On API 30 and later that request opens the
 * all-files-access settings page for this package, falling back to the general all-files-access
 * page. Older versions pass the write-storage permission name to settingsLauncher.
 */
package app.permission;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import bi.l_2;

import ci.f_2;
import kotlin.jvm.internal.Lambda;

import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.ui.binding.ActivityPermissionBinding;

/**
 * super(1) gives the Kotlin Lambda an arity of one, matching the single Boolean argument that c
 * receives.
 */
public final class PermissionActivityCallback extends Lambda implements l_2 {
    public final PermissionActivity activity;

    public PermissionActivityCallback(PermissionActivity permissionActivity) {
        super(1);
        this.activity = permissionActivity;
    }

    @Override
    public final Object c(Object obj) {
        // The argument must be a non-null Boolean; any other value fails at the cast or at
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PermissionActivity permissionActivity = this.activity;
        if (!booleanValue) {
            ActivityPermissionBinding switchBinding = permissionActivity.binding;
            if (switchBinding != null) {
                switchBinding.permissionSwitch.setChecked(false);
                ActivityPermissionBinding statusBinding = permissionActivity.binding;
                if (statusBinding != null) {
                    statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(permissionActivity, R.color.red_F44336));
                    androidx.activity.result.ActivityResultLauncher launcher = permissionActivity.permissionLauncher;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // The broadcast is sent before the settings launch, so a receiver for this
                        // action hears of the request even if the launch then fails.
                        permissionActivity.sendBroadcast(new Intent("send_requesting_permission"));
                        try {
                            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                            // The package: URI points at this app's own entry, so the settings
                            // page opens directly on its toggle.
                            intent.setData(Uri.parse("package:" + permissionActivity.getPackageName()));
                            intent.addCategory("android.intent.category.DEFAULT");
                            launcher.launch(intent);
                        } catch (ActivityNotFoundException unused) {
                            launcher.launch(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                        }
                    } else {
                        // Below API 30 no settings page is opened; only the permission name is
                        // passed on, through settingsLauncher rather than permissionLauncher.
                        permissionActivity.settingsLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                } else {
                    // With a null binding nothing is launched and no view is touched: f_2.h is
                    // called and the method throws.
                    f_2.h("binding");
                    throw null;
                }
            } else {
                f_2.h("binding");
                throw null;
            }
        } else {
            ActivityPermissionBinding enableBinding = permissionActivity.binding;
            if (enableBinding != null) {
                // The switch is disabled before it is checked, so once access is reported, the
                // user cannot toggle it from this screen.
                enableBinding.permissionSwitch.setEnabled(false);
                ActivityPermissionBinding switchBinding = permissionActivity.binding;
                if (switchBinding != null) {
                    switchBinding.permissionSwitch.setChecked(true);
                    ActivityPermissionBinding statusBinding = permissionActivity.binding;
                    if (statusBinding != null) {
                        statusBinding.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(permissionActivity, R.color.green_0E9F00));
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
        // Returns kotlin.Unit, the value a Kotlin function with no result must produce.
        return kotlin.Unit.INSTANCE;
    }
}
