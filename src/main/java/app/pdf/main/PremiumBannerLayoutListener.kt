package app.pdf.main

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.valledex.pdfreader.ui.component.main.MainActivity
import app.ui.binding.BannerBinding2
import app.util.PrefsManager

// Once the holder's root is laid out, sets the activity's banner layout top margin to that height plus 10dp
// and hides the banner view for premium users.
class PremiumBannerLayoutListener(
    val bannerHolder: BannerBinding2,
    val activity: MainActivity
) : ViewTreeObserver.OnGlobalLayoutListener
{
    override fun onGlobalLayout() {
        val holder = bannerHolder
        // Layout can fire before the root has a size, so waiting keeps the height from being read
        // as zero.
        if (!holder.root.isLaidOut) return
        // Removed on the first laid-out pass so the margin is set once, not on every later layout.
        holder.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val height = holder.root.height.toFloat()
        // For example, a 150px holder at density 2.0 gives a 170px top margin.
        val topMargin = height + activity.resources.displayMetrics.density * 10
        val binding = activity.binding
        val layoutParams = binding.menuItem.root.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = topMargin.toInt()
        binding.menuItem.root.requestLayout()
        if (PrefsManager.sharedPreferences.getBoolean("prefs_premium_key", false)) {
            holder.bannerView.visibility = View.GONE
        }
    }
}
