/*
 * Holds the share-as-picture screen's views under a RelativeLayout root. inflate builds the layout
 * with no parent, finds the six child views by id and hands them to the constructor. The
 * constructor stores the grid, spinner and button twice, once under their id names and once as
 * recyclerView, progressBar and fab, so both names point to the same objects.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * The share-as-picture screen (layout activity_share_as_picture). The activity names the grid,
 * spinner and button rclShareAsPicture, progressBarShareAsPicture and floatingShare; its Java
 * observers call the same views recyclerView, progressBar and fab.
 */
public final class ActivityShareAsPictureBinding implements ViewBinding {
    public final RelativeLayout root;
    public final Toolbar toolbar;
    public final LinearLayout llTapMore;
    public final ImageView imgTapClose;
    public final RecyclerView rclShareAsPicture;
    /**
     * Never passed in; the constructor copies rclShareAsPicture here, as it does for progressBar
     * and fab.
     */
    public final RecyclerView recyclerView;
    public final ProgressBar progressBarShareAsPicture;
    public final ProgressBar progressBar;
    public final FloatingActionButton floatingShare;
    public final FloatingActionButton fab;

    public ActivityShareAsPictureBinding(RelativeLayout root, Toolbar toolbar, LinearLayout llTapMore, ImageView imgTapClose,
                                         RecyclerView rclShareAsPicture, ProgressBar progressBarShareAsPicture,
                                         FloatingActionButton floatingShare) {
        this.root = root;
        this.toolbar = toolbar;
        this.llTapMore = llTapMore;
        this.imgTapClose = imgTapClose;
        this.rclShareAsPicture = rclShareAsPicture;
        this.recyclerView = rclShareAsPicture;
        this.progressBarShareAsPicture = progressBarShareAsPicture;
        this.progressBar = progressBarShareAsPicture;
        this.floatingShare = floatingShare;
        this.fab = floatingShare;
    }

    public static ActivityShareAsPictureBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; the caller must place the returned root
        // itself.
        View view = inflater.inflate(R.layout.activity_share_as_picture, null, false);
        // The root cast expects a RelativeLayout at the top of activity_share_as_picture; lookups
        // are not null-checked, so a missing id leaves that field and its alias null.
        return new ActivityShareAsPictureBinding((RelativeLayout) view, view.findViewById(R.id.toolbar),
                view.findViewById(R.id.llTapMore), view.findViewById(R.id.imgTapClose),
                view.findViewById(R.id.rclShareAsPicture), view.findViewById(R.id.progressBarShareAsPicture),
                view.findViewById(R.id.floatingShare));
    }

    /**
     * Returns the RelativeLayout passed as root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
