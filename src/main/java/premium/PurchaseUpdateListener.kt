package premium

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.valledex.pdfreader.ui.component.premium.PremiumActivity

/**
 * PremiumActivity's billing connection: once it is ready the view model asks for the subscriptions;
 * a failed connection ends the loading state.
 */
class PurchaseUpdateListener(private val activity: PremiumActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            activity.viewModel.queryProducts(activity.billingClient)
        } else {
            activity.viewModel.onBillingUnavailable()
        }
    }

    override fun onBillingServiceDisconnected() {
        activity.viewModel.onBillingUnavailable()
    }
}
