/*
 * Inflates the confirm-delete dialog and keeps its cancel and delete text views with the
 * ConstraintLayout root. inflate requires four children, but the message and title are only
 * checked and not stored. It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class ConfirmDeleteDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView cancelText;

  public final TextView deleteText;

  public ConfirmDeleteDialogBinding(ConstraintLayout rootView, TextView cancelText,
      TextView deleteText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
  }

  /**
   * The lookup order decides only which id gets reported: the first null among cancel, delete,
   * message and title ends the search.
   */
  public static ConfirmDeleteDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_confirm_delete, null, false);
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView cancelText = (TextView) androidx.activity.o.s(root, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = (TextView) androidx.activity.o.s(root, id);
      if (deleteText == null) {
        break missingId;
      }

      // The message and title views are checked for presence here and then dropped.
      id = R.id.tvMes;
      TextView tvMes = (TextView) androidx.activity.o.s(root, id);
      if (tvMes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.activity.o.s(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConfirmDeleteDialogBinding((ConstraintLayout) root, cancelText, deleteText);
    }
    // id still holds the lookup that failed, because every assignment happens just before its own
    // check.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
