/*
 * Inflates the permission dialog layout with no parent and keeps only its root and the tvOK text
 * view, stored as okButton. inflate checks three children in order, throws on the first one that
 * is missing, and then builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class PermissionDialogBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView okButton;

    public PermissionDialogBinding(ConstraintLayout rootView, TextView okButton) {
        this.rootLayout = rootView;
        this.okButton = okButton;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        // Because the parent is null, the root is built without a container's layout parameters
        // and is not attached to any view.
        View root = inflater.inflate(R.layout.dialog_permission_manage_external, null, false);

        int id;
        missingId: {
            // imgShow and tvNote must exist or inflate throws, but neither one is kept in the
            // binding.
            id = R.id.imgShow;
            ImageView imgShow = (ImageView) o.s(root, id);
            if (imgShow == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = (TextView) o.s(root, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvOK;
            TextView tvOK = (TextView) o.s(root, id);
            if (tvOK == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three checks pass, so a root of
            // another type throws ClassCastException here.
            return new PermissionDialogBinding((ConstraintLayout) root, tvOK);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
