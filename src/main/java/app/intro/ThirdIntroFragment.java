/*
 * Inflates fragment_third_intro, binds two image views and loads drawables into them. D requires
 * ivBg and ivThirdIntro, wraps them with the root in an OverlayItemBinding and returns the root it
 * reads back from that binding. O loads the images with Glide into the binding's views, and G sets
 * the binding to null.
 */
package app.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.p_2;

import app.ui.binding.OverlayItemBinding;

import ci.f_2;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.bumptech.glide.Glide;

public final class ThirdIntroFragment extends p_2 {
    public OverlayItemBinding binding;

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.e("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_third_intro, container, false);
        // i holds the id being looked up, so a null from o.s for either view is reported under
        // that view's resource name.
        int i = R.id.ivBg;
        ImageView bg = (ImageView) o.s(view, R.id.ivBg);
        if (bg != null) {
            i = R.id.ivThirdIntro;
            ImageView thirdIntro = (ImageView) o.s(view, R.id.ivThirdIntro);
            if (thirdIntro != null) {
                // The inflated view is cast to ConstraintLayout here, so a layout with any other
                // root throws ClassCastException.
                binding = new OverlayItemBinding(
                        (ConstraintLayout) view,
                        bg,
                        thirdIntro,
                        0
                );
                // The returned root is read back from the binding through getRootLayout.
                ConstraintLayout root = binding.getRootLayout();
                f_2.d("binding.root", root);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void G() {
        X = true;
        // Once binding is null, a call to O throws NullPointerException, so O belongs between D
        // and G.
        binding = null;
    }

    @Override
    public final void O(View view) {
        f_2.e("view", view);
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.img_bg_intro3))
                .into(binding.imageView);

        // centerInside fits the foreground inside its view without cropping.
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.ic_third_intro))
                .centerInside()
                .into(binding.overlayImageView);
    }
}
