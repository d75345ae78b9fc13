/*
 * Holds the image viewer's root, progress bar, image RecyclerView and toolbar as final fields set
 * only by the constructor, which looks up and checks nothing; getRoot hands back the root.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The image viewer (layout activity_image_viewer): the vertical image list under a toolbar. */
public final class ImageViewerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ImageViewerBinding(ConstraintLayout root, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the ConstraintLayout passed as root, typed as View.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
