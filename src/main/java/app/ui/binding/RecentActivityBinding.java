/*
 * Holds the recent-files screen's views under two sets of names that point to the same objects.
 * The constructor takes seven views and copies four of them into role-named aliases. Code that
 * uses either name therefore acts on one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_recent (RecentActivity). The activity names them after their ids, its observers
 * by their roles (permissionView, emptyView, recyclerView, swipeRefresh); both names are kept.
 */
public class RecentActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout llPermissionRequired;
    public final LinearLayout lnNoPdfRecent;
    public final ProgressBar progressBar;
    public final RecyclerView rvRecentPdfFile;
    public final SwipeRefreshLayout swipeRecentPdfRefresh;
    public final Toolbar toolbar;
    public final LinearLayout permissionView;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Only the seven id-named views are parameters. The four role-named fields are filled from
     * them, so no alias can differ from its source.
     */
    public RecentActivityBinding(ConstraintLayout root, LinearLayout llPermissionRequired, LinearLayout lnNoPdfRecent, ProgressBar progressBar,
            RecyclerView rvRecentPdfFile, SwipeRefreshLayout swipeRecentPdfRefresh, Toolbar toolbar) {
        this.root = root;
        this.llPermissionRequired = llPermissionRequired;
        this.lnNoPdfRecent = lnNoPdfRecent;
        this.progressBar = progressBar;
        this.rvRecentPdfFile = rvRecentPdfFile;
        this.swipeRecentPdfRefresh = swipeRecentPdfRefresh;
        this.toolbar = toolbar;
        // progressBar and toolbar get no alias. Only the permission view, the empty view, the list
        // and the refresh layout have role names.
        this.permissionView = llPermissionRequired;
        this.emptyView = lnNoPdfRecent;
        this.recyclerView = rvRecentPdfFile;
        this.swipeRefresh = swipeRecentPdfRefresh;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
