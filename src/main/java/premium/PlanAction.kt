package premium

import com.android.billingclient.api.ProductDetails
import com.valledex.pdfreader.ui.component.premium.PremiumActivity

/**
 * Observer body for PremiumViewModel.getSelectedPlan: a Buy tap asked for a product, so the purchase
 * flow starts for the plan selected on the screen (the posted product when that plan is unknown).
 */
class PlanAction(private val activity: PremiumActivity) : (ProductDetails?) -> Unit {
    override fun invoke(requested: ProductDetails?) {
        if (requested == null) {
            return
        }
        val viewModel = activity.viewModel
        val chosen = viewModel.products.firstOrNull { it.productId == activity.selectedPlan } ?: requested
        viewModel.launchBillingFlow(activity, activity.billingClient, chosen)
    }
}
