/*
 * Carries one list row's views for the adapter that fills it. The constructor only stores
 * references and getRoot returns the outer layout. Nothing here decides which icon or text is
 * shown.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_list_browse_pdf, one row of the local browser's list: folder or PDF icon, name, date or item count, size. */
public final class ItemListBrowsePdfBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A second ConstraintLayout, separate from root. getRoot never returns it, so code that needs
     * it must use this field.
     */
    public final ConstraintLayout container;
    /**
     * Both icons are kept, so the code filling the row can show one and hide the other per item.
     */
    public final ImageView folderImage;
    public final ImageView pdfImage;
    public final TextView modified;
    public final TextView name;
    public final TextView size;

    public ItemListBrowsePdfBinding(ConstraintLayout root, ConstraintLayout container, ImageView folderImage, ImageView pdfImage,
            TextView modified, TextView name, TextView size) {
        this.root = root;
        this.container = container;
        this.folderImage = folderImage;
        this.pdfImage = pdfImage;
        this.modified = modified;
        this.name = name;
        this.size = size;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
