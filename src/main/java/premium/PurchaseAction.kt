package premium

import android.view.View
import android.widget.Toast
import com.valledex.pdfreader.ui.component.premium.PremiumActivity
import com.zenlavo.pdfviewer.freepdfreader.R

/**
 * Observer body for PremiumViewModel.getClearData: the store could not be reached or the purchase
 * flow could not start, so the loading state ends and the user is told.
 */
class PurchaseAction(private val activity: PremiumActivity) : (Boolean?) -> Unit {
    override fun invoke(clear: Boolean?) {
        if (clear == true) {
            activity.binding.loadingView.visibility = View.GONE
            Toast.makeText(activity, R.string.premium_billing_unavailable, Toast.LENGTH_SHORT).show()
        }
    }
}
