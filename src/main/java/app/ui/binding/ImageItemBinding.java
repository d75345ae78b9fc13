/*
 * Pairs a ConstraintLayout root with one ImageView child. The caller supplies both, and nothing is
 * looked up or checked here. getRoot returns the root given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    public ImageItemBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
