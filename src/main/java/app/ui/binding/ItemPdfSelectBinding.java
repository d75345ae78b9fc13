/*
 * Holds a picker row's two layouts, four icons and three texts, passed in by the caller through
 * the constructor. getRoot returns root, not container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_recyclerview_pdf_select (a list row of the file picker), bound by PdfFileAdapter. */
public final class ItemPdfSelectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView moreButton;
    public final ImageView starIcon;
    public final ImageView thumbnailImage;
    public final ImageView selectIcon;
    public final TextView modifiedText;
    public final TextView sizeText;
    public final TextView titleText;

    /**
     * Argument order is the root, the container, the four ImageViews (more, star, thumbnail,
     * select) and the three TextViews (modified, size, title). Neighbours of the same type can be
     * swapped without a compile error, so match positions with care.
     */
    public ItemPdfSelectBinding(ConstraintLayout root, ConstraintLayout container, ImageView moreButton, ImageView starIcon,
                                ImageView thumbnailImage, ImageView selectIcon, TextView modifiedText, TextView sizeText,
                                TextView titleText) {
        this.root = root;
        this.container = container;
        this.moreButton = moreButton;
        this.starIcon = starIcon;
        this.thumbnailImage = thumbnailImage;
        this.selectIcon = selectIcon;
        this.modifiedText = modifiedText;
        this.sizeText = sizeText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
