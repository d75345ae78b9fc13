/*
 * Lets the user pick the app language, save it and move on to the next screen, while a native ad
 * loads for this screen. attachBaseContext applies the stored language code before any view
 * exists. onCreate binds the layout, fills the list from Language, works out storage access,
 * observes the view model and starts the ad load with a timeout job. Tapping a row calls
 * onLanguageSelected, which shows the confirm menu item or a progress bar depending on the loading
 * state. Confirming saves the code and the setup flag, then shows an interstitial before opening
 * the intro or main screen.
 */
package com.valledex.pdfreader.ui.component.splash.languagenew

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.valledex.pdfreader.ui.component.intro.IntroActivity
import com.valledex.pdfreader.ui.component.main.MainActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import app.ads.AdsManager
import app.ads.NativeAdLoader2
import app.ads.AdLaunchKt.showAdThenNavigate as showAd
import app.document.LanguageIntentLauncher
import app.dropbox.ActivityLaunchObserver
import app.imageio.AnalyticsHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import language.AdLoadTimeoutTask
import app.language.LanguageAdapter
import app.language.LanguageResultObserver
import app.language.LoadingStateObserver
import app.language.SplashTimeoutTask as NativeAdLoadCallback
import app.language.SplashViewModel
import app.language.LanguageClickListener as LanguageSelectListener
import e.j_2
import app.settings.Language
import app.ui.binding.LottieToolbarBinding
import app.util.LocaleWrapper
import app.util.PrefsManager
import adbinding.AdContainerBinding
import kotlin.jvm.internal.Ref

class SettingNewLanguageActivity : j_2(), LanguageSelectListener {
    /**
     * Assigned in onCreate only after every child view is found, so it is always complete once
     * onCreate returns.
     */
    lateinit var binding: LottieToolbarBinding
    /**
     * Set in onCreateOptionsMenu; onLanguageSelected writes to it, so that method relies on the
     * menu already having been created.
     */
    lateinit var itemSelected: MenuItem
    val viewModel: SplashViewModel by viewModels()

    /**
     * Position of the chosen row in listLanguage; it stays -1 until onLanguageSelected runs, and
     * the confirm action indexes the list with it.
     */
    var indexSelect = -1
    /**
     * Rebuilt in onCreate from Language.values(), so row positions follow the enum's declaration
     * order.
     */
    val listLanguage = ArrayList<Language>()
    companion object {
        const val DEFAULT_POSITION = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs before onCreate, so the preferences may not be set up yet; they are created here if
     * needed, otherwise the read below would fail.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let { context ->
            if (!PrefsManager.isPreferencesInitialized()) {
                PrefsManager.sharedPreferences =
                    context.getSharedPreferences("shared_prefs_key", MODE_PRIVATE)
            }
            // With no stored code this falls back to "en", so a fresh install starts in English; a
            // stored "fr" would wrap the context with "fr" instead.
            val languageCode = PrefsManager.sharedPreferences.getString("key_language", "en").toString()
            val updatedContext = LocaleWrapper.wrapWithLocale(context, languageCode)
            super.attachBaseContext(updatedContext)
        } ?: super.attachBaseContext(newBase)
    }
    /**
     * The confirm item and the progress bar are never visible together. When loadingState is true
     * the item shows and the bar hides; otherwise the bar shows until loading ends.
     */
    override fun onLanguageSelected(position: Int) {
        indexSelect = position
        if (viewModel.loadingState.value == true) {
            itemSelected.isVisible = true
            binding.progressBar.visibility = View.GONE
        } else {
            itemSelected.isVisible = false
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_new_setting_language, null, false)
        // Binds each child view in turn; the id of the first missing one goes into the exception below
        var missingId = R.id.adNative1
        val adNativeView = ViewBindings.findChildViewById<View>(view, R.id.adNative1)
        if (adNativeView != null) {
            val adNative1 = AdContainerBinding.bind(adNativeView)
            missingId = R.id.animLoading
            val animLoading = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animLoading)
            if (animLoading != null) {
                missingId = R.id.progressLoad
                val progressLoad = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressLoad)
                if (progressLoad != null) {
                    missingId = R.id.rcvLanguage
                    val rcvLanguage = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvLanguage)
                    if (rcvLanguage != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            missingId = R.id.tvMessLoading
                            val tvMessLoading = ViewBindings.findChildViewById<TextView>(view, R.id.tvMessLoading)
                            if (tvMessLoading != null) {
                                missingId = R.id.viewShadow
                                val viewShadow = ViewBindings.findChildViewById<View>(view, R.id.viewShadow)
                                if (viewShadow != null) {
                                    // The layout's root must be a ConstraintLayout, or this cast
                                    // throws before the content view is set.
                                    val layout = view as ConstraintLayout
                                    binding = LottieToolbarBinding(
                                        layout, adNative1, animLoading, progressLoad,
                                        rcvLanguage, toolbar, tvMessLoading, viewShadow
                                    )
                                    setContentView(layout)
                                    // Also done here in case attachBaseContext got a null context
                                    // and skipped the setup.
                                    if (!PrefsManager.isPreferencesInitialized()) {
                                        PrefsManager.sharedPreferences =
                                            getSharedPreferences("shared_prefs_key", MODE_PRIVATE)
                                    }
                                    setSupportActionBar(binding.toolbar)
                                    supportActionBar?.let {
                                        it.setDisplayShowTitleEnabled(false)
                                    }
                                    listLanguage.clear()
                                    val isDefaultLanguage = PrefsManager.sharedPreferences.getString("key_language", "default") == "default"
                                    // Every entry is marked unselected on each creation, so the
                                    // list never starts with a highlighted row.
                                    Language.values().forEach {
                                        it.selected = false
                                        listLanguage.add(it)
                                    }
                                    binding.recyclerList.adapter = LanguageAdapter(this, listLanguage, this)
                                    binding.recyclerList.layoutManager = LinearLayoutManager(this)
                                    (binding.recyclerList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                                    // Storage access: all-files access on Android 11+, read and write permissions before
                                    val permissionStatus = viewModel.permissionStatus
                                    val application: Application = viewModel.getApplication()
                                    // A result of 0 is PackageManager.PERMISSION_GRANTED. On API
                                    // 30 and up both results are ignored, and only all-files
                                    // access decides the status.
                                    val readPermission = ContextCompat.checkSelfPermission(
                                        application, "android.permission.READ_EXTERNAL_STORAGE"
                                    )
                                    val writePermission = ContextCompat.checkSelfPermission(
                                        application, "android.permission.WRITE_EXTERNAL_STORAGE"
                                    )
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        permissionStatus.value = Environment.isExternalStorageManager()
                                    } else if (readPermission == 0 && writePermission == 0) {
                                        permissionStatus.value = true
                                    } else {
                                        permissionStatus.value = false
                                    }

                                    viewModel.loading.observe(this, ActivityLaunchObserver(LanguageResultObserver(this), 11))
                                    viewModel.loadingState.observe(this, ActivityLaunchObserver(
                                        LoadingStateObserver(this),13
                                    ))
                                    // The flag is false until a language has been confirmed once.
                                    // On a first run the up arrow is removed, so the user can only
                                    // leave by choosing. Later visits show it.
                                    if (!PrefsManager.sharedPreferences.getBoolean("setting_default_language", false)) {
                                        binding.toolbar.navigationIcon = null
                                        supportActionBar?.let {
                                            it.setDisplayHomeAsUpEnabled(false)
                                        }
                                    } else {
                                        supportActionBar?.let {
                                            it.setDisplayHomeAsUpEnabled(true)
                                        }
                                    }

                                    // Native ad for this screen: reset the load state, restart the watcher job, then request the ad
                                    val adContainer: FrameLayout = binding.state.rootView
                                    // The same start time goes to the view model and to the load
                                    // callback, so both measure from the same moment.
                                    val startTime = System.currentTimeMillis()
                                    viewModel.startTime = startTime
                                    viewModel.nativeAdLoaded.postValue(false)
                                    viewModel.isLoadingAd = true
                                    viewModel.timeoutElapsed = false
                                    // The same BooleanRef is passed to the timeout task and to the
                                    // load callback, which gives both a shared flag for the
                                    // outcome of this one request.
                                    val adHandled = Ref.BooleanRef()
                                    // Any watcher left from an earlier creation is cancelled
                                    // before a new one is launched, so only one timeout job
                                    // belongs to the view model at a time.
                                    viewModel.timeoutJob?.cancel(null)
                                    viewModel.timeoutJob = viewModel.viewModelScope.launch(
                                        Dispatchers.Main,
                                        block = AdLoadTimeoutTask(adHandled, viewModel)
                                    )
                                    NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAdWithCallback(
                                        this, adContainer, "screen_language",
                                        NativeAdLoadCallback(adHandled, startTime, viewModel)
                                    )
                                    // Returning here skips the exception below, which is reached
                                    // only when one of the nested lookups finds nothing.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.selected_pdfs, menu)
        itemSelected = menu.findItem(R.id.action_select)
        // Hidden at first; it appears only through onLanguageSelected or the loading observers.
        itemSelected.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select) {
            // The target is chosen before the flag is written below. On a first run the flag is
            // false, so the intro opens; on later runs the main screen opens. Swapping the order
            // would send first-time users straight to the main screen.
            val isDefaultSetting = PrefsManager.getBoolean("setting_default_language", false)
            val intent = if (isDefaultSetting) {
                Intent(this, MainActivity::class.java)
            } else {
                Intent(this, IntroActivity::class.java)
            }
            // Uses indexSelect, so a row must already have been chosen through onLanguageSelected.
            PrefsManager.putString("key_language", listLanguage[indexSelect].code)
            PrefsManager.putBoolean("setting_default_language", true)
            AnalyticsHolder.firebaseAnalytics.logEvent(
                "done_setting_language", bundleOf(
                    "activity_viewer" to "SettingNewLanguageActivity"
                )
            )
            // Navigation goes through the interstitial call, so the chosen intent is started by
            // the launcher rather than directly here.
            AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, LanguageIntentLauncher(this, intent, 2))
        }else {
            // Any other item, including the up arrow once it is enabled, is handed to showAd with
            // this activity.
            showAd(this)
        }
        return super.onOptionsItemSelected(item)
    }
}
