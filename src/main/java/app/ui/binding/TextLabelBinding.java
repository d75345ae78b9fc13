/*
 * Pairs a ConstraintLayout root with a single TextView label. The caller builds it from views it
 * already has, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextLabelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView label;

  public TextLabelBinding(ConstraintLayout rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
