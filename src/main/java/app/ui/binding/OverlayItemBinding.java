/*
 * Holds a ConstraintLayout root and two ImageView children, a base image and an overlay, all
 * supplied by the caller. getRootLayout returns the root as its concrete type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OverlayItemBinding implements ViewBinding {

    public final int variant;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final ImageView overlayImageView;
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public OverlayItemBinding(ConstraintLayout rootView, ImageView imageView, ImageView overlayImageView, int variant) {
        this.variant = variant;
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.overlayImageView = overlayImageView;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so every variant value returns the same root.
        switch (variant) {
            default:
                return rootLayout;
        }
    }
}
