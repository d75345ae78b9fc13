/*
 * Wraps a freshly inflated ActivityPermissionBinding and copies its views through the protected
 * constructor, so both screens share one lookup and its missing-view check.
 */
package app.ui.binding;

import android.view.LayoutInflater;

/** PermissionNewActivity's binding: the same views of activity_permission as PermissionActivity's. */
public final class ActivityPermissionNewBinding extends ActivityPermissionBinding {
    private ActivityPermissionNewBinding(ActivityPermissionBinding views) {
        super(views);
    }

    public static ActivityPermissionNewBinding inflate(LayoutInflater inflater) {
        return new ActivityPermissionNewBinding(ActivityPermissionBinding.inflate(inflater));
    }
}
