/*
 * Holds the cloud tab's root, its ctrGoogleDrive row and the two text entries tvDropBox and
 * tvOnThisPhone. All of them are supplied through the constructor, because the class has no bind
 * or inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of driver_pdf_file_fragment: the cloud tab's sources (CloudSourceFragment looks its views up itself). */
public final class DriverPdfFileBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout ctrGoogleDrive;
  public final TextView tvDropBox;
  public final TextView tvOnThisPhone;

  /**
   * Arguments are stored without checks; ctrGoogleDrive is a ConstraintLayout, not a text view.
   */
  public DriverPdfFileBinding(ConstraintLayout root, ConstraintLayout ctrGoogleDrive, TextView tvDropBox,
      TextView tvOnThisPhone) {
    this.root = root;
    this.ctrGoogleDrive = ctrGoogleDrive;
    this.tvDropBox = tvDropBox;
    this.tvOnThisPhone = tvOnThisPhone;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
