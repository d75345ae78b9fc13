/*
 * Relays each animator frame to an animated icon drawable. When the drawable's state is ENABLED,
 * the drawable only redraws itself. Otherwise the current animated value goes to the drawable's
 * value callback.
 */
package app.animation2;

import android.animation.ValueAnimator;

import app.layers.ValueAnimationCallback;

public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedIconDrawable drawable;

    public DrawableAnimatorListener(AnimatedIconDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        AnimatedIconDrawable drawable = this.drawable;
        boolean canOpt = drawable.animationState == AnimationState.ENABLED;
        if (canOpt) {
            drawable.invalidateSelf();
        } else {
            ValueAnimationCallback callback = drawable.valueAnimationCallback;
            // With no callback set, a frame in any state other than ENABLED has no effect.
            if (callback != null) {
                callback.onValueChanged(drawable.valueAnimator.getAnimatedValue());
            }
        }
    }
}
