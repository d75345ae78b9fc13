/*
 * Holds one signing-preview page's root, the frame around the page, the page image and the number
 * text, all given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One page of the signing preview (layout item_page_signature): the page image and its number. */
public final class ItemPageSignatureBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout pageFrame;
    public final ImageView pageImage;
    public final TextView pageNumberText;

    /**
     * Stored as given without null checks; getRoot returns rootLayout, the first of the four
     * arguments.
     */
    public ItemPageSignatureBinding(ConstraintLayout rootLayout, FrameLayout pageFrame, ImageView pageImage,
                                    TextView pageNumberText) {
        this.rootLayout = rootLayout;
        this.pageFrame = pageFrame;
        this.pageImage = pageImage;
        this.pageNumberText = pageNumberText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
