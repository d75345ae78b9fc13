/*
 * Binds the drawer's six menu entries under a LinearLayout root. bind resolves each child id in
 * turn and throws on the first one missing, and MainBinding.inflate calls it on its menuItem view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/** Binding of layout_drawer_menu: the home drawer's entries below its header. */
public final class DrawerMenuBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvDocument;
  public final TextView tvStarred;
  public final TextView tvRateApp;
  public final TextView tvShareApp;
  public final TextView tvAbout;
  public final TextView tvSetting;

  public DrawerMenuBinding(LinearLayout root, TextView tvDocument, TextView tvStarred, TextView tvRateApp,
      TextView tvShareApp, TextView tvAbout, TextView tvSetting) {
    this.root = root;
    this.tvDocument = tvDocument;
    this.tvStarred = tvStarred;
    this.tvRateApp = tvRateApp;
    this.tvShareApp = tvShareApp;
    this.tvAbout = tvAbout;
    this.tvSetting = tvSetting;
  }

  public static DrawerMenuBinding bind(View root) {
    int id;
    // The ids are menuDocument, menuStarred, menuRateApp, menuShareApp, menuAbout and menuSetting,
    // while the fields swap the menu prefix for tv. id is set before each call, so a break leaves
    // it at the failing entry.
    missingId: {
      id = R.id.menuDocument;
      TextView tvDocument = androidx.activity.o.s(root, id);
      if (tvDocument == null) break missingId;
      id = R.id.menuStarred;
      TextView tvStarred = androidx.activity.o.s(root, id);
      if (tvStarred == null) break missingId;
      id = R.id.menuRateApp;
      TextView tvRateApp = androidx.activity.o.s(root, id);
      if (tvRateApp == null) break missingId;
      id = R.id.menuShareApp;
      TextView tvShareApp = androidx.activity.o.s(root, id);
      if (tvShareApp == null) break missingId;
      id = R.id.menuAbout;
      TextView tvAbout = androidx.activity.o.s(root, id);
      if (tvAbout == null) break missingId;
      id = R.id.menuSetting;
      TextView tvSetting = androidx.activity.o.s(root, id);
      if (tvSetting == null) break missingId;
      // The cast happens only after all six entries are found, so a root of another type fails
      // with ClassCastException rather than with the missing-view message.
      return new DrawerMenuBinding((LinearLayout) root, tvDocument, tvStarred, tvRateApp, tvShareApp, tvAbout,
          tvSetting);
    }
    // getResourceName turns the numeric id back into its package-qualified name for the exception
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final LinearLayout getRoot() {
    return root;
  }
}
