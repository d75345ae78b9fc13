package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the bookmark list (layout item_list_bookmark): the whole row (itemLayout, also the
 * root), the page label and the title. BookmarkAdapter looks the views up itself.
 */
public final class ItemListBookmarkBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout itemLayout;
    public final TextView tvPageNumber;
    public final TextView tvTitle;
    public final int variant;

    public ItemListBookmarkBinding(ConstraintLayout root, ConstraintLayout itemLayout, TextView tvPageNumber,
            TextView tvTitle, int variant) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.tvPageNumber = tvPageNumber;
        this.tvTitle = tvTitle;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
