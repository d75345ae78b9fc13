package premium

import android.widget.Toast
import com.valledex.pdfreader.ui.component.premium.PremiumActivity
import com.zenlavo.pdfviewer.freepdfreader.R

/** Observer body for PremiumViewModel.getShowPopupAleadyPremium: the chosen plan is already owned. */
class ErrorAction(private val activity: PremiumActivity) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        if (show == true) {
            Toast.makeText(activity, R.string.premium_already_owned, Toast.LENGTH_SHORT).show()
        }
    }
}
