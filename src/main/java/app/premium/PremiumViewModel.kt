package app.premium

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * State of the premium screen. It asks the store for the three subscriptions, keeps their details in
 * [products] (in the order of [PLAN_IDS]) and launches the purchase flow for the plan the user chose.
 * The purchase itself reaches PremiumActivity's billing listener, which acknowledges it; only an
 * acknowledged purchase sets premium (see ActivityCallback).
 */
class PremiumViewModel(application: Application) : AndroidViewModel(application) {
    /** Details of the subscriptions the store knows, in the order of [PLAN_IDS]. */
    val products = ArrayList<ProductDetails>()

    /** Set by the Buy button: whether a network was there at the last tap. */
    val networkAvailableLiveData = MutableLiveData<Boolean>()

    /** The product a Buy tap asks for; PlanAction takes it and launches the purchase flow. */
    val selectedProductLiveData = MutableLiveData<ProductDetails?>()

    private val isPremium = MutableLiveData(readPremium())
    private val listProducts = MutableLiveData<List<ProductDetails>>()
    private val showPopupAlreadyPremium = MutableLiveData<Boolean>()
    private val clearData = MutableLiveData<Boolean>()

    fun getIsPremium(): LiveData<Boolean> = isPremium

    fun getListProducts(): LiveData<List<ProductDetails>> = listProducts

    fun getSelectedPlan(): LiveData<ProductDetails?> = selectedProductLiveData

    fun getShowPopupAleadyPremium(): LiveData<Boolean> = showPopupAlreadyPremium

    fun getClearData(): LiveData<Boolean> = clearData

    /** Reads the premium flag again (another billing client may have restored it meanwhile). */
    fun refreshPremium() {
        isPremium.value = readPremium()
    }

    /** Called once a purchase was acknowledged and the premium flag written. */
    fun onPremiumActivated() {
        isPremium.value = true
    }

    /** The billing connection is ready: asks the store for the details of the three subscriptions. */
    fun queryProducts(billingClient: BillingClient) {
        val productList = PLAN_IDS.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, detailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val found = detailsList.orEmpty().sortedBy { PLAN_IDS.indexOf(it.productId) }
                products.clear()
                products.addAll(found)
                listProducts.postValue(ArrayList(found))
            } else {
                clearData.postValue(true)
            }
        }
    }

    /** The billing connection failed: the screen stops waiting for the products. */
    fun onBillingUnavailable() {
        clearData.postValue(true)
    }

    /**
     * Starts the store's purchase flow for [details] on [activity]. The outcome arrives at the billing
     * client's purchases listener; a flow that cannot start is reported through the popup and
     * clear-data states.
     */
    fun launchBillingFlow(activity: Activity, billingClient: BillingClient, details: ProductDetails) {
        // The request is taken: a later observer (after a rotation) must not start it again.
        selectedProductLiveData.value = null
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { productParams.setOfferToken(it) }
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams.build()))
            .build()
        val result = billingClient.launchBillingFlow(activity, flowParams)
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> Unit
            ITEM_ALREADY_OWNED -> showPopupAlreadyPremium.value = true
            else -> clearData.value = true
        }
    }

    private fun readPremium(): Boolean =
        getApplication<Application>().getSharedPreferences("shared_prefs_key", 0)
            .getBoolean("prefs_premium_key", false)

    companion object {
        /** The subscriptions offered: weekly, monthly ("pdf-6month") and yearly. */
        @JvmField
        val PLAN_IDS = listOf("pdf-weekly", "pdf-6month", "pdf-annually")

        /** Play Billing's response code for a product the user already owns. */
        const val ITEM_ALREADY_OWNED = 7
    }
}
