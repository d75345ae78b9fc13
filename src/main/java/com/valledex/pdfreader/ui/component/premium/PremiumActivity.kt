/*
 * Shows a subscription paywall: a lazily inflated binding holds the layout, and onCreate watches
 * view-model LiveData for premium status, the product list, the selected plan, an already-premium
 * popup and a clear-data event. onCreate also sets up the pager, images and plan tiles.
 * setSelectedPlan keeps the three plan tiles in step with a plan id, so only the tile whose id
 * matches is highlighted. A BillingClient is built and connected in onCreate, subscriptions are
 * queried again on every onResume, and acknowledgePurchase confirms a purchase through the same
 * client. onCreate must run before onResume or acknowledgePurchase, because both use the lateinit
 * client.
 */
package com.valledex.pdfreader.ui.component.premium

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.o
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.zenlavo.pdfviewer.freepdfreader.R
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import e.j_2
import app.ui.binding.PremiumActivityBinding
import app.dropbox.ActivityLaunchObserver
import app.dropbox.IntroLaunchObserver
import app.googledrive.ExtendedRouteObserver
import app.googledrive.LanguageRouteObserver
import app.googledrive.MainRouteObserver
import app.norrevo.TaskCallbackHandler
import app.pdf.main.ToolClickListener as PdfToolClickListener
import app.pdftool.actions.ActivityCallback
import app.permission.MultiCallbackHandler
import app.picker.DebouncedClickListener
import premium.ErrorAction
import premium.PlanAction
import app.premium.PremiumBuyAction
import premium.PremiumPagerAdapter
import app.premium.PremiumViewModel
import premium.ProductsAction
import premium.PurchaseAction
import premium.PurchaseUpdateListener
import premium.SubscriptionAction
import app.ui.click.ActionClickListener
import app.ui.click.MultiActionClickListener
import app.ui.click.ToolClickListener
import app.dots.ViewPager2Attacher
import app.util.WindowUtils
import insets.InsetsControllerApi23
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerLegacy

class PremiumActivity : j_2() {
    /**
     * Public as a plain JVM field; onCreate resets it to the same default that it passes to
     * setSelectedPlan, so the stored plan and the highlighted tile start out matching.
     */
    @JvmField var selectedPlan = "pdf-6month"
    /**
     * Inflation happens once, on first access, which is the setContentView call in onCreate.
     * Inflating with a null parent means no parent layout params are applied to the root.
     */
    val binding: PremiumActivityBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_premium, null, false)

        // Looks up a required child view, failing with its resource name when it is missing
        fun requireChild(id: Int): View = o.s(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose results are discarded still throw if the view is missing or has an
        // unexpected type, so the whole layout is checked even though the binding keeps only some
        // views.
        requireChild(R.id.bgBottom) as ConstraintLayout
        val dotsIndicator = requireChild(R.id.dotsIndicator) as DotsIndicator
        val flFixRtl = requireChild(R.id.flFixRtl) as FrameLayout
        requireChild(R.id.gl05) as Guideline
        requireChild(R.id.gl20) as Guideline
        requireChild(R.id.gl25) as Guideline
        requireChild(R.id.gl40) as Guideline
        requireChild(R.id.gl45) as Guideline
        requireChild(R.id.gl60) as Guideline
        requireChild(R.id.gl65) as Guideline
        requireChild(R.id.gl77) as Guideline
        requireChild(R.id.glCenter) as Guideline
        requireChild(R.id.glCenterHorizontal) as Guideline
        requireChild(R.id.glVertical30) as Guideline
        val groupMonthly = requireChild(R.id.groupMonthly) as Group
        val groupWeekly = requireChild(R.id.groupWeekly) as Group
        val groupYearly = requireChild(R.id.groupYearly) as Group
        requireChild(R.id.guideEndOption) as Guideline
        requireChild(R.id.guideOption) as Guideline
        val ivBack = requireChild(R.id.ivBack) as ImageView
        val ivBigSale = requireChild(R.id.ivBigSale) as ImageView
        requireChild(R.id.ivCrown) as ImageView
        val ivIconMonthly = requireChild(R.id.ivIconMonthly) as ImageView
        val ivIconWeekly = requireChild(R.id.ivIconWeekly) as ImageView
        val ivIconYearly = requireChild(R.id.ivIconYearly) as ImageView
        val ivItemMonthly = requireChild(R.id.ivItemMonthly) as ImageView
        val ivItemWeekly = requireChild(R.id.ivItemWeekly) as ImageView
        val ivItemYearly = requireChild(R.id.ivItemYearly) as ImageView
        val ivTitle = requireChild(R.id.ivTitle) as ImageView
        val ivTopBackground = requireChild(R.id.ivTopBackground) as ImageView
        val progressBar = requireChild(R.id.progressBar) as ProgressBar
        val tvBuy = requireChild(R.id.tvBuy) as TextView
        requireChild(R.id.tvChose) as TextView
        requireChild(R.id.tvMessagePremium) as TextView
        val tvMonthly = requireChild(R.id.tvMonthly) as TextView
        val tvMonthlyPlan = requireChild(R.id.tvMonthlyPlan) as TextView
        requireChild(R.id.tvSuggestedMonthly) as TextView
        requireChild(R.id.tvSuggestedWeekly) as TextView
        requireChild(R.id.tvSuggestedYearly) as TextView
        val tvWeekly = requireChild(R.id.tvWeekly) as TextView
        val tvWeeklyPlan = requireChild(R.id.tvWeeklyPlan) as TextView
        val tvYearly = requireChild(R.id.tvYearly) as TextView
        requireChild(R.id.tvYearlyPlan) as TextView
        // No cast here, so this id may point at any View subclass.
        val viewCenterImage = requireChild(R.id.viewCenterImage)
        val viewPager = requireChild(R.id.viewPager) as ViewPager2

        // Arguments are positional, so their order must match the binding constructor's
        // parameters; the root itself must be a ConstraintLayout or the cast throws.
        PremiumActivityBinding(
            view as ConstraintLayout,
            dotsIndicator, flFixRtl, groupMonthly, groupWeekly,
            groupYearly, ivBack, ivBigSale, ivIconMonthly, ivIconWeekly,
            ivIconYearly, ivItemMonthly, ivItemWeekly, ivItemYearly, ivTitle,
            ivTopBackground, progressBar, tvBuy, tvMonthly, tvMonthlyPlan,
            tvWeekly, tvWeeklyPlan, tvYearly, viewCenterImage, viewPager
        )
    }
    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    val viewModel: PremiumViewModel by viewModels()
    /**
     * Read once, when the activity object is constructed; if Remote Config has no activated value
     * for this key, getBoolean returns false.
     */
    private val showPermissionFirst = FirebaseRemoteConfig.getInstance().getBoolean("is_show_permission_first")

    lateinit var billingClient: BillingClient
    /** Read by the Back button on the intro path: true while the storage permission is missing. */
    @JvmField var needsPermission = false

    companion object {
        const val DEFAULT_VALUE = 0
        const val `$stable` = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each LiveData is observed with the activity as lifecycle owner, so updates arrive only
        // while it is at least started, and the observers are removed on destroy.
        viewModel.getIsPremium().observe(this, MainRouteObserver(ProductsAction(this), 11))

        viewModel.getListProducts().observe(this, ExtendedRouteObserver(SubscriptionAction(this), 13))

        viewModel.getSelectedPlan().observe(this, LanguageRouteObserver(PlanAction(this), 10))

        viewModel.getShowPopupAleadyPremium().observe(this, ActivityLaunchObserver(ErrorAction(this), 11))

        viewModel.getClearData().observe(this, IntroLaunchObserver(PurchaseAction(this), 9))

        binding.viewPager.adapter = PremiumPagerAdapter(this)
        // The adapter is set before the dots indicator is attached, so the indicator is bound to a
        // pager that already has pages.
        ViewPager2Attacher().attach(binding.dotsIndicator, binding.viewPager)

        // Load ảnh bằng Glide
        Glide.with(this).load(R.drawable.ic_top_premium)
            .centerCrop()
            .into(binding.ivTopBackground)
        Glide.with(this).load(R.drawable.title_premium).into(binding.ivTitle)
        Glide.with(this).load(R.drawable.ic_big_sale).into(binding.ivBigSale)

        // Starts with the monthly text selected, matching the "pdf-6month" default applied just
        // below.
        binding.tvWeekly.isSelected = false
        binding.tvMonthly.isSelected = true
        binding.tvYearly.isSelected = false

        // "..." fills the price placeholder in each string resource, so the labels show a filler
        // instead of a price.
        binding.tvWeekly.text = getString(R.string.price_weekly, "...")
        binding.tvMonthly.text = getString(R.string.price_monthly, "...")
        binding.tvYearly.text = getString(R.string.price_yearly, "...")

        // The field and the tile highlight are given the same value here, so they agree before any
        // tile is tapped.
        selectedPlan = "pdf-6month"
        setSelectedPlan("pdf-6month")

        // The buy action gets the binding directly, and each tap passes through a debounced
        // listener configured with 1000L.
        binding.tvBuy.setOnClickListener(
            DebouncedClickListener(
                1000L,
                PremiumBuyAction(this, binding)
            )
        )

        binding.ivItemMonthly.setOnClickListener(ToolClickListener(4, this))


        binding.ivItemWeekly.setOnClickListener(PdfToolClickListener(this, 4))


        binding.ivItemYearly.setOnClickListener(ActionClickListener(5, this))


        binding.ivBack.setOnClickListener(MultiActionClickListener(5, this))


        // The listener passed to setListener receives purchase updates. enablePendingPurchases is
        // required by recent Billing library versions, and build() fails without it.
        billingClient = BillingClient.newBuilder(this).setListener(MultiCallbackHandler(2, this)).enablePendingPurchases().build()

        // Connecting is asynchronous: setup success or failure is reported to
        // PurchaseUpdateListener, not returned here.
        billingClient.startConnection(
            PurchaseUpdateListener(this)
        )

        WindowUtils.setImmersiveWindow(window)

        // Áp dụng màu Light Mode cho StatusBar
        val decorView = window.decorView
        val sdkInt = Build.VERSION.SDK_INT
        // Chooses a controller by API level. For example, a device on API 28 fails the 30 check
        // and passes the 26 check, so it gets InsetsControllerApi26; anything below 23 gets the
        // legacy one.
        val insetsController = if (sdkInt >= 30) {
            InsetsControllerApi30(window)
        } else if (sdkInt >= 26) {
            InsetsControllerApi26(window, decorView)
        } else if (sdkInt >= 23) {
            InsetsControllerApi23(window, decorView)
        } else {
            InsetsControllerLegacy(window, decorView)
        }
        // Light status-bar appearance means dark status-bar icons, which stay readable over the
        // light top image.
        insetsController.setAppearanceLightStatusBars(true)

        val params = binding.ivBack.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the back button below the status bar. The extra 10 is added with no density
        // scaling: a height of 63 gives a top margin of 73.
        params.topMargin = WindowUtils.getStatusBarHeight(this) + 10
        // Assigning the params back requests a new layout, so the new margin takes effect.
        binding.ivBack.layoutParams = params

        // Loaded and started on every onCreate, so a recreated activity animates the buy button
        // again.
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_buton_premium)
        binding.tvBuy.startAnimation(animation)
    }

    override fun onResume() {
        super.onResume()
        // Only runs when the intent carries from_intro = true; otherwise needsPermission keeps its
        // previous value. On API 30+ it checks all-files access, and below that
        // WRITE_EXTERNAL_STORAGE. For example, on API 33 without all-files access it becomes true.
        if (intent.getBooleanExtra("from_intro", false)) needsPermission = if (Build.VERSION.SDK_INT >= 30) !android.os.Environment.isExternalStorageManager() else checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED
        // Re-queries owned subscriptions ("subs") on every resume, so purchase state is refreshed
        // each time the screen returns to the foreground. The result is delivered asynchronously
        // to TaskCallbackHandler.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            TaskCallbackHandler(1, this)
        )
    }


    /**
     * Handles the selection change between different premium plans.
     *
     * Updates icon visibility, selection states and text typefaces
     * for Weekly, Monthly, and Yearly plans
     * based on the user's selected subscription type.
     *
     * @param plan The selected plan identifier. Expected values:
     *   - "pdf-weekly" → Weekly plan selected
     *   - "pdf-6month" → Monthly plan selected
     *   - "pdf-annually" → Yearly plan selected
     *
     * Behavior:
     * - Marks the views of the selected plan's group as selected (using `isSelected` flag)
     * - Shows the selected plan's icon and hides the others
     * - Applies bold text style to the active plan
     */
    fun setSelectedPlan(plan: String) {
        // Weekly
        if (plan == "pdf-weekly") {
            // Each plan block runs on its own, so a string that matches none of the three ids
            // leaves all tiles unselected with no icon shown.
            binding.ivIconWeekly.visibility = View.VISIBLE
            binding.groupWeekly.referencedIds.forEach { id ->
                findViewById<View>(id).isSelected = true
            }
            binding.tvWeeklyPlan.setTypeface(null, Typeface.BOLD)
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the tiles don't shift when the
            // selection changes.
            binding.ivIconWeekly.visibility = View.INVISIBLE
            binding.groupWeekly.referencedIds.forEach { id ->
                findViewById<View>(id).isSelected = false
            }
            binding.tvWeeklyPlan.setTypeface(null, Typeface.NORMAL)
        }

        // Monthly
        if (plan == "pdf-6month") {
            binding.ivIconMonthly.visibility = View.VISIBLE
            binding.groupMonthly.referencedIds.forEach { id ->
                findViewById<View>(id).isSelected = true
            }
            binding.tvMonthlyPlan.setTypeface(null, Typeface.BOLD)
        } else {
            binding.ivIconMonthly.visibility = View.INVISIBLE
            binding.groupMonthly.referencedIds.forEach { id ->
                findViewById<View>(id).isSelected = false
            }
            binding.tvMonthlyPlan.setTypeface(null, Typeface.NORMAL)
        }

        // Yearly
        if (plan == "pdf-annually") {
            binding.ivIconYearly.visibility = View.VISIBLE
            binding.groupYearly.referencedIds.forEach { id ->
                findViewById<View>(id).isSelected = true
            }
            binding.tvYearly.setTypeface(null, Typeface.BOLD)
        } else {
            binding.ivIconYearly.visibility = View.INVISIBLE
            binding.groupYearly.referencedIds.forEach { id ->
                findViewById<View>(id).isSelected = false
            }
            binding.tvYearly.setTypeface(null, Typeface.NORMAL)
        }

    }

    /**
     * Acknowledges a purchase to Google Play Billing.
     *
     * This method extracts the purchase token from the provided [Purchase] object
     * and attempts to acknowledge it through the [billingClient].
     *
     * @param purchase The [Purchase] object containing the purchase details and token.
     * @throws IllegalArgumentException if the purchase token is null.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        // Determine acknowledgment purchase token.
        val purchaseToken = purchase.purchaseToken

        // Abort if the token is missing or null.
        requireNotNull(purchaseToken) { "Purchase token must be set" }

        // Create the acknowledge request using the determined token.
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken).build()

        // Play refunds a purchase that is not acknowledged within three days. The result comes
        // back asynchronously to ActivityCallback, and billingClient must already have been
        // assigned in onCreate.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, ActivityCallback(2, this))
    }
}
