/*
 * Inflates the add-bookmark dialog layout and keeps its root, name field and three text views in
 * final fields, returning the root from getRoot. The static inflate method fetches each required
 * child in a fixed order. It builds the binding only when all four are present, and otherwise
 * throws an error naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class AddBookmarkDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EditText nameEdit;

  public final TextView cancelText;

  public final TextView okText;

  public final TextView titleText;

  public AddBookmarkDialogBinding(ConstraintLayout rootView, EditText nameEdit,
      TextView cancelText, TextView okText, TextView titleText) {
    this.root = rootView;
    this.nameEdit = nameEdit;
    this.cancelText = cancelText;
    this.okText = okText;
    this.titleText = titleText;
  }

  /**
   * The layout is inflated with a null parent and attachToRoot false, so the root comes back
   * detached and the caller must attach it, for example as a dialog's content view.
   */
  public static AddBookmarkDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_add_book_mark, null, false);
    // Set before each lookup so that, after a break, the failure message names the exact id whose
    // lookup returned null.
    int id;
    // A null child breaks out of this labelled block; success returns from inside it, so code
    // after the block runs only on failure.
    missingId: {
      id = R.id.edtSetName;
      EditText nameEdit = (EditText) androidx.activity.o.s(root, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = (TextView) androidx.activity.o.s(root, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView okText = (TextView) androidx.activity.o.s(root, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) androidx.activity.o.s(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new AddBookmarkDialogBinding((ConstraintLayout) root, nameEdit, cancelText, okText,
          titleText);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
