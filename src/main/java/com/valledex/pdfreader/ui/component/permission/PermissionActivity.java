/*
 * Gives StoragePermissionActivity this variant's layout and switch wiring. The base onCreate calls
 * inflateBinding first and then bindSwitch with the shared PermissionViewModel. It calls
 * bindSwitch before its own refreshStatus, so both the observer and the listener are in place when
 * the first status is applied.
 */
package com.valledex.pdfreader.ui.component.permission;

import app.permission.PermissionActivityCallback;
import app.permission.PermissionSwitchListener;
import app.permission.PermissionViewModel;
import app.ui.binding.ActivityPermissionBinding;

/** The storage permission screen chosen when remote config case_screen_permission is 1. */
public final class PermissionActivity extends StoragePermissionActivity<ActivityPermissionBinding> {
    public static final int $stable = 8;
    public static final int INITIAL_STATE = 0;
    public static final int RESULT_CODE = 0;

    @Override
    protected ActivityPermissionBinding inflateBinding() {
        return ActivityPermissionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindSwitch(PermissionViewModel viewModel) {
        // With this activity as the lifecycle owner, the callback only runs while the screen is
        // started and is dropped when it is destroyed.
        viewModel.permissionStatus.observe(this, new PermissionActivityCallback(this)::invoke);
        // Kind 0 marks this listener as the one for this screen; PermissionNewActivity passes 1.
        binding.permissionSwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this, 0));
    }
}
