/*
 * Builds the row view for one PDF file entry. inflate creates the item layout under a parent,
 * checks seven children in order and passes them to the constructor, which stores them as public
 * fields. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

public final class PdfFileItemBinding implements ViewBinding {

    public final int variant;
    public final ConstraintLayout rootLayout;
    public final ImageView imgMore;
    public final ImageView imgStar;
    /**
     * ivDot and ivListItem are typed as View, but the only constructor takes ImageViews for them,
     * so a caller needs a cast to use ImageView methods.
     */
    public final View ivDot;
    public final View ivListItem;
    public final TextView tvLastPdfModified;
    public final TextView tvPdfSize;
    public final TextView tvPdfTitle;

    public PdfFileItemBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, ImageView imgMore,
                               ImageView imgStar, ImageView ivDot, ImageView ivListItem, TextView tvLastPdfModified,
                               TextView tvPdfSize, TextView tvPdfTitle ){
        // variant is fixed at 1, and getRoot's switch has only a default branch, so the value does
        // not change which view is returned.
        this.variant = 1;
        this.rootLayout = rootView;
        this.imgMore = imgMore;
        this.imgStar = imgStar;
        this.ivDot = ivDot;
        this.ivListItem = ivListItem;
        this.tvLastPdfModified = tvLastPdfModified;
        this.tvPdfSize = tvPdfSize;
        this.tvPdfTitle = tvPdfTitle;
    }

    public static PdfFileItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent) {
        // The parent is passed with attachToRoot false, so the inflater uses it to build layout
        // parameters for the row but does not add the row to it.
        View root = inflater.inflate(R.layout.item_recyclerview_pdf_file, parent, false);
        // This cast happens before any child lookup, so a layout whose root is not a
        // ConstraintLayout fails at once with ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;

        int id;
        ImageView ivDot;
        missingId: {
            id = R.id.imgMore;
            ImageView imgMore = (ImageView) o.s(root, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.imgStar;
            ImageView imgStar = (ImageView) o.s(root, id);
            if (imgStar == null) {
                break missingId;
            }

            id = R.id.ivDot;
            ivDot = (ImageView) o.s(root, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.ivListItem;
            View ivListItem = (ImageView) o.s(root, id);
            if (ivListItem == null) {
                break missingId;
            }

            id = R.id.tvLastPdfModified;
            TextView tvLastPdfModified = (TextView) o.s(root, id);
            if (tvLastPdfModified == null) {
                break missingId;
            }

            id = R.id.tvPdfSize;
            TextView tvPdfSize = (TextView) o.s(root, id);
            if (tvPdfSize == null) {
                break missingId;
            }

            id = R.id.tvPdfTitle;
            TextView tvPdfTitle = (TextView) o.s(root, id);
            if (tvPdfTitle == null) {
                break missingId;
            }

            // root fills both ConstraintLayout parameters, and the constructor keeps the first one
            // as rootLayout.
            return new PdfFileItemBinding((ConstraintLayout) root, rootLayout, imgMore, imgStar, ivDot,
                    (ImageView) ivListItem, tvLastPdfModified, tvPdfSize, tvPdfTitle);
        }
        // For example, if imgStar is absent, the imgMore check passed and id still holds
        // R.id.imgStar, so the message names imgStar.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            default:
                return rootLayout;
        }
    }
}
