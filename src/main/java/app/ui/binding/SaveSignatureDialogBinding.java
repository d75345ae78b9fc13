/*
 * Inflates the save-signature dialog layout, whose root is a CardView, and exposes its cancel and
 * okay text views. inflate looks up four children in a fixed order and throws, naming the first
 * one that is missing. Only two of the four are kept in fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.o;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class SaveSignatureDialogBinding implements ViewBinding {

    public final CardView rootCard;
    public final TextView cancelButton;
    public final TextView okayButton;

    public SaveSignatureDialogBinding(CardView rootView, TextView cancelButton, TextView okayButton) {
        this.rootCard = rootView;
        this.cancelButton = cancelButton;
        this.okayButton = okayButton;
    }

    public static SaveSignatureDialogBinding inflate(LayoutInflater inflater) {
        // The null parent means the card is built without a container's layout parameters and is
        // not attached to any view.
        View root = inflater.inflate(R.layout.dialog_save_signature, null, false);

        int id;
        missingId: {
            id = R.id.tvCancel;
            TextView tvCancel = (TextView) o.s(root, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The message and title views must exist, but they are dropped after the check, so the
            // binding gives no handle for changing their text.
            id = R.id.tvMessageSaveSignature;
            TextView tvMessageSaveSignature = (TextView) o.s(root, id);
            if (tvMessageSaveSignature == null) {
                break missingId;
            }

            id = R.id.tvOkay;
            TextView tvOkay = (TextView) o.s(root, id);
            if (tvOkay == null) {
                break missingId;
            }

            id = R.id.tvTitleSaveSignature;
            TextView tvTitleSaveSignature = (TextView) o.s(root, id);
            if (tvTitleSaveSignature == null) {
                break missingId;
            }

            // The cast to CardView comes only after all four checks pass, so a root of another
            // type throws ClassCastException here.
            return new SaveSignatureDialogBinding((CardView) root, tvCancel, tvOkay);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootCard;
    }
}
