/*
 * Holds a root and six child views, and decides at getRoot whether the root is a ConstraintLayout
 * or a RelativeLayout, using the variant given to the constructor. There is no inflate or bind
 * here, so the caller supplies every view. The caller must also pass a variant that matches the
 * root's real type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRootBinding implements ViewBinding {
  // Selects the root type: 0 for ConstraintLayout, otherwise RelativeLayout.
  public final int variant;

  public final ViewGroup rootView;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final LinearLayout linearContainer;

  public final View fourthView;

  public final View fifthView;

  @Override
  public final View getRoot() {
    // For example, variant 0 with a RelativeLayout root throws ClassCastException here. Any
    // nonzero value, such as 1 or 5, takes the RelativeLayout cast.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * The variant comes last among the parameters but is assigned first; the order has no effect,
   * since the fields are independent.
   */
  public SwitchRootBinding(ViewGroup rootView, View firstView, View secondView, View thirdView,
      LinearLayout linearContainer, View fourthView, View fifthView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.linearContainer = linearContainer;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
  }
}
