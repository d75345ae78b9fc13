/*
 * Holds one grid cell's two images and page-number text under a ConstraintLayout root. The
 * constructor only stores them, with no lookup or null check, and getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One page of the share-as-picture grid (layout item_list_pdf_share_as_picture), bound by ImagePageAdapter. */
public final class ItemListPdfShareAsPictureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgSelectedImage;
    public final ImageView ivPdfImage;
    public final TextView tvPageNumber;

    public ItemListPdfShareAsPictureBinding(ConstraintLayout root, ImageView imgSelectedImage, ImageView ivPdfImage,
                                            TextView tvPageNumber) {
        this.root = root;
        this.imgSelectedImage = imgSelectedImage;
        this.ivPdfImage = ivPdfImage;
        this.tvPageNumber = tvPageNumber;
    }

    /**
     * Returns root as given to the constructor.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
