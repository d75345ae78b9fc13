/*
 * Inflates dialog_create_password and holds its four required views, checking each lookup in a
 * fixed order and throwing on the first missing one. The alias fields are the same two EditText
 * objects, so text set through one name is seen through all of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * Views of dialog_create_password (name and password of the protected copy). The screen calls the
 * fields edtName/edtPassword/tvSave/tvCancel, the glue fileNameInput/passwordInput, edtFileName and
 * nameInput/textInput.
 */
public final class ActivityContentsBinding implements ViewBinding {
    public final ConstraintLayout layoutDialog;
    public final EditText edtName;
    public final EditText edtPassword;
    public final EditText fileNameInput;
    public final EditText passwordInput;
    public final EditText edtFileName;
    public final EditText nameInput;
    public final EditText textInput;
    public final TextView tvSave;
    public final TextView tvCancel;

    /**
     * Private, so inflate is the only way to build one. edtName, fileNameInput, edtFileName and
     * nameInput all get name; edtPassword, passwordInput and textInput get password.
     */
    private ActivityContentsBinding(ConstraintLayout root, EditText name, EditText password, TextView save, TextView cancel) {
        this.layoutDialog = root;
        this.edtName = name;
        this.edtPassword = password;
        this.fileNameInput = name;
        this.passwordInput = password;
        this.edtFileName = name;
        this.nameInput = name;
        this.textInput = password;
        this.tvSave = save;
        this.tvCancel = cancel;
    }

    /** Inflates with no parent; a missing view ends in NullPointerException naming it. */
    public static ActivityContentsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_create_password, null, false);
        int id;
        // The labelled block is the single exit for every missing view. id is updated before each
        // lookup, so on break it still holds the id that failed: a layout without tvSave reports
        // R.id.tvSave's resource name.
        missingId: {
            id = R.id.edtName;
            EditText name = (EditText) androidx.activity.o.s(root, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.edtPassword;
            EditText password = (EditText) androidx.activity.o.s(root, id);
            if (password == null) {
                break missingId;
            }
            id = R.id.tvSave;
            TextView save = (TextView) androidx.activity.o.s(root, id);
            if (save == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            TextView cancel = (TextView) androidx.activity.o.s(root, id);
            if (cancel == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so the layout's top view must be one.
            return new ActivityContentsBinding((ConstraintLayout) root, name, password, save, cancel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return layoutDialog;
    }
}
