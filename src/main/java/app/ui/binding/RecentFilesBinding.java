/*
 * Keeps the recent-PDF fragment's root, empty view, list and pull-to-refresh layout together. The
 * constructor stores them unchecked, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_recent_pdf (RecentPdfFragment looks its views up itself). */
public final class RecentFilesBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final LinearLayout emptyView;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;

  public RecentFilesBinding(ConstraintLayout root, LinearLayout emptyView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Returns the ConstraintLayout stored at construction, typed as View as the ViewBinding
   * interface declares.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
