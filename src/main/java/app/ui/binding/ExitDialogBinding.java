/*
 * Inflates the exit dialog and keeps its LinearLayout root and its tvExit view. If tvExit is
 * missing, it fails with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/** Binding of dialog_exit_app: the exit sheet with its native ad slot and the Exit button. */
public final class ExitDialogBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvExit;

  public ExitDialogBinding(LinearLayout root, TextView tvExit) {
    this.root = root;
    this.tvExit = tvExit;
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must set it as the dialog's content;
    // the root's XML layout params are not applied against any parent.
    View root = inflater.inflate(R.layout.dialog_exit_app, null, false);
    int id = R.id.tvExit;
    TextView tvExit = androidx.activity.o.s(root, id);
    if (tvExit != null) {
      return new ExitDialogBinding((LinearLayout) root, tvExit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  @Override
  public final LinearLayout getRoot() {
    return root;
  }
}
