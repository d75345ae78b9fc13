/*
 * Holds the six views of one merge-grid tile so the adapter can set them without finding them
 * again. The constructor only stores what it is given: nothing here looks up views or checks for
 * null, so the caller must pass the right view for each slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_organize_pdfs_merge_grid (a file of the merge grid), bound by PdfMergeAdapter. */
public final class PdfItemBinding implements ViewBinding {
    public final CardView root;
    public final ConstraintLayout clMain;
    public final ImageView imgSelectedImage;
    public final ImageView ivPdfImage;
    public final TextView tvPageNumber;
    public final TextView tvPdfFileName;

    public PdfItemBinding(CardView root, ConstraintLayout clMain, ImageView imgSelectedImage, ImageView ivPdfImage,
                          TextView tvPageNumber, TextView tvPdfFileName) {
        this.root = root;
        this.clMain = clMain;
        this.imgSelectedImage = imgSelectedImage;
        this.ivPdfImage = ivPdfImage;
        this.tvPageNumber = tvPageNumber;
        this.tvPdfFileName = tvPdfFileName;
    }

    /**
     * Returns the CardView stored as root, which is never replaced after construction.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
