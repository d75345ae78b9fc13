/*
 * Handles a tap on the buy button of PremiumActivity. Unless the loading view is visible, it plays
 * a short scale pulse on tvBuy, checks connectivity and reports the result through
 * PremiumViewModel. When there is a network and at least one product, the first product is posted
 * to selectedProductLiveData. When there is no network, networkAvailableLiveData is set to false.
 */
package app.premium

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Build
import android.view.View
import app.ui.binding.PremiumActivityBinding
import com.valledex.pdfreader.ui.component.premium.PremiumActivity

class PremiumBuyAction(
    val activity: PremiumActivity,
    val binding: PremiumActivityBinding
): () -> Unit {

    override fun invoke() {
        // While loadingView is visible, the tap does nothing at all, not even the animation.
        if (activity.binding.loadingView.visibility != View.VISIBLE) {
            val buttonBuy = binding.tvBuy
            val scaleXAnimator = ObjectAnimator.ofFloat(buttonBuy, "scaleX", 1.05f, 1f)
            val scaleYAnimator = ObjectAnimator.ofFloat(buttonBuy, "scaleY", 1.05f, 1f)

            val scaleAnimatorSet = AnimatorSet()
            scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator)
            scaleAnimatorSet.duration = 300L
            scaleAnimatorSet.start()

            val viewModel: PremiumViewModel = activity.viewModel
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23 and up, a network counts as connected when it has capabilities; older
            // versions use NetworkInfo.isConnected.
            val isConnected = if (Build.VERSION.SDK_INT >= 23) {
                val activeNetwork: Network? = connectivityManager.activeNetwork
                activeNetwork != null && connectivityManager.getNetworkCapabilities(activeNetwork) != null
            } else {
                val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected
            }

            if (isConnected) {
                val products = viewModel.products
                // When there is a network but no products, neither LiveData changes.
                if (products.size != 0) {
                    viewModel.networkAvailableLiveData.value = true
                    viewModel.selectedProductLiveData.postValue(products[0])
                }
            } else {
                viewModel.networkAvailableLiveData.value = false
            }
        }
    }
}
