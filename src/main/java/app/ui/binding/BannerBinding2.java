/*
 * Wraps the drawer header's three child views and its ConstraintLayout root. bind resolves the
 * three in a fixed order and builds the binding only when all of them are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/** Binding of nav_header_main: the home drawer's header with the app name and the premium banner. */
public final class BannerBinding2 implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView tvHeaderTitle;
  public final View viewBgHeader;
  public final View bannerView;

  public BannerBinding2(ConstraintLayout root, TextView tvHeaderTitle, View viewBgHeader, View bannerView) {
    this.root = root;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewBgHeader = viewBgHeader;
    this.bannerView = bannerView;
  }

  public static BannerBinding2 bind(View root) {
    int id;
    // Each step sets id before the call, so a break out of this labeled block leaves id at the
    // first view whose result was null; tvHeaderTitle is tried first, then viewBgHeader, then
    // bannerView.
    missingId: {
      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = androidx.activity.o.s(root, id);
      if (tvHeaderTitle == null) break missingId;
      id = R.id.viewBgHeader;
      View viewBgHeader = androidx.activity.o.s(root, id);
      if (viewBgHeader == null) break missingId;
      id = R.id.bannerView;
      View bannerView = androidx.activity.o.s(root, id);
      if (bannerView == null) break missingId;
      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new BannerBinding2((ConstraintLayout) root, tvHeaderTitle, viewBgHeader, bannerView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }
}
