/*
 * Carries one grid cell's views. The constructor only stores references and getRoot returns the
 * outer layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_list_browse_pdf_grid, one cell of the local browser's grid: icon, name and size. */
public final class ItemListBrowsePdfGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    /**
     * A single image, unlike the list row's separate folder and PDF icons, so one view serves both
     * kinds of item.
     */
    public final ImageView image;
    public final TextView name;
    public final TextView size;

    public ItemListBrowsePdfGridBinding(ConstraintLayout root, ConstraintLayout container, ImageView image, TextView name, TextView size) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.name = name;
        this.size = size;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
