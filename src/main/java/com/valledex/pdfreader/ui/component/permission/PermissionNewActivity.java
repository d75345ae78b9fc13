/*
 * Gives StoragePermissionActivity the other variant's layout and switch wiring. It differs from
 * PermissionActivity only in the binding class, the callback type and the listener kind. The
 * status logic, the launchers and the Continue path all stay in the base class.
 */
package com.valledex.pdfreader.ui.component.permission;

import app.permission.PermissionNewActivityCallback;
import app.permission.PermissionSwitchListener;
import app.permission.PermissionViewModel;
import app.ui.binding.ActivityPermissionNewBinding;

/** The storage permission screen chosen when remote config case_screen_permission is not 1. */
public final class PermissionNewActivity extends StoragePermissionActivity<ActivityPermissionNewBinding> {
    public static final int $stable = 8;
    public static final int INITIAL_STATE = 0;
    public static final int RESULT_CODE = 0;

    @Override
    protected ActivityPermissionNewBinding inflateBinding() {
        return ActivityPermissionNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindSwitch(PermissionViewModel viewModel) {
        // Lifecycle-bound observation, so the callback stops with this screen; its own callback
        // type keeps the reactions apart from PermissionActivity's.
        viewModel.permissionStatus.observe(this, new PermissionNewActivityCallback(this)::invoke);
        // Kind 1 marks this listener as the one for this screen; PermissionActivity passes 0.
        binding.permissionSwitch.setOnCheckedChangeListener(new PermissionSwitchListener(this, 1));
    }
}
