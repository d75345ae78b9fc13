package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One image of the image picker's grid (layout item_image_preview): the image and its pick mark. */
public final class ItemImagePreviewBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView imgPick;
    public final ImageView imgPreview;

    public ItemImagePreviewBinding(ConstraintLayout rootLayout, ImageView imgPick, ImageView imgPreview) {
        this.rootLayout = rootLayout;
        this.imgPick = imgPick;
        this.imgPreview = imgPreview;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
