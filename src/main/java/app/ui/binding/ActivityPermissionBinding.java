package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * Views of activity_permission (both permission screens use it) that the screens and their callbacks use: the status text and switch of the
 * storage access row, the check box that mirrors the granted state, Continue and the native ad slot.
 */
public class ActivityPermissionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adNative;
    public final CheckBox checkBox;
    public final SwitchCompat permissionSwitch;
    public final TextView statusText;
    public final TextView tvContinue;

    public ActivityPermissionBinding(ConstraintLayout root, FrameLayout adNative, CheckBox checkBox,
            SwitchCompat permissionSwitch, TextView statusText, TextView tvContinue) {
        this.root = root;
        this.adNative = adNative;
        this.checkBox = checkBox;
        this.permissionSwitch = permissionSwitch;
        this.statusText = statusText;
        this.tvContinue = tvContinue;
    }

    /** The same views, for a subclass that stands for the other screen's binding. */
    protected ActivityPermissionBinding(ActivityPermissionBinding views) {
        this(views.root, views.adNative, views.checkBox, views.permissionSwitch, views.statusText, views.tvContinue);
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_permission, null, false));
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ActivityPermissionBinding bind(View view) {
        int id = R.id.adNative;
        FrameLayout adNative = ViewBindings.findChildViewById(view, id);
        if (adNative != null) {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox != null) {
                id = R.id.permissionSwitch;
                SwitchCompat permissionSwitch = ViewBindings.findChildViewById(view, id);
                if (permissionSwitch != null) {
                    id = R.id.statusText;
                    TextView statusText = ViewBindings.findChildViewById(view, id);
                    if (statusText != null) {
                        id = R.id.tvContinue;
                        TextView tvContinue = ViewBindings.findChildViewById(view, id);
                        if (tvContinue != null) {
                            return new ActivityPermissionBinding((ConstraintLayout) view, adNative, checkBox,
                                    permissionSwitch, statusText, tvContinue);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
