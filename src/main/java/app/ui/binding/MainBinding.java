/*
 * Inflates the home screen and resolves twenty-two child views in one fixed chain, building two
 * nested bindings on the way: AdContainerBinding for the native ad slot and DrawerMenuBinding for
 * the drawer menu. The chain stops at the first null result, and its id then names the view in the
 * thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zenlavo.pdfviewer.freepdfreader.R;

import adbinding.AdContainerBinding;

/** Binding of activity_main: the home screen inside its drawer (root and drawerLayout are the same view). */
public final class MainBinding implements ViewBinding {
  public final DrawerLayout root;
  public final DrawerLayout drawerLayout;
  public final Toolbar toolbarBrowsePdf;
  public final TextView tvDocument;
  public final TextView tvUpload;
  public final TextView tvTool;
  public final TextView tvFavorite;
  public final TextView tvSign;
  public final TextView tvRecent;
  public final TextView tvMore;
  public final SwipeRefreshLayout swipeRecentPdfRefresh;
  public final RecyclerView rvRecent;
  /**
   * emptyView comes from id lnNoRecent and loadingView from id progressLoading; these field names
   * differ from their ids.
   */
  public final LinearLayout emptyView;
  public final ProgressBar loadingView;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public final FloatingActionButton fabToolPdf;
  public final FloatingActionButton fabImageToPdf;
  public final FloatingActionButton fabMergePdf;
  public final TextView tvImageToPdfFab;
  public final TextView tvMergePdfFab;
  /**
   * Nested binding built by AdContainerBinding.bind from the adNative view.
   */
  public final AdContainerBinding adNative;
  public final NavigationView navigationBar;
  /**
   * Nested binding of the drawer menu, built by DrawerMenuBinding.bind from the menuItem view, so
   * its entries are reached as menuItem.tvDocument and so on. That entry has id menuDocument, so
   * it is a different view from this class's own tvDocument.
   */
  public final DrawerMenuBinding menuItem;

  /**
   * Takes twenty-three arguments and sets twenty-four fields, because drawerLayout is filled from
   * root rather than passed in.
   */
  public MainBinding(DrawerLayout root, Toolbar toolbarBrowsePdf, TextView tvDocument, TextView tvUpload,
      TextView tvTool, TextView tvFavorite, TextView tvSign, TextView tvRecent, TextView tvMore,
      SwipeRefreshLayout swipeRecentPdfRefresh, RecyclerView rvRecent, LinearLayout emptyView,
      ProgressBar loadingView, TabLayout tabLayout, ViewPager2 viewPager, FloatingActionButton fabToolPdf,
      FloatingActionButton fabImageToPdf, FloatingActionButton fabMergePdf, TextView tvImageToPdfFab,
      TextView tvMergePdfFab, AdContainerBinding adNative, NavigationView navigationBar,
      DrawerMenuBinding menuItem) {
    this.root = root;
    this.drawerLayout = root;
    this.toolbarBrowsePdf = toolbarBrowsePdf;
    this.tvDocument = tvDocument;
    this.tvUpload = tvUpload;
    this.tvTool = tvTool;
    this.tvFavorite = tvFavorite;
    this.tvSign = tvSign;
    this.tvRecent = tvRecent;
    this.tvMore = tvMore;
    this.swipeRecentPdfRefresh = swipeRecentPdfRefresh;
    this.rvRecent = rvRecent;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.fabToolPdf = fabToolPdf;
    this.fabImageToPdf = fabImageToPdf;
    this.fabMergePdf = fabMergePdf;
    this.tvImageToPdfFab = tvImageToPdfFab;
    this.tvMergePdfFab = tvMergePdfFab;
    this.adNative = adNative;
    this.navigationBar = navigationBar;
    this.menuItem = menuItem;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the activity must set root as its content view;
    // the root must be a DrawerLayout for the cast at the end.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    int id;
    // Each step writes id before the call, so a null result makes the break leave id at that view.
    // If both tvUpload and rvRecent are missing, the message names tvUpload, since it is checked
    // earlier.
    missingId: {
      id = R.id.toolbarBrowsePdf;
      Toolbar toolbarBrowsePdf = androidx.activity.o.s(root, id);
      if (toolbarBrowsePdf == null) break missingId;
      id = R.id.tvDocument;
      TextView tvDocument = androidx.activity.o.s(root, id);
      if (tvDocument == null) break missingId;
      id = R.id.tvUpload;
      TextView tvUpload = androidx.activity.o.s(root, id);
      if (tvUpload == null) break missingId;
      id = R.id.tvTool;
      TextView tvTool = androidx.activity.o.s(root, id);
      if (tvTool == null) break missingId;
      id = R.id.tvFavorite;
      TextView tvFavorite = androidx.activity.o.s(root, id);
      if (tvFavorite == null) break missingId;
      id = R.id.tvSign;
      TextView tvSign = androidx.activity.o.s(root, id);
      if (tvSign == null) break missingId;
      id = R.id.tvRecent;
      TextView tvRecent = androidx.activity.o.s(root, id);
      if (tvRecent == null) break missingId;
      id = R.id.tvMore;
      TextView tvMore = androidx.activity.o.s(root, id);
      if (tvMore == null) break missingId;
      id = R.id.swipeRecentPdfRefresh;
      SwipeRefreshLayout swipeRecentPdfRefresh = androidx.activity.o.s(root, id);
      if (swipeRecentPdfRefresh == null) break missingId;
      id = R.id.rvRecent;
      RecyclerView rvRecent = androidx.activity.o.s(root, id);
      if (rvRecent == null) break missingId;
      id = R.id.lnNoRecent;
      LinearLayout emptyView = androidx.activity.o.s(root, id);
      if (emptyView == null) break missingId;
      id = R.id.progressLoading;
      ProgressBar loadingView = androidx.activity.o.s(root, id);
      if (loadingView == null) break missingId;
      id = R.id.tabLayout;
      TabLayout tabLayout = androidx.activity.o.s(root, id);
      if (tabLayout == null) break missingId;
      id = R.id.viewPager;
      ViewPager2 viewPager = androidx.activity.o.s(root, id);
      if (viewPager == null) break missingId;
      id = R.id.fabToolPdf;
      FloatingActionButton fabToolPdf = androidx.activity.o.s(root, id);
      if (fabToolPdf == null) break missingId;
      id = R.id.fabImageToPdf;
      FloatingActionButton fabImageToPdf = androidx.activity.o.s(root, id);
      if (fabImageToPdf == null) break missingId;
      id = R.id.fabMergePdf;
      FloatingActionButton fabMergePdf = androidx.activity.o.s(root, id);
      if (fabMergePdf == null) break missingId;
      id = R.id.tvImageToPdfFab;
      TextView tvImageToPdfFab = androidx.activity.o.s(root, id);
      if (tvImageToPdfFab == null) break missingId;
      id = R.id.tvMergePdfFab;
      TextView tvMergePdfFab = androidx.activity.o.s(root, id);
      if (tvMergePdfFab == null) break missingId;
      // adNative and menuItem are kept as plain Views because they are only handed to the nested
      // binds below.
      id = R.id.adNative;
      View adNative = androidx.activity.o.s(root, id);
      if (adNative == null) break missingId;
      id = R.id.navigationBar;
      NavigationView navigationBar = androidx.activity.o.s(root, id);
      if (navigationBar == null) break missingId;
      id = R.id.menuItem;
      View menuItem = androidx.activity.o.s(root, id);
      if (menuItem == null) break missingId;
      // The nested binds run only after all twenty-two checks pass. DrawerMenuBinding.bind can
      // still throw its own NullPointerException for a missing menu entry, and that message then
      // names a menu id rather than one of this method's.
      return new MainBinding((DrawerLayout) root, toolbarBrowsePdf, tvDocument, tvUpload, tvTool, tvFavorite,
          tvSign, tvRecent, tvMore, swipeRecentPdfRefresh, rvRecent, emptyView, loadingView, tabLayout, viewPager,
          fabToolPdf, fabImageToPdf, fabMergePdf, tvImageToPdfFab, tvMergePdfFab,
          AdContainerBinding.bind(adNative), navigationBar, DrawerMenuBinding.bind(menuItem));
    }
    // Reached only through a break; getResourceName gives the package-qualified name of the
    // failing id for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the DrawerLayout type, narrower than ViewBinding's View, so callers get drawer methods
   * without a cast.
   */
  @Override
  public final DrawerLayout getRoot() {
    return root;
  }
}
