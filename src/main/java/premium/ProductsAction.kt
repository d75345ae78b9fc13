package premium

import com.valledex.pdfreader.ui.component.premium.PremiumActivity
import com.zenlavo.pdfviewer.freepdfreader.R

/**
 * Observer body for PremiumViewModel.getIsPremium: once the user is premium the Buy button says so
 * and no longer starts a purchase.
 */
class ProductsAction(private val activity: PremiumActivity) : (Boolean?) -> Unit {
    override fun invoke(isPremium: Boolean?) {
        if (isPremium == true) {
            activity.binding.tvBuy.setText(R.string.premium_active)
            activity.binding.tvBuy.isEnabled = false
            activity.binding.loadingView.visibility = android.view.View.GONE
        }
    }
}
