/*
 * Gathers the document screen's views through a constructor only. The fields after toolbar are
 * second names that point at the same objects as the id-named fields, so the activity and its
 * helpers share one set of views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of activity_document (DocumentActivity). The activity names them after their ids, its helpers
 * by their roles (the list, the empty view, the permission view, the "tap more" tip); both names are kept.
 */
public final class DocumentItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FloatingActionButton fabAdd;
    public final ImageView imgTapClose;
    public final LinearLayout llPermissionRequired;
    public final LinearLayout llTapMore;
    public final LinearLayout lnNoPdfRecent;
    public final RecyclerView rvAllPdfFile;
    public final SwipeRefreshLayout swipeAllPdfRefresh;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final RecyclerView rvFiles;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout emptyView;
    public final LinearLayout listView;
    public final LinearLayout loadingView;
    public final LinearLayout content;
    public final LinearLayout moreOptionsTip;

    /**
     * Nine views are passed in, root included; the other eight fields are filled below from these
     * arguments rather than taken as separate arguments.
     */
    public DocumentItemBinding(ConstraintLayout root, FloatingActionButton fabAdd, ImageView imgTapClose, LinearLayout llPermissionRequired,
            LinearLayout llTapMore, LinearLayout lnNoPdfRecent, RecyclerView rvAllPdfFile, SwipeRefreshLayout swipeAllPdfRefresh, Toolbar toolbar) {
        this.root = root;
        this.fabAdd = fabAdd;
        this.imgTapClose = imgTapClose;
        this.llPermissionRequired = llPermissionRequired;
        this.llTapMore = llTapMore;
        this.lnNoPdfRecent = lnNoPdfRecent;
        this.rvAllPdfFile = rvAllPdfFile;
        this.swipeAllPdfRefresh = swipeAllPdfRefresh;
        this.toolbar = toolbar;
        // recyclerView and rvFiles both alias rvAllPdfFile, swipeRefreshLayout aliases
        // swipeAllPdfRefresh, and emptyView is lnNoPdfRecent.
        this.recyclerView = rvAllPdfFile;
        this.rvFiles = rvAllPdfFile;
        this.swipeRefreshLayout = swipeAllPdfRefresh;
        this.emptyView = lnNoPdfRecent;
        // listView and loadingView are both llPermissionRequired, so showing or hiding the view
        // through either name also changes the other and the permission view.
        this.listView = llPermissionRequired;
        this.loadingView = llPermissionRequired;
        // content and moreOptionsTip are both llTapMore; any state set through one of these three
        // names, such as visibility, is seen through the other two.
        this.content = llTapMore;
        this.moreOptionsTip = llTapMore;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
