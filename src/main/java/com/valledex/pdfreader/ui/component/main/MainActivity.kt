/*
 * Hosts the home screen of a PDF reader: a toolbar, a navigation drawer, home tiles, a
 * recent-files list and tabs. Most behaviour is handed to small listener and observer classes that
 * call back into this activity and into MainViewModel. Before the context is attached, a one-time
 * migration copies old default preferences into PrefsManager, and the context is wrapped in the
 * stored language. onCreate builds the views, wires listeners and then subscribes observers to the
 * view model's LiveData, whose updates drive dialogs, navigation, permissions and the recent list.
 * Taps on recent files and options picked in the file bottom sheet come back through the adapter
 * and sheet interfaces, which store the chosen file in the view model and start its work on
 * viewModelScope.
 */
package com.valledex.pdfreader.ui.component.main

import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.valledex.pdfreader.ui.component.premium.PremiumActivity
import com.valledex.pdfreader.ui.component.search.SearchActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.material.snackbar.Snackbar

import app.ads.NativeAdLoader2
import app.ads.AdLaunchKt.showAdThenStart as showAdThenOpen
import app.imageio.AnalyticsHolder
import e.j_2
import base.DialogConfirmClickListener
import app.pdf.list.PdfFileAdapter
import app.ui.binding.AddBookmarkDialogBinding
import app.ui.binding.BannerBinding2
import app.ui.binding.ConfirmDeleteDialogBinding
import app.ui.binding.ExitDialogBinding
import app.ui.binding.MainBinding
import databinding.RateDialogBinding
import app.picker.TextFieldsKt
import app.pdf.main.ActivityActionHandler
import app.pdf.main.DialogClickListener as DeleteFileClickListener
import app.pdf.main.DialogDismissClickListener
import app.pdf.main.DialogFocusListener
import app.pdf.main.DrawerActivationObserver
import app.pdf.main.MainRefreshCallback
import app.document.NotificationPermissionHandler
import app.pdf.main.AdsActiveHandler
import app.pdf.main.MainClickListener2
import app.pdf.main.AllFilesPermissionHandler
import app.pdf.main.MainExitClickListener
import app.pdf.main.MainLoadingVisibilityCallback
import app.pdf.main.MainMenuClickListener
import app.pdf.main.NotificationPermissionObserver
import app.pdf.main.MainPdfSelectCallback
import app.pdf.main.MainRecentListCallback
import app.pdf.main.MainScrollResetCallback
import app.pdf.main.MultiCallback
import app.pdf.main.MainViewModel
import app.pdf.main.MainPasswordDialogHandler
import app.pdf.main.MainMenuActionHandler
import app.pdf.main.MainPagerAdapter
import app.pdf.main.PermissionStateHandler
import app.pdf.main.PremiumBannerLayoutListener
import app.pdf.main.RecentPdfPositionCallback
import app.pdf.main.FileNameValidator
import app.pdf.main.MainClickListener as SettingsClickListener
import app.pdf.main.ToastMessageHandler
import app.pdf.main.ToolClickListener
import app.drawing.ViewClickListener
import app.pdf.model.PdfFileSelect
import app.pdf.model.PdfFile
import app.ui.click.ActionClickListener
import app.ui.click.DialogClickListener
import app.ui.click.FeatureClickListener
import app.ui.click.IntroClickListener
import app.ui.click.ToolClickListener as HeaderClickListener
import app.ui.click.MultiActionClickListener
import app.ui.click.NavigationClickListener
import app.ui.click.PageToolClickListener
import app.ui.click.BottomSheetLongClickFragment.Companion as PdfFileOptionsDialog
import app.ui.click.BottomSheetLongClickListener
import app.pdf.listeners.ToolMenuClickListener
import androidx.core.app.ActivityCompat
import app.util.LocaleWrapper
import app.util.PdfFileUtils
import app.util.PrefsManager
import app.util.SharedPrefsReader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.util.ArrayList
import java.util.Locale

/**
 * Serves as its own CoroutineScope and as the click listener for both the recent-files adapter and
 * the file options bottom sheet, so the callbacks near the end are driven by those two components.
 */
class MainActivity : j_2(), CoroutineScope,
    PdfFileAdapter.ItemClickListener, BottomSheetLongClickListener {

    /**
     * Root view binding, inflated in onCreate; every method that touches views assumes onCreate
     * has already run.
     */
    lateinit var binding: MainBinding
    /**
     * Bound to header view 0 of the navigation drawer, which holds the drawer title and the
     * premium banner.
     */
    lateinit var bindingHeaderNew: BannerBinding2
    /**
     * Parent of coroutines in this scope; it is created in onCreate and cancelled in onDestroy, so
     * coroutineContext must not be read before onCreate.
     */
    lateinit var job: Job
    /**
     * Permission launcher whose result goes to NotificationPermissionHandler; it is registered in
     * onCreate, before the activity starts, as the Activity Result API requires.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    var isAdLoaded = false
    /**
     * Holds the context passed to attachBaseContext, before the language wrapper is applied.
     */
    var localizedContext: Context? = null
    /**
     * Set at most once per activity instance in onResume; a recreated activity starts again at
     * false.
     */
    var hasShownPremiumPrompt = false
    /**
     * Adapter for the recent-files RecyclerView; it starts with an empty list that the
     * recent-files observer fills.
     */
    lateinit var recentFilesAdapter: PdfFileAdapter
    /**
     * Set when a recent file is long-pressed and opening it begins.
     */
    @JvmField var isOpeningFile = false
    /** Whether the tools button shows its two smaller buttons. */
    @JvmField var fabMenuOpen = false
    /**
     * Exit dialog and its binding, rebuilt on each back press outside the drawer; onResume uses
     * them to reload the dialog's native ad while it is showing.
     */
    lateinit var alertDialog: AppCompatAlertDialog
    lateinit var bindingDialog: ExitDialogBinding
    /**
     * Assigned in onCreateOptionsMenu, so both are unset until the menu has been created.
     */
    lateinit var itemMenuSearch: MenuItem
    lateinit var itemMenuPremium: MenuItem
    /**
     * Scoped to this activity and kept across configuration changes, which lets
     * isActivityDestroyed carry over from a destroyed instance to its replacement.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Registered as a field initializer, during construction and so before the activity starts;
     * results go to ActivityActionHandler built with this activity and 0.
     */
    @JvmField val resultLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), ActivityActionHandler(this, 0)::onActivityResult)

    companion object {
        const val INITIAL_STATE = 0
        const val classInit = 0
        const val `$stable` = 0

        // Rating of 4 or more opens the store page, a lower rating opens a feedback e-mail
        @JvmStatic
        fun onRateSubmitted(rateBinding: RateDialogBinding, activity: MainActivity, dialog: AlertDialog) {
            // A rating of 0 matches no branch and also skips the dismiss at the end, so the dialog
            // stays open until a star is chosen.
            val ratingBar = rateBinding.ratingBar
            if (ratingBar.rating >= 4.0f) {
                // If no app handles the web store link, the market scheme with this app's own
                // package name is tried instead.
                try {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.documentapp")
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.packageName)
                        )
                    )
                }
            } else if (ratingBar.rating > 0.0f) {
                // Becomes true only if getApplicationInfo returns without NameNotFoundException,
                // which is how the presence of the mail package is tested.
                var isGmailInstalled = false
                try {
                    // API 33 added the ApplicationInfoFlags overload; older versions take the int
                    // flags form.
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.packageManager.getApplicationInfo(
                            "com.google.android.gm",
                            PackageManager.ApplicationInfoFlags.of(0L)
                        )
                    } else {
                        activity.packageManager.getApplicationInfo(
                            "com.google.android.gm",
                            PackageManager.GET_META_DATA
                        )
                    }
                    isGmailInstalled = true
                } catch (e: PackageManager.NameNotFoundException) {
                }
                if (isGmailInstalled) {
                    // toInt truncates, so a 3.5 rating is reported as 3/5 in the body.
                    val stars = ratingBar.rating.toInt()
                    val feedback = String()
                    // ACTION_VIEW with a mailto URI prefills subject, body and recipient in the
                    // chosen mail app; the subject is URI-encoded because it contains spaces and
                    // an ampersand.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(
                        "mailto:?subject=" + Uri.encode(
                            "Suggestion & Comments for " + activity.getString(R.string.app_name)
                        ) + "&body=Star: " + stars + "/5\n" + feedback + "&to=feedback@documentapp.example"
                    )
                    activity.startActivity(Intent.createChooser(intent, null))
                } else {
                    // Without that package, a message/rfc822 send intent lets any e-mail client
                    // take it, with only the recipient filled in.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "message/rfc822"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@documentapp.example"))
                    try {
                        activity.startActivity(
                            Intent.createChooser(intent, activity.getString(R.string.send_mail))
                        )
                    } catch (e: ActivityNotFoundException) {
                        // With no e-mail client at all, the previous shared toast is cancelled and
                        // replaced, so repeated failures don't queue toasts.
                        val message = activity.getString(R.string.there_are_no_email_clients)
                        PdfFileUtils.currentToast?.cancel()
                        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                        PdfFileUtils.currentToast = toast
                        toast?.show()
                    }
                }
            }
            // Dismisses for any non-zero rating, after whichever app launch above was attempted.
            if (ratingBar.rating > 0.0f) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Coroutines in this scope run on the main thread and are cancelled together when job is
     * cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Runs before onCreate, so preferences and the display language are set up before any resource
     * is read through the new context.
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null newBase skips the migration and the locale wrapper and goes straight to super.
        newBase?.let { context ->
            PrefsManager.init(context)
            // One-time migration guarded by this flag: it defaults to true and is written false at
            // the end of the block, so later launches skip the whole block.
            if (PrefsManager.getBoolean("key_shared_pref_update_state", true)) {
                // The legacy default preferences are opened lazily and cached in
                // SharedPrefsReader.
                if (SharedPrefsReader.preferences == null) {
                    SharedPrefsReader.preferences =
                        PreferenceManager.getDefaultSharedPreferences(context)
                }

                // The old string sort order becomes a boolean: "ascending", or the ascending
                // default when nothing is stored, gives true, and any other value gives false.
                if (SharedPrefsReader.getString(
                        "prefs_sort_order",
                        "ascending"
                    ) == "ascending"
                ) {
                    PrefsManager.putBoolean("prefs_sort_order", true)
                } else {
                    PrefsManager.putBoolean("prefs_sort_order", false)
                }
                // The old sort field is copied to three separate sort keys, so they start out
                // equal and can diverge afterwards.
                SharedPrefsReader.getString(
                    "prefs_sort_by",
                    "name"
                )?.let { PrefsManager.putString("prefs_sort_by", it) }
                SharedPrefsReader.getString(
                    "prefs_sort_by",
                    "name"
                )?.let { PrefsManager.putString("prefs_sort_by_select_file", it) }
                SharedPrefsReader.getString(
                    "prefs_sort_by",
                    "name"
                )?.let { PrefsManager.putString("prefs_sort_by_starred", it) }
                // Each old boolean is copied under its new key name, with the same default used
                // when the old value is absent.
                PrefsManager.putBoolean(
                    "key_stay_awake",
                    SharedPrefsReader.getBoolean("prefs_stay_awake", true)
                )
                PrefsManager.putBoolean(
                    "key_remember_page",
                    SharedPrefsReader.getBoolean("prefs_remember_last_page", true)
                )
                PrefsManager.putBoolean(
                    "key_full_screen",
                    SharedPrefsReader.getBoolean("prefs_auto_full_screen", true)
                )
                PrefsManager.putBoolean(
                    "prefs_grid_view_enabled",
                    SharedPrefsReader.getBoolean("prefs_grid_view_enabled", false)
                )

                PrefsManager.putBoolean(
                    "prefs_more_options_tip",
                    SharedPrefsReader.getBoolean("prefs_more_options_tip", true)
                )

                PrefsManager.putBoolean(
                    "prefs_organize_pages",
                    SharedPrefsReader.getBoolean("prefs_organize_pages", true)
                )
                PrefsManager.putBoolean(
                    "prefs_organize_merge_pages",
                    SharedPrefsReader.getBoolean("prefs_organize_merge_pages", true)
                )
                PrefsManager.putBoolean(
                    "prefs_organize_share_pages",
                    SharedPrefsReader.getBoolean("prefs_organize_share_pages", true)
                )
                // PrefsManager.putInt takes the value first and the key second, unlike the boolean
                // and string setters above.
                PrefsManager.putInt(
                    SharedPrefsReader.preferences!!.getInt("prefs_checked_img_quality", 1),
                    "prefs_checked_img_quality"
                )
                PrefsManager.putInt(
                    SharedPrefsReader.preferences!!.getInt("prefs_checked_compression_quality", 1),
                    "prefs_checked_compression_quality"
                )
                // The old store is cleared after copying, and the flag written next keeps the copy
                // from running again against what would now be only defaults.
                SharedPrefsReader.preferences!!.edit().clear().apply()
                PrefsManager.putBoolean("key_shared_pref_update_state", false)
            }
            localizedContext = context
            // English supplies the language code used as the fallback when no language has been
            // stored.
            val locale = Locale.ENGLISH
            val language = locale.language
            // Net effect of the three steps: the stored language is copied to
            // key_current_language, the context is wrapped with it, and the same value is written
            // back to key_language; with nothing stored, English is used and persisted.
            PrefsManager.putString("key_current_language", PrefsManager.getString("key_language", language).toString())
            val language1 = locale.language
            val newBaseContext = LocaleWrapper.wrapWithLocale(
                context,
                PrefsManager.getString("key_language", language1).toString()
            )
            val language2 = locale.language
            PrefsManager.putString("key_language", PrefsManager.getString("key_current_language", language2).toString())
            // The wrapped context becomes the base, so every resource lookup in this activity uses
            // the chosen language.
            super.attachBaseContext(newBaseContext)
        } ?:
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The drawer header is bound from the inflated layout before setContentView; both views
        // exist as soon as inflate returns.
        binding = MainBinding.inflate(layoutInflater)
        bindingHeaderNew = BannerBinding2.bind(binding.navigationBar.getHeaderView(0))
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBrowsePdf)
        job = Job()

        // Colours the app name with R.color.red_F44336 from zero-based index 3 to the end; setSpan
        // throws if the name is shorter than three characters.
        var appName = getString(R.string.app_name)
        var spannableString = SpannableString(appName)
        var white = ContextCompat.getColor(this, R.color.red_F44336)
        spannableString.setSpan(
            ForegroundColorSpan(white), 3, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.toolbarBrowsePdf.title = spannableString
        binding.toolbarBrowsePdf.inflateMenu(R.menu.main_menu)
        // The two secondary tool buttons start hidden and fully transparent, which matches
        // fabMenuOpen being false.
        binding.fabImageToPdf.apply {
            visibility = View.GONE
            translationY = height.toFloat()
            alpha = 0f
        }

        binding.fabMergePdf.apply {
            visibility = View.GONE
            translationY = height.toFloat()
            alpha = 0f
        }

        // ToolMenuClickListener receives the binding, which gives it access to the two buttons set
        // up above.
        binding.fabToolPdf.setOnClickListener(ToolMenuClickListener(this, 1, binding))
        // Several listener classes are reused with a different integer for a different view, such
        // as MainClickListener2 with 1 here and 0 for the drawer's rate item, so check both the
        // class and the integer before changing a button.
        binding.fabImageToPdf.setOnClickListener(MainClickListener2(this, 1))
        binding.fabMergePdf.setOnClickListener(MainMenuClickListener(this, 1))
        binding.tvDocument.setOnClickListener(FeatureClickListener(3, this))
        binding.tvUpload.setOnClickListener(IntroClickListener(3, this))
        binding.tvTool.setOnClickListener(PageToolClickListener(1, this))
        binding.tvFavorite.setOnClickListener(DialogClickListener(2, this))
        binding.tvSign.setOnClickListener(NavigationClickListener(4, this))
        binding.tvMore.setOnClickListener(ViewClickListener(2, this))
        binding.tvRecent.setOnClickListener(ToolClickListener(this, 0))

        // Pull-to-refresh on the recent list is handled by MultiCallback, built with 0 and this
        // activity.
        binding.swipeRecentPdfRefresh.setOnRefreshListener(MultiCallback(0, this))

        recentFilesAdapter = PdfFileAdapter(ArrayList(), this, this)
        binding.rvRecent.apply {
            adapter = recentFilesAdapter
            layoutManager = LinearLayoutManager(context)
            // A fixed size lets RecyclerView skip a relayout when only the contents change, and
            // turning off change animations makes updated rows redraw in place instead of
            // cross-fading; the cast relies on the default animator being a SimpleItemAnimator.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The all-files, recent and cloud tabs below the home tiles.
        MainPagerAdapter.attach(this, binding.tabLayout, binding.viewPager)

        // The drawer is made as wide as the physical display, so when open it covers the whole
        // screen.
        val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
        binding.navigationBar.layoutParams.width = deviceWidth

        // Ties the toolbar's navigation button to the drawer, so tapping it opens and closes the
        // drawer and the icon follows drawer slides.
        val toggle = androidx.appcompat.app.ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbarBrowsePdf,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // Turns the drawer indicator on and syncs it with the current drawer state
        toggle.syncState()

        // The premium banner listener runs after every layout pass of the drawer header.
        bindingHeaderNew.root.viewTreeObserver
            .addOnGlobalLayoutListener(PremiumBannerLayoutListener
                (bindingHeaderNew, this))

        // Same red span as the toolbar title, rebuilt for the drawer header title.
        appName = getString(R.string.app_name)
        spannableString = SpannableString(appName)
        white = ContextCompat.getColor(this, R.color.red_F44336)
        spannableString.setSpan(
            ForegroundColorSpan(white), 3, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        bindingHeaderNew.tvHeaderTitle.text = spannableString
        bindingHeaderNew.viewBgHeader.setOnClickListener(HeaderClickListener
            (2, this))
        // Drawer entries reuse the home tiles' listeners with the same arguments (documents with
        // FeatureClickListener 3, starred with DialogClickListener 2), so both paths behave alike.
        binding.menuItem.tvDocument.setOnClickListener(
            FeatureClickListener
                (3, this))
        binding.menuItem.tvStarred.setOnClickListener(DialogClickListener(2, this))
        binding.menuItem.tvRateApp.setOnClickListener(MainClickListener2(this, 0))
        binding.menuItem.tvShareApp.setOnClickListener(MainMenuClickListener(this, 0))
        binding.menuItem.tvAbout.setOnClickListener(MainExitClickListener(this, 0))
        // SettingsClickListener is MainClickListener; built with 1 instead, it also serves as the
        // settings action of the permission snackbar.
        binding.menuItem.tvSetting.setOnClickListener(SettingsClickListener(this, 0))

        permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), NotificationPermissionHandler(1, this)::onActivityResult)

        // Lắng nghe dữ liệu
        viewModel.storagePermissionLiveData.observe(this, Observer(PermissionStateHandler(viewModel, this)::invoke))
        // Each observer is tied to this activity's lifecycle, so it is removed on destroy, and a
        // recreated activity registers new ones against the same view model.
        viewModel.toastMessage.observe(this, Observer(ToastMessageHandler(viewModel, this)::invoke))
        viewModel.navigateTo.observe(this, Observer(MainMenuActionHandler(viewModel, this)::invoke))
        viewModel.passwordRequiredLiveData.observe(this, Observer(MainPasswordDialogHandler(this)::invoke))
        // A sheet option whose file needs its password: the same prompt, for the sheet's file.
        viewModel.wrongPasswordLiveData.observe(this, Observer { code -> MainPasswordDialogHandler(this, code).invoke(viewModel.selectedPdfFileSheet.pdfFile) })
        viewModel.manageStorageLiveData.observe(this, Observer(MainRefreshCallback(this)::invoke))
        viewModel.pdfOpenedLiveData.observe(this, Observer(MainPdfSelectCallback(this)::invoke))
        viewModel.recentFileCountLiveData.observe(this, Observer(RecentPdfPositionCallback(this)::invoke))
        viewModel.recentLoadingLiveData.observe(this, Observer(MainScrollResetCallback(this)::invoke))
        // The recent-files list reaches recentFilesAdapter through MainRecentListCallback.
        viewModel.getRecentPdfFiles().observe(this, Observer(MainRecentListCallback(this)::invoke))
        // getLoading is also set to true by onItemAction before a file action starts.
        viewModel.getLoading().observe(this, Observer(MainLoadingVisibilityCallback(this)::invoke))
        viewModel.startScreen.observe(this, Observer(NotificationPermissionObserver(viewModel, this)::invoke))
        viewModel.activeDrawerItems.observe(this, Observer(AllFilesPermissionHandler(viewModel)::invoke))
        viewModel.defaultNavigationItem.observe(this, Observer(DrawerActivationObserver(viewModel, this)::invoke))
        viewModel.readyState.observe(this, Observer(AdsActiveHandler(viewModel, this)::invoke))

        // onDestroy sets this flag and onPause clears it; because the view model survives
        // recreation, a replacement created after a configuration change sees true and skips the
        // reload.
        if (!viewModel.isActivityDestroyed) {
            viewModel.loadPdfFiles()
        }

        // Loads the home native ad into the ad container's root view under the placement name
        // screen_home.
        NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAd(this, binding.adNative.rootView, "screen_home")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        itemMenuSearch = menu.findItem(R.id.itemSearchPdf)
        itemMenuPremium = menu.findItem(R.id.itemPremium)
        // Premium users don't see the premium item.
        if (PrefsManager.sharedPreferences.getBoolean("prefs_premium_key", false)) {
            itemMenuPremium.isVisible = false
        }
        itemMenuSearch.isVisible = true
        // MenuBuilder is AppCompat's menu implementation; making optional icons visible shows
        // icons beside the overflow items.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.itemPremium -> startActivity(Intent(this, PremiumActivity::class.java))
            // Search goes through showAdThenOpen with an intent tagged for all files, while
            // premium is started directly.
            R.id.itemSearchPdf -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("key_screen_start", "all_file_fragment")
                showAdThenOpen(this, intent)
            }
            else -> return super.onOptionsItemSelected(menuItem)
        }
        // Handled items return true so that dispatch stops here.
        return true
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; with the drawer closed it shows the exit dialog
        // instead of leaving, and super is never called, so leaving depends on the dialog's exit
        // action.
        if (!binding.drawerLayout.isOpen) {
            // A new binding and dialog are built on each press and kept in the fields, so onResume
            // can find the one that is showing.
            bindingDialog = ExitDialogBinding.inflate(layoutInflater)
            NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAd(this, bindingDialog.root, "dialog_exit_app")
            val builder = AppCompatAlertDialog.Builder(this, R.style.dialog_exit)
            builder.setView(bindingDialog.root)
                .setCancelable(true)
            alertDialog = builder.create()
            // Pins the dialog window to the bottom of the screen.
            alertDialog.window?.setGravity(Gravity.BOTTOM)
            // MainExitClickListener with 1 is the exit action; with 0 it serves the drawer's About
            // item.
            bindingDialog.tvExit.setOnClickListener(MainExitClickListener(this, 1))

            alertDialog.show()
        } else {
            binding.drawerLayout.closeDrawers()
        }
    }

    override fun onDestroy() {
        // The view model is marked before the scope's job is cancelled; see onCreate for how the
        // flag is read.
        viewModel.isActivityDestroyed = true
        job.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // Clears the flag on every pause, so only a destroy that follows the last pause leaves it
        // set.
        viewModel.isActivityDestroyed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to this screen, so files changed elsewhere show up.
        viewModel.refreshPdfFiles()

        val openCount = PrefsManager.getInt("number_open_file")
        val isPremium = PrefsManager.getBoolean("prefs_premium_key", false)
        // Worked case: for a non-premium user with number_open_file at 3, the flag is set and the
        // counter goes back to 0; the flag then blocks this branch for the rest of this instance's
        // life, even if the counter reaches 3 again.
        if (openCount >= 3 && !isPremium && !hasShownPremiumPrompt) {
            hasShownPremiumPrompt = true
            PrefsManager.putInt(0, "number_open_file")
        }

        // The lateinit check is needed because the exit dialog exists only after a back press, and
        // the ad is reloaded only while that dialog is open.
        if (::alertDialog.isInitialized && alertDialog.isShowing) {
            NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAd(this, bindingDialog.root, "dialog_exit_app")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 102 is the only request code handled here; other codes only reach super.
        if (requestCode == 102) {
            // Both of the first two results must be granted; for example [GRANTED, DENIED], or a
            // single result, falls through to the branches below.
            if (grantResults.size > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                val toastMsgGranted = getString(R.string.permission_granted)
                // Replacing the shared toast cancels any toast still on screen before showing the
                // new one.
                PdfFileUtils.currentToast?.cancel()
                PdfFileUtils.currentToast = Toast.makeText(this, toastMsgGranted, Toast.LENGTH_SHORT).also { toast ->
                    toast?.show()
                }
                // Setting true notifies PermissionStateHandler through its observer.
                viewModel.storagePermissionLiveData.value = true
                AnalyticsHolder.firebaseAnalytics.logEvent(
                    "granted_all_file_permission",
                    bundleOf("activity_viewer" to "MainActivity")
                )
                // Mode 0 is MODE_PRIVATE; the flag is written to the separate Ads_Open preferences
                // file.
                getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_show_openads", true).apply()
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val snackbar = Snackbar.make(binding.root, getString(R.string.permission_is_required_to_access_all_files), Snackbar.LENGTH_LONG)
                snackbar.setAction(getString(R.string.settings), SettingsClickListener(this, 1))
                snackbar.show()
            } else {
                AnalyticsHolder.firebaseAnalytics.logEvent(
                    "denied_all_file_permission",
                    bundleOf("activity_viewer" to "MainActivity")
                )
            }
        }
    }

    override fun onItemClick(path: PdfFile, position: Int) {
        viewModel.isFirstLoad = true

        // isRefreshing acts as a sheet-open guard: a first tap shows the options sheet and sets
        // it, and further taps are ignored until onSheetDismissed clears it.
        if (!viewModel.isRefreshing) {
            // The sheet gets the file wrapped as selected, the screen tag recent_file_fragment and
            // the list position.
            PdfFileOptionsDialog.newInstance(
                PdfFileSelect(path, true, null),
                "recent_file_fragment",
                position
            ).show(
                supportFragmentManager, this.packageName
            )
        }
        // Set even when the sheet was not shown, so it stays true until a dismiss arrives.
        viewModel.isRefreshing = true
    }

    override fun onItemLongClick(path: PdfFile, position: Int) {
        isOpeningFile = true
        viewModel.isFirstLoad = true
        // A long press goes straight to the view model's password check for the file, with no
        // password given; its outcome arrives through the observers registered in onCreate.
        viewModel.checkPasswordRecent(path, null)
    }

    override fun onSheetDismissed() {
        viewModel.isRefreshing = false
    }

    override fun onSelectedFile(fileToggle: PdfFileSelect) {
        val pdfFile = fileToggle.pdfFile
        // The toggle runs on viewModelScope, so it keeps going if the activity is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.toggleStarred(pdfFile)
        }
        // Analytics reads starred at this point: false logs starred_file, and true logs
        // unstarred_file.
        if (!pdfFile.starred){
            AnalyticsHolder.firebaseAnalytics.logEvent(
                "starred_file",
                bundleOf("activity_viewer" to "MainActivity")
            )

        }else{
            AnalyticsHolder.firebaseAnalytics.logEvent(
                "unstarred_file",
                bundleOf("activity_viewer" to "MainActivity")
            )
        }
    }

    override fun onActionSelected(position: Int) {
        val mainViewModel = viewModel
        // position must be a valid index into the recent list, or this throws.
        val recentFile = mainViewModel.recentPdfFilesList[position]
        mainViewModel.viewModelScope.launch {
            mainViewModel.removeFromRecent(recentFile)
        }
    }

    override fun onNameChosen(path: String) {
        val builder = AppCompatAlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner)
        val dialog = builder.create()
        val customLayout = ConfirmDeleteDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setView(customLayout.root)
        customLayout.cancelText.setOnClickListener(DialogDismissClickListener(dialog, 1))
        // The delete listener receives the path and the dialog, built with 0.
        customLayout.deleteText.setOnClickListener(DeleteFileClickListener(this, path, dialog, 0))
        dialog.show()
    }

    override fun onFileAction(fileToRename: PdfFileSelect) {
        // Stored first so the view model holds the file being renamed before the dialog and its
        // listeners run.
        viewModel.selectedPdfFileSheet = fileToRename
        AnalyticsHolder.firebaseAnalytics.logEvent(
            "rename_file",
            bundleOf("activity_viewer" to "MainActivity")
        )
        val builder = AppCompatAlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner)
        val dialog = builder.create()
        // This binding belongs to the dialog and shadows the activity's binding field for the rest
        // of the method.
        val binding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(this))
        val dialogTitle = getString(R.string.rename_file)
        binding.titleText.text = dialogTitle
        // getCurrentFileName takes no argument and reads view-model state, which is why
        // selectedPdfFileSheet is set at the top.
        val currentFileName = viewModel.getCurrentFileName()
        binding.nameEdit.setText(currentFileName)
        binding.nameEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        dialog.setView(binding.root)
        // The dialog is shown before focus is requested on the name field.
        dialog.show()

        binding.nameEdit.apply {
            onFocusChangeListener = DialogFocusListener(dialog, 0)
            requestFocus()
            // Each text change is passed to FileNameValidator, which is built with this activity
            // and the dialog binding.
            TextFieldsKt.bindTextChanged(this, FileNameValidator(this@MainActivity, binding)::invoke)
        }

        // DialogConfirmClickListener gets the binding and the dialog, built with 1; cancel only
        // needs the dialog.
        binding.okText.setOnClickListener(DialogConfirmClickListener(this, binding, dialog, 1))
        binding.cancelText.setOnClickListener(DialogDismissClickListener(dialog, 0))
    }

    override fun onPdfSelected(pdfFile: PdfFile) {
        val sdkInt = Build.VERSION.SDK_INT
        // Pinned shortcuts need API 26; on older versions this method does nothing.
        if (sdkInt >= Build.VERSION_CODES.O) {

            val shortcutManager = getSystemService(ShortcutManager::class.java)

            // Nothing happens if the launcher does not support pin requests.
            if (shortcutManager!!.isRequestPinShortcutSupported) {

                val intent = Intent(this, PdfViewerActivity::class.java)
                    .putExtra("path_file_open_shortcut", pdfFile.pdfPath)
                // ShortcutInfo rejects an intent without an action, so ACTION_VIEW is set; the
                // path extra carries the file for the viewer.
                intent.action = Intent.ACTION_VIEW

                // The file path is the shortcut id, so pinning the same file again reuses the same
                // shortcut.
                val pinShortcutInfo =
                    ShortcutInfo.Builder(this, pdfFile.pdfPath)
                        .setShortLabel(pdfFile.pdfName.toString())
                        .setLongLabel(pdfFile.pdfName.toString())
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_pinned_file))
                        .setIntent(intent)
                        .build()

                // Updates the labels and intent of any existing shortcut with that id before the
                // pin request.
                shortcutManager.updateShortcuts(listOf(pinShortcutInfo))
                // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                // added there.
                val flags = if (sdkInt >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // The launcher may ask the user to confirm; on success it sends the broadcast
                // built from createShortcutResultIntent.
                shortcutManager.requestPinShortcut(
                    pinShortcutInfo,
                    PendingIntent.getBroadcast(
                        this,
                        0,
                        shortcutManager.createShortcutResultIntent(pinShortcutInfo),
                        flags
                    ).intentSender
                )
            }
        }
    }

    override fun onItemAction(
        position: Int,
        pdfFiles: PdfFileSelect
    ) {
        // The file and the first-load flag are set on the main thread before the background work
        // reads them.
        viewModel.selectedPdfFileSheet = pdfFiles
        viewModel.isFirstLoad = true
        // value must be set on the main thread, which this callback is on, so the loading observer
        // shows progress before the IO work starts.
        viewModel.getLoading().value = true

        // The file work runs on the IO dispatcher within viewModelScope, so it is not tied to this
        // activity's job.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.handleFileAction(pdfFiles, position)
        }
    }

}
