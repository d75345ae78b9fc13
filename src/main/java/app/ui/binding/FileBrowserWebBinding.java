/*
 * Inflates the web file-browser fragment, which holds a list and an empty-state text under a
 * ConstraintLayout. inflate requires both children and throws an error naming the first missing
 * id. On success it builds the binding with variant 1, so getRoot casts the root to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class FileBrowserWebBinding implements ViewBinding {
  // Selects the root type: 0 for LinearLayout, otherwise ConstraintLayout.
  public final int variant;

  public final ViewGroup root;

  /**
   * Holds the list view typed as Object, so callers must cast it to RecyclerView before using list
   * methods.
   */
  public final Object extra;

  public final TextView emptyText;

  /**
   * The parent supplies layout parameters, but attachToRoot false leaves attaching the view to the
   * caller.
   */
  public static FileBrowserWebBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_file_browser_web, parent, false);
    int id;
    missingId: {
      id = R.id.rvFileGoogleDrive;
      RecyclerView rvFileGoogleDrive = (RecyclerView) androidx.activity.o.s(root, id);
      if (rvFileGoogleDrive == null) {
        break missingId;
      }

      id = R.id.tvNoGoogleDriveData;
      TextView tvNoGoogleDriveData = (TextView) androidx.activity.o.s(root, id);
      if (tvNoGoogleDriveData == null) {
        break missingId;
      }

      // Passing 1 selects the default branch of getRoot. Passing 0 with this root would make
      // getRoot throw ClassCastException, because the root is a ConstraintLayout.
      return new FileBrowserWebBinding((ConstraintLayout) root, rvFileGoogleDrive,
          tvNoGoogleDriveData, 1);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  /**
   * The arguments come in a different order from the field declarations: root, list, empty text,
   * then variant.
   */
  public FileBrowserWebBinding(ViewGroup rootView, Object recyclerFileWebDrive,
      TextView textNoData, int variant) {
    this.variant = variant;
    this.root = rootView;
    this.extra = recyclerFileWebDrive;
    this.emptyText = textNoData;
  }
}
