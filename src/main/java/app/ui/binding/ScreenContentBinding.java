/*
 * One class serves two screen layouts, told apart by variant, which each constructor fixes. The
 * same fields hold different widgets in each variant. In variant 0 they hold a RelativeLayout
 * root, a toolbar, a list, a progress dialog binding and a floating button. In variant 1 they hold
 * a ConstraintLayout root, an animation view and three TextViews. getRoot casts the root back
 * according to variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScreenContentBinding implements ViewBinding {

    public final ViewGroup rootView;
    public final View containerView;
    public final ImageView floatingButton;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final View recyclerView;
    /**
     * secondaryView is an Object because variant 0 stores a DownloadProgressDialogBinding, which
     * is not a View, while variant 1 stores a TextView. Check variant before casting it.
     */
    public final Object secondaryView;
    public final View toolbar;

    // Shared by two layouts: 0 has a RelativeLayout root, 1 a ConstraintLayout root.
    public final int variant;

    public ScreenContentBinding(RelativeLayout rootView, FloatingActionButton floatingButton, ImageView imageView,
                                 LinearLayout containerView, ProgressBar progressBar, DownloadProgressDialogBinding secondaryView,
                                 RecyclerView recyclerView, Toolbar toolbar) {
        this.variant = 0;
        this.rootView = rootView;
        this.floatingButton = floatingButton;
        this.imageView = imageView;
        this.containerView = containerView;
        this.progressBar = progressBar;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * This constructor takes imageView before floatingButton, the reverse of the variant 0
     * constructor, so the arguments must follow each signature.
     */
    public ScreenContentBinding(ConstraintLayout rootView, ImageView imageView, ImageView floatingButton,
                                 LottieAnimationView containerView, ProgressBar progressBar, TextView secondaryView,
                                 TextView recyclerView, TextView toolbar) {
        this.variant = 1;
        this.rootView = rootView;
        this.imageView = imageView;
        this.floatingButton = floatingButton;
        this.containerView = containerView;
        this.progressBar = progressBar;
        this.secondaryView = secondaryView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Each constructor sets the root type together with variant, so each cast matches the
        // layout stored. Every value other than 0 takes the default branch.
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
