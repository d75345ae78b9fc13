/*
 * Animates a view in or out over 200 ms. show fades it in while sliding it up from one view height
 * below, and hide fades it out while sliding it down, then sets it to GONE.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ci.f_2;

public final class ViewAnimations {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);
        // getHeight is 0 before layout, so a view that was never laid out only fades and does not
        // slide.
        view.setTranslationY(view.getHeight());

        // The listener with no overrides replaces hide's end listener on the view's shared
        // animator, which would otherwise set the view to GONE when a show ends.
        view.animate()
                .alpha(1.0f)
                .setDuration(200L)
                .translationY(0.0f)
                .setListener(new EmptyAnimatorListener())
                .start();
    }

    public static void hide(View view) {
        // The start values are set before animating, so a hide always starts from fully shown,
        // even if the view was hidden.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1.0f);
        view.setTranslationY(0.0f);

        view.animate()
                .alpha(0.0f)
                .setDuration(200L)
                .translationY(view.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        f_2.e("animation", animator);
                        view.setVisibility(View.GONE);
                        super.onAnimationEnd(animator);
                    }
                })
                .start();
    }
}
