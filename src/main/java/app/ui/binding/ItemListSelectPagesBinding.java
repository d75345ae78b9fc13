/*
 * Holds a page cell's root, its selection mark, its page image and its number, passed to the
 * constructor without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One page thumbnail of the page grid (item_list_select_pages): image, selected mark, number. */
public final class ItemListSelectPagesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgSelectedImage;
    public final ImageView ivPdfImage;
    public final TextView tvPageNumber;

    /**
     * The selected mark comes before the page image in the argument list. Both are ImageViews, so
     * swapping them still compiles but would put the thumbnail in the mark's field.
     */
    public ItemListSelectPagesBinding(ConstraintLayout root, ImageView imgSelectedImage, ImageView ivPdfImage,
                                      TextView tvPageNumber) {
        this.root = root;
        this.imgSelectedImage = imgSelectedImage;
        this.ivPdfImage = ivPdfImage;
        this.tvPageNumber = tvPageNumber;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
