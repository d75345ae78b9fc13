/*
 * Stops a storage-permission switch from being turned on while access is still missing. When the
 * switch becomes checked without access, it is set back to unchecked and the screen's
 * PermissionViewModel is asked to check the status again. kind picks which activity owner is cast
 * to. Both branches test access the same way: all-files access on API 30 and later, and legacy
 * read plus write permissions below that.
 */
package app.permission;

import android.os.Build;
import android.os.Environment;
import android.widget.CompoundButton;

import ci.f_2;

import com.valledex.pdfreader.ui.component.permission.PermissionActivity;
import com.valledex.pdfreader.ui.component.permission.PermissionNewActivity;

import e.j_2;

import app.ui.binding.ActivityPermissionBinding;
import app.ui.binding.ActivityPermissionNewBinding;

public final class PermissionSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    // 0 for PermissionActivity, anything else for PermissionNewActivity.
    public final int kind;
    /**
     * Held as j_2 and cast according to kind; a kind that does not match the runtime activity
     * fails with ClassCastException when the switch changes.
     */
    public final j_2 owner;


    public PermissionSwitchListener(j_2 activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                PermissionActivity activity = (PermissionActivity) this.owner;
                int stable = PermissionActivity.$stable;
                f_2.e("this$0", activity);
                boolean granted;
                // For example, on API 29 with read granted but write denied, granted is false, so
                // a check is reverted.
                if (Build.VERSION.SDK_INT >= 30) {
                    granted = Environment.isExternalStorageManager();
                } else {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        granted = true;
                    } else {
                        granted = false;
                    }
                }
                if (isChecked && !granted) {
                    ActivityPermissionBinding binding = activity.binding;
                    if (binding == null) {
                        f_2.h("binding");
                        throw null;
                    }
                    // Reverting calls the switch's listeners again with isChecked false, so if
                    // this listener is on that switch, the nested call falls through without
                    // looping. The view model from viewModelLazy then re-runs its permission
                    // check.
                    binding.permissionSwitch.setChecked(false);
                    ((PermissionViewModel) activity.viewModelLazy.a()).checkPermissionStatus();
                    return;
                }
                return;
            // Every kind other than 0 lands here and is treated as PermissionNewActivity.
            default:
                PermissionNewActivity newActivity = (PermissionNewActivity) this.owner;
                int newStable = PermissionNewActivity.$stable;
                f_2.e("this$0", newActivity);
                boolean newGranted;
                if (Build.VERSION.SDK_INT >= 30) {
                    newGranted = Environment.isExternalStorageManager();
                } else {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(newActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0 && androidx.core.content.ContextCompat.checkSelfPermission(newActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        newGranted = true;
                    } else {
                        newGranted = false;
                    }
                }
                if (isChecked && !newGranted) {
                    ActivityPermissionNewBinding binding = newActivity.binding;
                    if (binding == null) {
                        f_2.h("binding");
                        throw null;
                    }
                    // Same revert-and-recheck step as kind 0, here for
                    // ActivityPermissionNewBinding and PermissionNewActivity's view model.
                    binding.permissionSwitch.setChecked(false);
                    ((PermissionViewModel) newActivity.viewModelLazy.a()).checkPermissionStatus();
                    return;
                }
                return;
        }
    }
}
