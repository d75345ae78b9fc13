/*
 * A subclass with no fields or behaviour of its own. Its public constructor forwards all seven
 * views, in the same order, to RecentActivityBinding's constructor, so code that takes a
 * RecentActivityBinding accepts it.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** activity_recent's binding under the name RecentActivity declares; the views are RecentActivityBinding's. */
public final class ActivityRecentBinding extends RecentActivityBinding {
    public ActivityRecentBinding(ConstraintLayout root, LinearLayout llPermissionRequired, LinearLayout lnNoPdfRecent, ProgressBar progressBar,
            RecyclerView rvRecentPdfFile, SwipeRefreshLayout swipeRecentPdfRefresh, Toolbar toolbar) {
        super(root, llPermissionRequired, lnNoPdfRecent, progressBar, rvRecentPdfFile, swipeRecentPdfRefresh, toolbar);
    }
}
