/*
 * Applies each animated float to both the X and Y scale of the overlay image, so it grows or
 * shrinks evenly.
 */
package app.selection

import android.animation.ValueAnimator
import app.ui.binding.OverlayItemBinding

class ScaleAnimatorListener(
    val binding: OverlayItemBinding
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding.overlayImageView.scaleX = value
        binding.overlayImageView.scaleY = value
    }
}
