/*
 * Wraps an already inflated view whose child is a banner container, holding the root as a
 * ViewGroup. getRoot picks the concrete root type from a variant number. bind fetches the
 * container, throws if it is absent, and builds the binding with variant 1.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class BannerAdBinding implements ViewBinding {
  // Selects the root type: 0 for ConstraintLayout, otherwise LinearLayout.
  public final int variant;

  public final ViewGroup rootView;

  public final View bannerContainer;

  /**
   * Binds to an existing view rather than inflating one; rootView must be a LinearLayout, since it
   * is cast to one when the binding is built.
   */
  public static BannerAdBinding bind(View rootView) {
    LinearLayout bannerContainer =
        (LinearLayout) androidx.activity.o.s(rootView, R.id.banner_container);
    if (bannerContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.banner_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Variant 1 sends getRoot to its LinearLayout branch, which matches the cast made here.
    return new BannerAdBinding(1, bannerContainer, (LinearLayout) rootView);
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public BannerAdBinding(int variant, View bannerContainer, ViewGroup rootView) {
    this.variant = variant;
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }
}
