/*
 * Lets the user choose the app's display language from a list, then moves on to the next screen.
 * attachBaseContext applies the stored locale before onCreate runs. onCreate builds the binding,
 * lists every Language value with the saved one first, and records the storage-permission state in
 * the view model. Row taps reach onLanguageSelected, which only stores a position. The toolbar
 * action then saves that language, marks setup as done and shows an interstitial before starting
 * the next activity.
 */
package com.valledex.pdfreader.ui.component.splash.language

import adbinding.AdContainerBinding as AdNativeBinding
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.o
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valledex.pdfreader.ui.component.intro.IntroActivity
import com.valledex.pdfreader.ui.component.main.MainActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import app.imageio.AnalyticsHolder
import app.ui.binding.ActivitySettingLanguageBinding
import e.j_2
import app.settings.Language
import app.language.LanguageAdapter
import app.language.LanguageClickListener as LanguageSelectListener
import app.language.SplashViewModel as LanguageViewModel
import v4.PermissionStatusCallback
import app.util.LocaleWrapper
import app.util.PrefsManager
import app.ads.AdsManager
import app.ads.NativeAdLoader2
import app.ads.AdLaunchKt.showAdThenNavigate as showAd

class SettingLanguageActivity : j_2(), LanguageSelectListener {

    private lateinit var binding: ActivitySettingLanguageBinding
    private val viewModel by viewModels<LanguageViewModel>()

    private val languages = ArrayList<Language>()
    /**
     * Index into the reordered languages list, not the enum order. It starts at 0, which after
     * onCreate is the saved language, because that language is inserted at the front.
     */
    private var selectedIndex: Int = DEFAULT_POSITION

    /**
     * Runs before onCreate, so preferences are initialised here. The stored code, or "en" when
     * absent, is applied to the base context so resources resolve in that language.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            PrefsManager.init(newBase)
            val languageCode =
                PrefsManager.sharedPreferences!!.getString("key_language", "en").toString()

            super.attachBaseContext(LocaleWrapper.wrapWithLocale(newBase, languageCode))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_setting_language, null, false)
        // Id of the view that is checked next, reported if it is missing
        var missingId = R.id.adNative
        // The checks are nested, so the early return is reached only when all three views are
        // non-null. Any null falls through to the exception at the end.
        val adNative = o.s<View>(view, R.id.adNative)
        if (adNative != null) {
            AdNativeBinding.bind(adNative)
            missingId = R.id.rcvLanguage
            val rcvLanguage = o.s<RecyclerView>(view, R.id.rcvLanguage)
            if (rcvLanguage != null) {
                missingId = R.id.toolbar
                val toolbar = o.s<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    val root = view as ConstraintLayout
                    binding = ActivitySettingLanguageBinding(root, rcvLanguage, toolbar)
                    setContentView(root)
                    // attachBaseContext has usually set the preferences already; this fills them
                    // only if still null, and the !! reads below rely on it.
                    if (PrefsManager.sharedPreferences == null) {
                        PrefsManager.sharedPreferences = getSharedPreferences("shared_prefs_key", MODE_PRIVATE)
                    }
                    setSupportActionBar(binding.toolbar)
                    supportActionBar?.setDisplayShowTitleEnabled(false)

                    languages.clear()
                    // Here a missing key reads as "default" and is mapped to "en", the same
                    // fallback attachBaseContext uses.
                    val savedLanguageCode =
                        PrefsManager.sharedPreferences!!.getString("key_language", "default")
                    val savedLanguageCodeNew =
                        if (savedLanguageCode == "default") "en" else savedLanguageCode.toString()
                    // The matching language goes to index 0 and the rest are appended in enum
                    // order, so enum A, B, C with B saved gives B, A, C. If nothing matches, the
                    // list keeps enum order and no item is selected. The flag is reset on every
                    // value because enum constants are single shared objects, so an earlier
                    // setting would otherwise persist.
                    enumValues<Language>().forEach { language ->
                        if (language.code == savedLanguageCodeNew) {
                            language.selected = true
                            languages.add(0, language)
                        } else {
                            language.selected = false
                            languages.add(language)
                        }
                    }

                    binding.rcvLanguage.adapter = LanguageAdapter(this, languages, this)
                    binding.rcvLanguage.layoutManager = LinearLayoutManager(this)
                    // The cast throws if the animator is null or not a SimpleItemAnimator.
                    // Disabling change animations lets selection changes redraw rows without that
                    // animation.
                    val itemAnimator = binding.rcvLanguage.itemAnimator
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                    var isExternalStorageManagerAllowed = viewModel.permissionStatus
                    val application: Application = viewModel.getApplication()
                    val hasRead =
                        ContextCompat.checkSelfPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE)
                    val hasWrite =
                        ContextCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    // On Android 11 and later, the all-files access state alone decides the value.
                    // Below that, both read and write permission must be granted for true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) isExternalStorageManagerAllowed.k(
                        Environment.isExternalStorageManager()
                    )
                    else if (hasRead == PackageManager.PERMISSION_GRANTED
                        && hasWrite == PackageManager.PERMISSION_GRANTED
                    ) isExternalStorageManagerAllowed.k(true)
                    else isExternalStorageManagerAllowed.k(false)

                    // The observer uses this activity as its lifecycle owner.
                    viewModel.permissionStatus.observe(
                        this,
                        Observer(PermissionStatusCallback(this))
                    )

                    // The flag is false until a language has been confirmed once. On that first
                    // run, no up navigation is offered, so the toolbar action is the way forward.
                    val valueSettingDefaultLanguage =
                        PrefsManager.sharedPreferences!!.getBoolean("setting_default_language", false)
                    if (!valueSettingDefaultLanguage) {
                        binding.toolbar.navigationIcon = null
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    } else {
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)

                    }
                    return
                }
            }
        }
        // Reached only when a required view is null; the message gives that id's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.selected_pdfs, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_select) {
            // The flag is read before it is set to true below. So the first confirmation leads to
            // IntroActivity, and later ones lead to MainActivity.
            val isDefaultLanguage = PrefsManager.getBoolean("setting_default_language", false)
            val intent = if (isDefaultLanguage) Intent(this, MainActivity::class.java)
            else Intent(this, IntroActivity::class.java)

            // Without a tap, selectedIndex stays 0, which is the saved language or the first enum
            // value.
            PrefsManager.putString("key_language", languages[selectedIndex].code)
            PrefsManager.putBoolean("setting_default_language", true)

            val bundle = o.j("activity_viewer" to "SettingLanguageActivity")
            AnalyticsHolder.firebaseAnalytics.logEvent("done_setting_language", bundle)

            // The next activity starts, and this one finishes, only inside the callback's
            // onFinished.
            AdsManager.SingletonHolder.INSTANCE.showInterstitial(this@SettingLanguageActivity, object : AdsManager.AdCallback { override fun onFinished() {
                startActivity(intent)
                finish()
            } })

        } else {
            // Every other item, including home/up, is routed through showAd with this activity.
            showAd(this@SettingLanguageActivity)

        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Requested on every resume under the "screen_language" key, so it runs again each time
        // the user returns to this screen.
        NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAd(this@SettingLanguageActivity, null, "screen_language")
    }

    /**
     * Only records the position; nothing is saved until the toolbar action is chosen.
     */
    override fun onLanguageSelected(position: Int) {
        selectedIndex = position
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
