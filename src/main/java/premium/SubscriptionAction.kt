package premium

import android.view.View
import com.android.billingclient.api.ProductDetails
import com.valledex.pdfreader.ui.component.premium.PremiumActivity
import com.zenlavo.pdfviewer.freepdfreader.R

/**
 * Observer body for PremiumViewModel.getListProducts: shows each plan's price (or "..." when the
 * store gives none) and ends the loading state, so Buy taps count from now on.
 */
class SubscriptionAction(private val activity: PremiumActivity) : (List<ProductDetails>?) -> Unit {
    override fun invoke(products: List<ProductDetails>?) {
        if (products == null) {
            return
        }
        val binding = activity.binding
        binding.tvWeekly.text = activity.getString(R.string.price_weekly, priceOf(products, "pdf-weekly"))
        binding.tvMonthly.text = activity.getString(R.string.price_monthly, priceOf(products, "pdf-6month"))
        binding.tvYearly.text = activity.getString(R.string.price_yearly, priceOf(products, "pdf-annually"))
        binding.loadingView.visibility = View.GONE
    }

    private fun priceOf(products: List<ProductDetails>, productId: String): String {
        val phase = products.firstOrNull { it.productId == productId }
            ?.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()
        return phase?.formattedPrice?.takeIf { it.isNotEmpty() } ?: "..."
    }
}
