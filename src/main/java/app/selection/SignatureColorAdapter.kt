/*
 * Shows one tinted swatch for each color value and enlarges the swatch at selectedPosition.
 * onCreateViewHolder wraps the row layout in an OverlayItemBinding. onBindViewHolder tints the
 * swatch, sets its start margin and compares its current scale with the selection to start a grow
 * or shrink animation from createScaleAnimator. selectedPosition starts at 0, so the first color
 * starts out selected.
 */
package app.selection

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.o
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OverlayItemBinding
import com.zenlavo.pdfviewer.freepdfreader.R

class SignatureColorAdapter(
    private val context: Context,
    @JvmField val colors: MutableList<Int>,
    @JvmField val listener: IndexSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ColorViewHolder(val binding: OverlayItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    @JvmField var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_recyclerview_signature_edit_tool, parent, false
        )
        // missingId names the ID whose lookup failed. A null first result reports ivItemColor, and
        // a null second result reports ivItemColorBg.
        var missingId = R.id.ivItemColor
        val imageView = o.s(view, R.id.ivItemColor) as ImageView?
        if (imageView != null) {
            missingId = R.id.ivItemColorBg
            val overlayView = o.s(view, R.id.ivItemColorBg) as ImageView?
            if (overlayView != null) {
                val root = view as ConstraintLayout
                val binding = OverlayItemBinding(root, imageView, overlayView, 1)
                return ColorViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        (holder as ColorViewHolder).binding.apply {
            // Each row's image is tinted with the color int at its own position.
            imageView.setColorFilter(colors[position])

            if (position == 0) {
                // The first swatch gets a 9.5dp start margin and the others get 8.3dp.
                applyStartMargin(this@SignatureColorAdapter, this, 9.5)
            } else {
                applyStartMargin(this@SignatureColorAdapter, this, 8.3)
            }

            // The listener is replaced on each bind with the current position, because holders are
            // recycled.
            overlayImageView.setOnClickListener(ItemClickListener(this@SignatureColorAdapter, position, holder))

            // The current scaleX shows the state of the recycled view. Only a swatch at 1.2 that
            // is no longer selected shrinks, and only the selected swatch not yet at 1.2 grows.
            if (overlayImageView.scaleX == 1.2f && position != selectedPosition) {
                createScaleAnimator(this@SignatureColorAdapter, this, 1.2f, 1f).start()
            }

            if (overlayImageView.scaleX != 1.2f && position == selectedPosition) {
                createScaleAnimator(this@SignatureColorAdapter, this, 1f, 1.2f).start()
            }
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    companion object {
        fun createScaleAnimator(
            adapter: SignatureColorAdapter, binding: OverlayItemBinding, from: Float, to: Float
        ): ValueAnimator {
            // The animation runs for 100 ms, and each frame's value goes to ScaleAnimatorListener.
            val animator = ValueAnimator.ofFloat(from, to)
            animator.duration = 100.toLong()
            animator.addUpdateListener(ScaleAnimatorListener(binding))
            return animator
        }

        fun applyStartMargin(
            adapter: SignatureColorAdapter, binding: OverlayItemBinding, marginInDp: Double
        ) {
            // The cast requires the overlay's parent to be a ConstraintLayout. With a density of
            // 3.0, 8.3dp becomes 24.9, which toInt truncates to 24 px.
            val layoutParams = binding.overlayImageView.layoutParams as ConstraintLayout.LayoutParams
            val scale = adapter.context.resources.displayMetrics.density
            layoutParams.setMarginStart((marginInDp * scale).toInt())
            // Setting the params again makes the new margin take effect on the next layout.
            binding.overlayImageView.setLayoutParams(layoutParams)
        }
    }
}
