/*
 * Shows a PDF in a paged viewer and layers editing on top of it. Text selections can be
 * underlined, struck through or highlighted, and those marks are written into the file with
 * PDFBox; a DrawingView placed over the current page takes freehand signatures. onCreate
 * subscribes to the view model's LiveData, and those observers drive most of the flow. A
 * permission result leads to loadDocument. Page and swipe events lead to configurePdfView, which
 * builds the viewer configurator and hands it this activity as its gesture, scale, search, tool,
 * draw and page callbacks. State that must survive a reload, such as lastPage, the password and
 * the search and signing flags, lives in the view model, so each reload resumes where the reader
 * was. The back key unwinds in order: editing first, then search, then a rating dialog shown until
 * a preference flag is set.
 */
package com.valledex.pdfreader.ui.component.pdfviewer

import app.ads.AdsManager
import app.ads.BannerAdLoader
import app.imageio.AnalyticsHolder
import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PrintManager
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlavo.pdfviewer.freepdfreader.R
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState
import com.tom_roush.pdfbox.util.Matrix
import com.willy.ratingbar.BaseRatingBar
import app.ui.binding.AddBookmarkDialogBinding
import app.ui.binding.PdfViewerBinding
import app.ui.binding.PermissionDialogBinding
import app.ui.binding.SaveSignatureDialogBinding
import databinding.RateDialogBinding as SignatureViewerBinding
import app.drawing.DrawingView
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.DrawCallbacks
import listener.GestureCallbacks
import listener.PageCallbacks
import listener.ScaleCallbacks
import listener.SearchCallbacks
import listener.ToolCallbacks
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import app.selection.IndexSelectionListener
import app.selection.SignatureColorAdapter
import app.ui.click.PdfPrintAdapter as PdfDocumentAdapter
import app.util.LocaleWrapper
import app.util.PdfFileUtils
import app.util.PrefsManager
import app.util.WindowUtils
import viewer.PdfScrollHandle
import app.pdfviewer.PdfTouchCallback
import app.pdfviewer.PdfViewerViewModel
import app.pdfviewer.ViewerJobs
import app.pdfviewer.LayoutReadyListener
import app.pdfviewer.ProgressVisibilityHandler
import app.pdfviewer.JumpToPageConfirmListener
import app.pdf.main.ToolClickListener
import app.pdf.highlight.SearchHighlightView
import com.github.barteksc.pdfviewer.util.Util
import e.j_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.abs

/**
 * Receives the viewer's touch, scale, search, page and drawing callbacks through the interfaces
 * listed here. Each callback either updates the overlays or forwards to the view model.
 */
class PdfViewerActivity : j_2(), GestureCallbacks, ScaleCallbacks, SearchCallbacks,
    ToolCallbacks, PdfTouchCallback, IndexSelectionListener, DrawCallbacks, PageCallbacks {

    /**
     * Scoped to this activity through the viewModels delegate, so its flags and page position
     * outlive a configuration change of the activity.
     */
    val viewModel: PdfViewerViewModel by viewModels()

    lateinit var binding: PdfViewerBinding

    /**
     * Registered in onCreate and launched only by requestStoragePermission on Android R and later.
     * Its result reloads the document whether or not access was granted; onResume checks the
     * access again afterwards.
     */
    lateinit var manageStorageLauncher: ActivityResultLauncher<Intent>

    /**
     * Null until addDrawView runs, and replaced by each call. Removing the view from the layout
     * does not clear this field. That is why onDown and updateDoneButtonBackground test
     * isAttachedToWindow before trusting it.
     */
    @JvmField var drawView: DrawingView? = null

    /**
     * Set in attachBaseContext before the locale wrapper is applied, and read by the print action.
     * It stays unset if attachBaseContext receives null, and reading it then throws.
     */
    lateinit var primaryBaseContext: Context

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the result
     * API requires. It is used by the snackbar that sends the user to the app's settings page.
     */
    @JvmField val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        ViewerJobs.onActivityResult(this, it)
    }

    companion object {
        /**
         * Used both as the default open count and as the index of the first group of selection
         * rectangles.
         */
        const val DEFAULT_VALUE = 0

        // The same default under the names the Java helpers read.
        const val INITIAL_STATE = 0
        const val `$stable` = 0
        const val STATE = 0
        const val classInit = 0

        /**
         * Lets Java code reach the private configurePdfView through the class.
         */
        @JvmStatic
        fun configurePdfView(activity: PdfViewerActivity, isHorizontal: Boolean) = activity.configurePdfView(isHorizontal)

        /** The rate dialog's submit, as the Java helpers call it. */
        @JvmStatic
        fun handleRatingSubmit(bindView: SignatureViewerBinding, activity: PdfViewerActivity, dialog: AlertDialog) =
            RatingDialogClickListener(bindView, activity, dialog).onClick(null)
    }

    /**
     * The binding must be set before ViewerJobs.attach and the observers run, because every
     * handler below reads views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfViewerBinding.inflate(layoutInflater).also { setContentView(it.root) }
        ViewerJobs.attach(this)

        viewModel.apply {
            // Any change to the page data re-evaluates whether the Done button looks enabled.
            pages.observe(this@PdfViewerActivity) {
                updateDoneButtonBackground()
            }
            titleLiveData.observe(this@PdfViewerActivity) { title ->
                binding.toolbar.title = title
            }
            fullScreenLiveData.observe(this@PdfViewerActivity) {
                toggleToolbarVisibility()
            }
            binding.SelectionView.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(this@PdfViewerActivity))
            loadingLiveData.observe(this@PdfViewerActivity) { isLoading ->
                ProgressVisibilityHandler(this@PdfViewerActivity).invoke(isLoading)
            }
            errorLiveData.observe(this@PdfViewerActivity) {
                binding.progressOpenPdf.visibility = View.GONE
                binding.tvPdfPageNumbers.visibility = View.GONE
            }
            // The shared toast is cancelled first, so a quick run of messages replaces the one on
            // screen instead of queuing behind it.
            toastMessage.observe(this@PdfViewerActivity) { message ->
                PdfFileUtils.currentToast?.cancel()
                PdfFileUtils.currentToast = Toast.makeText(this@PdfViewerActivity, message, Toast.LENGTH_SHORT)
                PdfFileUtils.currentToast?.show()
            }
            // A grant loads the file. A refusal, including the false that onResume posts on every
            // resume without access, opens the permission request again.
            permissionLiveData.observe(this@PdfViewerActivity) { granted ->
                if (granted) {
                    viewModel.loadDocument()
                } else {
                    requestStoragePermission()
                }
            }
            pageLiveData.observe(this@PdfViewerActivity) {
                configurePdfView(viewModel.isSwipeHorizontal)
            }
            // The swipe flag posted for an open file (postSwipeView) reloads it in that direction.
            theme.observe(this@PdfViewerActivity) { swipe ->
                configurePdfView(swipe)
            }
            // isInvalid.second decides whether the dialog shows the invalid-password error. OK
            // stores the typed text as the view model's password and retries loadDocument. Cancel
            // closes the viewer, since the file cannot be shown without the password.
            passwordErrorLiveData.observe(this@PdfViewerActivity) { isInvalid ->
                val dialogBinding = AddBookmarkDialogBinding.inflate(layoutInflater)
                val dialog = AppCompatAlertDialog.Builder(
                    this@PdfViewerActivity, R.style.SetNameDialogRoundedCorner
                ).create()
                dialogBinding.okText.setOnClickListener {
                    password = dialogBinding.nameEdit.text.toString()
                    dialog.dismiss()
                    loadDocument()
                }
                dialogBinding.cancelText.setOnClickListener {
                    dialog.dismiss()
                    finish()
                }
                showPasswordInputDialog(dialogBinding, dialog, isInvalid.second)
            }
            passwordSuccessLiveData.observe(this@PdfViewerActivity) { editModeActive ->
                setEditMode(editModeActive)
            }
            // The mapping is inverted: true selects horizontal swiping by passing false to
            // setScrollOrientation, and false selects vertical scrolling.
            swipeLiveData.observe(this@PdfViewerActivity) { value ->
                if (value) {
                    setScrollOrientation(false)
                } else {
                    setScrollOrientation(true)
                }
            }
            annotationTypeLiveData.observe(this@PdfViewerActivity) { annotationType ->
                applyAnnotations(annotationType)
            }
            // Only a true value acts here; a false value leaves any existing drawing overlay in
            // place.
            drawViewLiveData.observe(this@PdfViewerActivity) { show ->
                if (show) {
                    addDrawView()
                }
            }
            signatureVisibleLiveData.observe(this@PdfViewerActivity) { visible ->
                setSignatureViewVisible(visible)
            }
        }

        // Registered after the observers, which is still in time: LiveData delivers to an observer
        // only once the activity is started, so the permission observer cannot reach the launcher
        // before this assignment.
        manageStorageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.loadDocument()
        }

        // Starts the first load; the observers above pick up the outcome.
        viewModel.loadDocument()
        // The view model's own flag; the swipe setting is kept for the next opening.
        viewModel.isSwipeView = false

        setSupportActionBar(binding.toolbar)
        val actionbar = supportActionBar
        actionbar?.setDisplayHomeAsUpEnabled(true)

        BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, "bottom")

        // Hands the copy label and the selection overlay to the viewer, and points the overlay
        // back at the viewer, so each side can call into the other while text is selected.
        val copyLabel = getString(R.string.text_copy)
        getString(R.string.text_copied)
        val pdfView = binding.pdfView
        val selection = binding.SelectionView
        pdfView.U = copyLabel
        pdfView.S = selection
        selection.pdfView = pdfView
        selection.invalidate()
        // Handle sizes are converted from dp with Util.getDP and multiplied by the viewer's R
        // value. The inset is a quarter of the resulting width, so a width of 20 gives an inset of
        // 5.
        val scale = pdfView.R
        selection.handleWidth = Util.getDP(pdfView.context, selection.handleWidth.toInt()) * scale
        selection.handleHeight = Util.getDP(pdfView.context, selection.handleHeight.toInt()) * scale
        selection.handleInset = selection.handleWidth / 4.0f

        // This listener is never removed, so the Done button is re-evaluated on every layout pass
        // of the overlay.
        binding.SelectionView.viewTreeObserver.addOnGlobalLayoutListener {
            updateDoneButtonBackground()
        }

        // Pads the bottom of the viewer by the banner's current height, so the end of the document
        // can be scrolled clear of the ad. A banner of 0 height leaves no padding.
        binding.bannerAd.adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            binding.pdfView.setPadding(0, 0, 0, binding.bannerAd.adContainer.height)
        }

        // Tab position 0 is annotate and position 1 is sign. The selection listener below shows
        // the signature panel only for position 1.
        binding.viewEditTool.tabLayout.apply {
            addTab(newTab().setText(R.string.annotate))
            addTab(newTab().setText(R.string.sign))
        }

        binding.viewEditTool.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setSignatureViewVisible(tab.position == 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The palette is given to SignatureColorAdapter in this order. Picks come back through
        // onIndexPicked.
        val arrayColor = arrayListOf(
            ContextCompat.getColor(this, android.R.color.black),
            ContextCompat.getColor(this, android.R.color.white),
            ContextCompat.getColor(this, R.color.suva_grey),
            ContextCompat.getColor(this, R.color.red_F44336),
            ContextCompat.getColor(this, R.color.lime_green),
            ContextCompat.getColor(this, R.color.rich_blue),
            ContextCompat.getColor(this, R.color.cga_pink),
            ContextCompat.getColor(this, R.color.zima_blue)
        )

        binding.viewEditTool.viewSignature.rvSignatureColor.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.viewEditTool.viewSignature.rvSignatureColor.adapter =
            SignatureColorAdapter(this, arrayColor, this)

        if (viewModel.isPremium) {
            binding.tvPremiumEditTool.visibility = View.GONE
        } else {
            binding.tvPremiumEditTool.visibility = View.GONE
        }

        // Counts openings in shared preferences. The count is read, incremented and written back
        // on each onCreate.
        val prefs = PrefsManager.sharedPreferences
        var countOpen = prefs.getInt("number_open_file", DEFAULT_VALUE)
        countOpen++
        PrefsManager.sharedPreferences.edit().putInt("number_open_file", countOpen).apply()

        // The window draws behind the status bar, so the toolbar is given a top margin equal to
        // the status bar's height to keep it below it.
        WindowUtils.setImmersiveWindow(window)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        hideSystemUi()

        val statusHeight = WindowUtils.getStatusBarHeight(this)
        val params = binding.toolbar.layoutParams as MarginLayoutParams
        params.topMargin = statusHeight
        binding.toolbar.layoutParams = params
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pdf_viewer_activity_menu, menu)
        return true
    }

    /**
     * Hides every menu item while the edit tool panel is visible and shows them all otherwise.
     * invalidateOptionsMenu is called after entering the edit tool to rerun this.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val check = binding.viewEditTool.root.visibility == View.VISIBLE
        val sizeMenu = menu.size()
        if (check) {
            for (i in 0 until sizeMenu) menu.getItem(i).isVisible = false
        } else {
            for (i in 0 until sizeMenu) menu.getItem(i).isVisible = true
        }
        return true
    }

    override fun onDestroy() {
        viewModel.hasLoadedPdf = true
        super.onDestroy()
    }

    /**
     * Acts only while the selection overlay is clickable, which setEditMode ties to edit mode. The
     * edit panel is hidden for the duration of the touch, and onUp shows it again. The event
     * reaches the drawing overlay only when it is still attached and no page load is flagged.
     */
    override fun onDown(e: MotionEvent) {
        if (binding.SelectionView.isClickable) {
            if (viewModel.isPageLoaded) return
            binding.viewEditTool.root.visibility = View.GONE
            val view = drawView ?: return
            if (view.isAttachedToWindow) {
                view.dispatchTouchEvent(e)
            }
        }
    }

    override fun onUp(event: MotionEvent) {
        if (binding.SelectionView.isClickable) {
            binding.viewEditTool.root.visibility = View.VISIBLE
            drawView?.dispatchTouchEvent(event)
        }
    }

    /**
     * Only ever posts false, never true. Returning from the settings screen without granting
     * access therefore triggers the permission request again through the observer.
     */
    override fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                viewModel.storagePermissionGranted.value = false
            }
        } else {
            val application = viewModel.getApplication<Application>()
            if (ContextCompat.checkSelfPermission(
                    application, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    application, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.storagePermissionGranted.value = false
            }
        }
        hideSystemUi()
        super.onResume()
    }

    override fun onPause() {
        viewModel.hasLoadedPdf = false
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, object : AdsManager.AdCallback {
            override fun onFinished() = finish()
        })
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 102 is the request code used by requestStoragePermission. Both read and write must be
        // granted. The size check covers a cancelled request, which returns empty arrays.
        if (requestCode == 102) {
            if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                PdfFileUtils.currentToast?.cancel()
                PdfFileUtils.currentToast = Toast.makeText(
                    this, getString(R.string.permission_granted), Toast.LENGTH_SHORT
                )
                PdfFileUtils.currentToast?.show()
                viewModel.loadDocument()
            } else {
                // When no rationale would be shown, the user is offered the app's settings page
                // through a snackbar. Otherwise loading is tried straight from the intent's URI.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    val snackbar = Snackbar.make(binding.pdfView, getString(R.string.permission_is_required_to_access_all_files), Snackbar.LENGTH_LONG)
                    snackbar.setAction(getString(R.string.settings)) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:$packageName")
                        settingsLauncher.launch(intent)
                    }
                    snackbar.show()
                } else {
                    val uri = intent.data
                    uri?.let {
                        viewModel.loadPdfFromUri(it)
                    }
                }
            }
        }
    }

    /**
     * Reuses this activity for a newly delivered file. The intent is replaced so that
     * configurePdfView's fromUri reads the new data, and the viewer is recycled. lastPage is reset
     * so the new file opens at its first page.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        binding.pdfView.recycle()
        binding.progressOpenPdf.visibility = View.VISIBLE
        binding.tvPdfPageNumbers.visibility = View.GONE
        viewModel.lastPage = 0
        viewModel.loadDocument()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Files without a password are first opened with Pdfium so that a malformed file is
            // reported before printing. Protected files are printed by the view model on the IO
            // dispatcher. Without a current file, storage access is requested instead.
            R.id.itemPrint -> {
                if (viewModel.currentFile != null) {
                    val context = primaryBaseContext
                    val application = viewModel.getApplication<Application>()
                    try {
                        val uri = Uri.fromFile(File(viewModel.currentFile?.pdfFile?.pdfPath.toString()))
                        if (viewModel.currentFile?.password == null) {
                            val core = PdfiumCore(application)
                            var document: PdfDocument? = null
                            var fd: ParcelFileDescriptor? = null
                            try {
                                fd = context.contentResolver.openFileDescriptor(uri, "r")
                                document = core.newDocument(fd)
                                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                                val jobName = context.getString(R.string.app_name) + " Document"
                                printManager.print(jobName, PdfDocumentAdapter(context, uri), null)
                            } catch (e: IOException) {
                                // The descriptor is closed here only when no Pdfium document was
                                // created from it.
                                if (document == null) fd?.close()
                                viewModel.toastMessage.postValue(
                                    application.getString(R.string.cannot_print_malformed_pdf)
                                )
                            }
                            // The probe document is closed once the print job has been handed to
                            // PrintManager, or after a failure that still produced a document.
                            if (document != null) {
                                core.closeDocument(document)
                            }
                        } else {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.printProtectedFile(context)
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    requestStoragePermission()
                }
            }

            // Opens the search panel with Next, Previous and Clear disabled. Typing enables Clear,
            // and onSearchResultsChanged enables Next and Previous once results exist.
            R.id.itemSearch -> {
                viewModel.setMenuBarVisible(false)
                binding.viewSearchText.root.visibility = View.VISIBLE
                viewModel.isSearching = true
                binding.toolbar.visibility = View.VISIBLE
                binding.ctrBottomMenuBar.visibility = View.GONE
                showKeyboard(binding.viewSearchText.edtSearchText)
                binding.viewSearchText.edtSearchText.requestFocus()
                binding.viewSearchText.imgNext.isEnabled = false
                binding.viewSearchText.imgPre.isEnabled = false
                binding.viewSearchText.tvClearText.isEnabled = false
                AnalyticsHolder.firebaseAnalytics.logEvent(
                    "search_text_on_file",
                    bundleOf("activity_viewer" to this.javaClass.simpleName)
                )
            }

            R.id.itemShare -> {
                val pdfFile = viewModel.currentFile
                if (pdfFile != null) {
                    val file = File(pdfFile.pdfFile.pdfPath)
                    // The file is exposed through FileProvider with a read grant, so the receiving
                    // app can open it without storage permission.
                    val uri = FileProvider.getUriForFile(
                        this, ViewerJobs.FILE_PROVIDER, file
                    )
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        setDataAndType(uri, contentResolver.getType(uri))
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }.let { startActivity(Intent.createChooser(it, resources.getString(R.string.title_share_file))) }
                    AnalyticsHolder.firebaseAnalytics.logEvent(
                        "share_file", bundleOf(
                            "activity_viewer" to this.javaClass.simpleName
                        )
                    )
                } else {
                    requestStoragePermission()
                }
            }

            // The share runs from the interstitial's onFinished callback, so it starts only after
            // the ad flow has ended.
            R.id.itemSharePicture -> {
                if (viewModel.currentFile != null) {
                    AnalyticsHolder.firebaseAnalytics.logEvent(
                        "share_file_picture",
                        bundleOf("activity_viewer" to this.javaClass.simpleName)
                    )
                    AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, object : AdsManager.AdCallback {
                        override fun onFinished() = viewModel.sharePdfAsImages(this@PdfViewerActivity)
                    })
                } else {
                    requestStoragePermission()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Order matters here. An open edit tool asks whether to stop editing, an open search is
     * closed, a file opened from outside goes to the main screen, and only then does the rating
     * dialog or normal back handling run.
     */
    override fun onBackPressed() {
        when {
            binding.viewEditTool.root.visibility == View.VISIBLE -> {
                showFileActions()
            }

            // Clears the query, hides the keyboard, stops highlight drawing in the viewer and
            // restores the bottom menu bar. This undoes what the itemSearch action set up.
            binding.viewSearchText.root.visibility == View.VISIBLE -> {
                binding.viewSearchText.edtSearchText.setText("")
                hideKeyboard(binding.viewSearchText.edtSearchText)
                binding.pdfView.setIsSearching(false)
                viewModel.isSearching = false
                binding.ctrBottomMenuBar.visibility = View.VISIBLE
                binding.viewSearchText.root.visibility = View.GONE
                viewModel.setMenuBarVisible(true)
            }

            // Uses CLEAR_TOP so an existing main activity in the task is reused rather than
            // stacked again.
            intent.data != null -> {
                startActivity(Intent().setClassName(this@PdfViewerActivity, "com.valledex.pdfreader.ui.component.main.MainActivity").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }

            else -> {
                // Shown while prefs_show_rate_us is false; the flag is set to true right after the
                // dialog is shown. The submit label starts unselected, and RatingChangeListener
                // selects it once any star is set.
                if (!PrefsManager.sharedPreferences.getBoolean("prefs_show_rate_us", false)) {
                    val alertDialogBuilder =
                        AlertDialog.Builder(this, R.style.RateAlertDialog).create()
                    val bindView = SignatureViewerBinding.inflate(layoutInflater)
                    alertDialogBuilder.setView(bindView.root)
                    alertDialogBuilder.show()
                    com.google.android.gms.internal.ads.p9_2.g(
                        PrefsManager.sharedPreferences, "prefs_show_rate_us", true
                    )
                    bindView.apply {
                        rateText.isSelected = false
                        rateText.setOnClickListener(
                            RatingDialogClickListener(
                                this, this@PdfViewerActivity, alertDialogBuilder
                            )
                        )
                        ratingBar.setOnRatingChangeListener(
                            RatingChangeListener(this, this@PdfViewerActivity)
                        )
                    }
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * After the keyboard is hidden, focus moves to the search panel's root so the text field stops
     * holding it.
     */
    fun hideKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        binding.viewSearchText.root.requestFocus()
    }

    /**
     * Discards only the stroke in progress. Finished lines stay, so undo and redo history is
     * unaffected.
     */
    override fun clearDrawing() {
        drawView?.apply {
            currentPoints = ArrayList<PointF>()
            currentPath = Path()
            invalidate()
        }
    }

    /**
     * Keeps the drawing overlay aligned with the current page after scrolling or zooming. Position
     * is the viewer's offset plus the page's offset inside the document, and scale is the zoom.
     * For example, in vertical scrolling at zoom 1, with currentYOffset -1200 and the page
     * starting at 1500, translationY comes out as 300.
     */
    override fun syncDrawView() {
        val drawView = drawView ?: return
        val pdfView = binding.pdfView

        val offsetX: Float
        val offsetY: Float

        // In vertical scrolling the page offset runs along y and the secondary offset along x; in
        // horizontal swiping the two swap.
        if (pdfView.isSwipeVertical) {
            offsetX = pdfView.pdfFile.getSecondaryPageOffset(pdfView.currentPage, pdfView.zoom)
            offsetY = pdfView.pdfFile.getPageOffset(pdfView.currentPage, pdfView.zoom)
        } else {
            offsetX = pdfView.pdfFile.getPageOffset(pdfView.currentPage, pdfView.zoom)
            offsetY = pdfView.pdfFile.getSecondaryPageOffset(pdfView.currentPage, pdfView.zoom)
        }

        val translationX = pdfView.currentXOffset + offsetX
        var translationY = pdfView.currentYOffset + offsetY

        // When currentYOffset is 0 or more, translationY is made non-negative with abs.
        if (pdfView.currentYOffset >= 0) {
            translationY = abs(translationY)
        }

        drawView.apply {
            this.translationX = translationX
            this.translationY = translationY
            this.scaleX = pdfView.zoom
            this.scaleY = pdfView.zoom
        }

        // Each sync also reapplies the stroke width from the signature size slider and stores the
        // integer offsets on the overlay.
        drawView.setStrokeSize(binding.viewEditTool.viewSignature.sbSignatureSize.progress)
        drawView.offsetX = translationX.toInt()
        drawView.offsetY = translationY.toInt()
    }

    /**
     * Creates a fresh drawing overlay sized to the current page's unzoomed size and positioned
     * with the same offset math as syncDrawView. The two must be changed together, or new overlays
     * and synced ones will disagree.
     */
    fun addDrawView() {
        val pdfView = binding.pdfView
        val pageWidth = pdfView.getPageSize(pdfView.currentPage).width
        val pageHeight = pdfView.getPageSize(pdfView.currentPage).height

        val offsetX: Float
        val offsetY: Float

        if (pdfView.isSwipeVertical) {
            offsetX = pdfView.pdfFile.getSecondaryPageOffset(pdfView.currentPage, pdfView.zoom)
            offsetY = pdfView.pdfFile.getPageOffset(pdfView.currentPage, pdfView.zoom)
        } else {
            offsetX = pdfView.pdfFile.getPageOffset(pdfView.currentPage, pdfView.zoom)
            offsetY = pdfView.pdfFile.getSecondaryPageOffset(pdfView.currentPage, pdfView.zoom)
        }

        val xOffset = pdfView.currentXOffset + offsetX
        var yOffset = pdfView.currentYOffset + offsetY

        if (pdfView.currentYOffset >= 0) {
            yOffset = abs(yOffset)
        }

        // The field is replaced before the view is added. An earlier overlay is not removed here;
        // removal happens in onDocumentLoadFinished and setEditMode(false).
        val newDrawView = DrawingView(this)
        drawView = newDrawView
        val lp = ConstraintLayout.LayoutParams(pageWidth.toInt(), pageHeight.toInt())
        newDrawView.apply {
            this.offsetX = xOffset.toInt()
            this.offsetY = yOffset.toInt()
            this.translationX = xOffset
            this.translationY = yOffset
            this.scaleX = pdfView.zoom
            this.scaleY = pdfView.zoom
            // The pivot is at the top-left corner, so scaling by zoom grows the overlay from the
            // same point that the translation positions.
            this.pivotX = 0f
            this.pivotY = 0f
            layoutParams = lp
            id = View.generateViewId()
            isClickable = true
            isFocusable = true
            // Stroke colour and a resync wait for the first layout pass, when the overlay has real
            // dimensions.
            viewTreeObserver.addOnGlobalLayoutListener(
                DrawViewLayoutListener(binding, this@PdfViewerActivity)
            )
        }

        // The overlay is pinned to the selection overlay's top and start, so its translation is
        // measured from the same origin as the viewer.
        binding.root.addView(newDrawView)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.connect(
            newDrawView.id, ConstraintSet.TOP, binding.SelectionView.id, ConstraintSet.TOP
        )
        constraintSet.connect(
            newDrawView.id, ConstraintSet.START, binding.SelectionView.id, ConstraintSet.START
        )
        constraintSet.applyTo(binding.root)
        // The new overlay is the last child added, so it would cover everything. These calls raise
        // the existing overlays back above it, and since each call moves its view to the top, the
        // banner ends up topmost.
        binding.SelectionView.bringToFront()
        binding.tvPdfPageNumbers.bringToFront()
        binding.viewEditTool.root.bringToFront()
        binding.viewEditToolToolbar.root.bringToFront()
        binding.bannerAd.adContainer.bringToFront()
    }

    /**
     * Called on each configurePdfView, so it runs again on every reload.
     */
    fun setupSearchView() {
        binding.viewSearchText.apply {
            tvClearText.setOnClickListener { edtSearchText.setText("") }
            edtSearchText.doAfterTextChanged { text ->
                tvClearText.isEnabled = !text.isNullOrEmpty()
            }
            ivCloseSearch.setOnClickListener { onBackPressed() }
            // Any editor action, whatever its id, hides the keyboard and searches the full field
            // text.
            edtSearchText.setOnEditorActionListener { _, _, _ ->
                hideKeyboard(edtSearchText)
                viewModel.search(edtSearchText.text.toString())
                true
            }
            imgNext.setOnClickListener { viewModel.nextSearchResult() }
            imgPre.setOnClickListener { viewModel.previousSearchResult() }
        }
    }

    /**
     * Runs before onCreate, so PrefsManager is initialised here and the locale is applied before
     * any resources load. Nothing is wrapped when base is null.
     */
    override fun attachBaseContext(base: Context?) {
        base?.let {
            primaryBaseContext = it
            PrefsManager.init(it)
            // The stored language is copied to key_current_language and used to wrap the context,
            // then copied back. With key_language "fr", both keys end as "fr". With nothing
            // stored, both are written as the English code.
            PrefsManager.putString(
                "key_current_language",
                PrefsManager.getString("key_language", Locale.ENGLISH.language).toString()
            )
            val wrapper = LocaleWrapper.wrapWithLocale(
                it,
                PrefsManager.getString("key_language", Locale.ENGLISH.language).toString()
            )
            PrefsManager.putString(
                "key_language",
                PrefsManager.getString("key_current_language", Locale.ENGLISH.language).toString()
            )
            super.attachBaseContext(wrapper)
        } ?: super.attachBaseContext(base)
    }

    /**
     * Fires once after the overlay's first layout and then removes itself, so later layout passes
     * do not reset the stroke colour.
     */
    private class DrawViewLayoutListener(
        private val binding: PdfViewerBinding,
        private val activity: PdfViewerActivity
    ) : OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            val drawView = activity.drawView ?: return
            drawView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            drawView.setStrokeColor(binding.SelectionView.signatureColor)
            activity.syncDrawView()
        }
    }

    /**
     * Selects the submit label as soon as the rating is above zero, and deselects it at zero.
     */
    class RatingChangeListener(
        private val bindView: SignatureViewerBinding,
        private val activity: PdfViewerActivity
    ) : BaseRatingBar.OnRatingChangeListener {
        override fun onRatingChange(
            ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean
        ) {
            bindView.rateText.isSelected = rating > 0
        }
    }

    /**
     * Submit handling for the rating dialog. Four stars or more open the store page, falling back
     * to the market scheme when no activity can show the web link. One to three stars open a
     * feedback e-mail. Zero stars do nothing and leave the dialog open.
     */
    class RatingDialogClickListener(
        private val bindView: SignatureViewerBinding,
        private val activity: PdfViewerActivity,
        private val alertDialogBuilder: AlertDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (bindView.ratingBar.rating >= 4) {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.pdfreader")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "market://details?id=" + activity.packageName
                            )
                        )
                    )
                }
            } else {
                // For ratings between zero and four, checks whether the mail app package named
                // below is installed. TIRAMISU and later use the flags overload of
                // getApplicationInfo.
                if (bindView.ratingBar.rating > 0) {
                    @Suppress("DEPRECATION")
                    val isAppInstalled = try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.packageManager.getApplicationInfo(
                                "com.google.android.gm",
                                PackageManager.ApplicationInfoFlags.of(0L)
                            )
                        } else {
                            activity.packageManager.getApplicationInfo(
                                "com.google.android.gm", PackageManager.GET_META_DATA
                            )
                        }
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }

                    // The star count is truncated with toInt, so 3.5 stars puts "Star: 3/5" in the
                    // body. The subject is URI-encoded for the mailto link.
                    if (isAppInstalled) {
                        val rate = bindView.ratingBar.rating.toInt()
                        val strInfoCell = String()
                        val myEmailIntent = Intent(Intent.ACTION_VIEW)
                        myEmailIntent.data = Uri.parse(
                            "mailto:?subject=" + Uri.encode(
                                "Suggestion & Comments for " + activity.getString(
                                    R.string.app_name
                                )
                            )
                                    + "&body=Star: " + rate + "/5\n" + strInfoCell + "&to="
                                    + "support@pdfreader.example"
                        )
                        activity.startActivity(Intent.createChooser(myEmailIntent, null))
                    } else {
                        // Falls back to a generic send chooser for message/rfc822. When no app can
                        // take it, a toast says there is no e-mail client.
                        val i = Intent(Intent.ACTION_SEND)
                        i.type = "message/rfc822"
                        i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@pdfreader.example"))
                        try {
                            activity.startActivity(
                                Intent.createChooser(
                                    i,
                                    activity.getString(R.string.send_mail)
                                )
                            )
                        } catch (ex: ActivityNotFoundException) {
                            PdfFileUtils.currentToast?.cancel()
                            PdfFileUtils.currentToast = Toast.makeText(
                                activity,
                                activity.getString(R.string.there_are_no_email_clients),
                                Toast.LENGTH_SHORT
                            )
                            PdfFileUtils.currentToast?.show()
                        }
                    }
                }
            }
            // The dialog closes after any non-zero rating, on either path, and stays open on zero.
            if (bindView.ratingBar.rating > 0) {
                alertDialogBuilder.dismiss()
            }
        }
    }

    /**
     * Called by the viewer when a search finishes. An empty result shows a toast and keeps Next
     * and Previous disabled.
     */
    override fun onSearchResultsChanged() {
        if (binding.pdfView.searchRecords.entries.toList().isEmpty()) {
            PdfFileUtils.currentToast?.cancel()
            PdfFileUtils.currentToast = Toast.makeText(this, getString(R.string.no_result), Toast.LENGTH_SHORT)
            PdfFileUtils.currentToast?.show()
            binding.viewSearchText.imgNext.isEnabled = false
            binding.viewSearchText.imgPre.isEnabled = false
        } else {
            binding.viewSearchText.imgNext.isEnabled = true
            binding.viewSearchText.imgPre.isEnabled = true
        }
    }

    /**
     * Has an effect only while a drawing overlay exists. Each button is dimmed to half alpha and
     * disabled at a count of zero, then the Done button is re-evaluated.
     */
    override fun updateUndoRedoState(canUndoCount: Int, canRedoCount: Int) {
        if (drawView != null) {
            if (canUndoCount > 0) {
                binding.viewEditToolToolbar.ivUndo.alpha = 1.0f
                binding.viewEditToolToolbar.ivUndo.isEnabled = true
            } else {
                binding.viewEditToolToolbar.ivUndo.alpha = 0.5f
                binding.viewEditToolToolbar.ivUndo.isEnabled = false
            }
            if (canRedoCount > 0) {
                binding.viewEditToolToolbar.ivRedo.alpha = 1.0f
                binding.viewEditToolToolbar.ivRedo.isEnabled = true
            } else {
                binding.viewEditToolToolbar.ivRedo.alpha = 0.5f
                binding.viewEditToolToolbar.ivRedo.isEnabled = false
            }
            updateDoneButtonBackground()
        }
    }

    override fun onDrawStateChanged() {
        updateDoneButtonBackground()
    }

    /**
     * The copied text serves as both the clip label and its content. onBackPressed then runs the
     * same unwind chain as the back key, so with the edit tool showing it opens the stop-editing
     * dialog.
     */
    override fun onTextCopied(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(this, getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
        onBackPressed()
    }

    /**
     * Runs when the viewer finishes loading, including after every reload from configurePdfView.
     * It re-enables the swipe button that configurePdfView disabled.
     */
    override fun onDocumentLoadFinished() {
        hideSystemUi()
        binding.progressOpenPdf.visibility = View.GONE
        binding.tvPdfPageNumbers.visibility = View.VISIBLE
        binding.btnSwipe.isEnabled = true
        // With the settings' auto full screen on, the bars hide a few seconds after the file shows.
        if (PrefsManager.sharedPreferences.getBoolean("key_full_screen", false)) viewModel.toggleFullScreen()

        // A drawing overlay from before the reload belongs to the old layout, so its lines and
        // undo history are cleared and it is detached.
        drawView?.apply {
            cleared = true
            invalidate()
            cleared = false
            lines.clear()
            undoneLines.clear()
            binding.root.removeView(this)
        }

        binding.pdfView.k()
    }

    /**
     * Writes the current text selection into the PDF as marks on page pdfView.a0. It returns early
     * unless pdfView.D is set, a first non-empty group of selection rectangles exists and a file
     * path is known. The page is loaded with the stored password, drawn on, saved to memory and
     * then written back over the same file.
     */
    fun applyAnnotations(annotationType: Int) {
        val pdfView = binding.pdfView
        if (!pdfView.D) return
        val rectPool = binding.SelectionView.selectionRects ?: return
        if (rectPool[DEFAULT_VALUE].isEmpty()) return

        val filePath = viewModel.currentFilePath ?: return
        val path = filePath.first

        // currentFilePath pairs the path with the password that PDFBox uses to open the file.
        val document = PDDocument.load(File(path), filePath.second)
        val page = document.getPage(pdfView.a0)
        // Appends to the page's existing content, compressed, with the graphics state reset, so
        // earlier content cannot shift or recolour the new marks.
        val contentStream = PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true)

        // The divisors below are view pixels per PDF point. A page shown 1080 px wide with a width
        // of 540 pt gives xScaled 2, so a rectangle starting at 200 px lands at 100 pt.
        val pageWidthPoint = pdfView.pdfiumCore.getPageWidthPoint(pdfView.pdfFile.pdfDocument, pdfView.a0)
        val pageHeightPoint = pdfView.pdfiumCore.getPageHeightPoint(pdfView.pdfFile.pdfDocument, pdfView.a0)

        val xScaled = pdfView.getPageSize(pdfView.a0).width / pageWidthPoint
        val yScaled = pdfView.getPageSize(pdfView.a0).height / pageHeightPoint

        // Flip the y axis so that rectangles measured from the top of the page land in place
        contentStream.transform(
            Matrix(1f, 0f, 0f, -1f, page.mediaBox.lowerLeftX, page.mediaBox.upperRightY)
        )

        // The fill colour stays black for any type without a case here. Type 2 is green, type 3 is
        // blue, and type 4 is yellow at half alpha, which lets the text show through.
        var rgb = Triple(0, 0, 0)

        val graphicsState = PDExtendedGraphicsState()

        when (annotationType) {
            2 -> {
                rgb = viewModel.colorFromInt(Color.GREEN)
            }

            3 -> {
                rgb = viewModel.colorFromInt(Color.BLUE)
            }

            4 -> {
                rgb = viewModel.colorFromInt(Color.YELLOW)
                graphicsState.nonStrokingAlphaConstant = 0.5f
            }
        }

        // The graphics state is applied even when it is unchanged, so the types without alpha fill
        // opaque.
        contentStream.setGraphicsStateParameters(graphicsState)
        contentStream.setNonStrokingColor(rgb.first / 255f, rgb.second / 255f, rgb.third / 255f)

        // Each group of rectangles is filled as one path. The rectangles are changed in place, so
        // afterwards the selection overlay holds the widened values.
        for (rects in rectPool) {
            for (rect in rects) {
                // Padding is one twenty-fifth of the line height, converted through dpToPx. A 50
                // px line gives 2 before conversion, and each side widens by dpToPx(2).
                val padding = (rect.bottom - rect.top) / 25
                rect.left -= viewModel.dpToPx(padding)
                rect.right += viewModel.dpToPx(padding)

                // Type 2 turns the rectangle into a thin bar just below the text. Type 4 and other
                // types keep the full text height.
                if (annotationType == 2) {
                    rect.top = rect.bottom
                    rect.bottom = rect.top + viewModel.dpToPx(padding)
                } else if (annotationType == 3) {
                    // Type 3 makes a bar of the same thickness centred on the line's midpoint.
                    val center = (rect.top + rect.bottom) / 2
                    rect.top = center - viewModel.dpToPx(padding) / 2
                    rect.bottom = center + viewModel.dpToPx(padding) / 2
                }

                // Pixel values are divided by the scale to get points. The flipped matrix above
                // lets top-based y values be used directly.
                contentStream.addRect(
                    rect.left / xScaled,
                    rect.top / yScaled,
                    rect.width() / xScaled,
                    rect.height() / yScaled
                )
            }
            contentStream.fill()
        }

        // The stream must be closed before saving, or the appended content is not part of the
        // saved page.
        contentStream.close()
        // The document is saved to memory and closed before the file is overwritten, because
        // PDFBox may still be reading the source file until it is closed.
        val output = ByteArrayOutputStream()
        document.save(output)
        document.close()
        // Setting annotationSaved tells the view model that the file on disk has changed.
        File(path).writeBytes(output.toByteArray())
        viewModel.annotationSaved.value = true
    }

    /**
     * Rebuilds the viewer for the current file in the given direction, and rebinds the buttons. It
     * is reached from the page and swipe observers and through the companion for Java callers.
     */
    private fun configurePdfView(isHorizontal: Boolean) {
        // The swipe button stays disabled and the progress bar shows until onDocumentLoadFinished
        // reverses both.
        setupSearchView()

        binding.apply {
            btnSwipe.isEnabled = false
            progressOpenPdf.visibility = View.VISIBLE
            tvPdfPageNumbers.visibility = View.GONE

            // The stay-awake setting is read at each reload, so a change takes effect on the next
            // one.
            val canStayOn = PrefsManager.sharedPreferences.getBoolean("key_stay_awake", false)
            pdfView.keepScreenOn = canStayOn

            pdfView.setOnClickListener {
                toggleToolbarVisibility()
            }

            // In limited mode the bookmark, tools, contents, edit and sign buttons get no
            // listeners here.
            if (!viewModel.isLimitedMode()) {
                btnBookmark.setOnClickListener { viewModel.toggleBookmark() }

                btnPdfToolsSetting.setOnClickListener { viewModel.showToolsSetting() }

                btnPdfContents.setOnClickListener { viewModel.showContents() }

                // Without premium or a watched rewarded ad, the premium dialog comes first.
                btnEditTool.setOnClickListener {
                    ToolClickListener(this@PdfViewerActivity, 3).onClick(it)
                    invalidateOptionsMenu()
                }

                fabSign.setOnClickListener {
                    viewModel.proceed(this@PdfViewerActivity)
                    viewEditTool.ivSignature.performClick()
                    invalidateOptionsMenu()
                }
            }

            // Uses the stored file's name, or else asks PdfFileUtils for the name behind the
            // intent's URI.
            val title = viewModel.currentFile?.pdfFile?.pdfName ?: intent?.data?.let { PdfFileUtils.getFileName(this@PdfViewerActivity, it) }
            toolbar.setTitle(title)

            btnSwipe.setOnClickListener {
                // The reload keeps the page shown now.
                viewModel.lastPage = binding.pdfView.currentPage
                setScrollOrientation(!binding.pdfView.isSwipeVertical)
                viewModel.postSwipeView(viewModel.isSwipeHorizontal)
            }

            btnPageToJump.setOnClickListener { showGoToPageDialog() }

            btnThemeMode.setOnClickListener { toggleDarkMode() }

            // Vertical scrolling fits pages to the width; horizontal swiping fits both dimensions
            // so a whole page shows at once.
            var pageFitPolicy = FitPolicy.WIDTH
            if (isHorizontal) {
                pageFitPolicy = FitPolicy.BOTH
            }

            if (viewModel.isLocked) {
                btnPdfToolsSetting.visibility = View.GONE
            }

            // The contents button gets a listener whenever a file is known, even in limited mode.
            if (viewModel.currentFile != null) {
                btnPdfContents.setOnClickListener { viewModel.showContents() }
            }

            // A stored file is opened by path; otherwise the viewer reads the URI the activity was
            // started with.
            val configurator = viewModel.currentFile?.let { pdfView.fromFile(File(it.pdfFile.pdfPath)) } ?: pdfView.fromUri(this@PdfViewerActivity.intent.data)
            // The stored file's password takes precedence over one typed into the password dialog.
            configurator.n = viewModel.currentFile?.password ?: viewModel.password
            configurator.m = true
            configurator.r = pageFitPolicy
            configurator.s = isHorizontal
            configurator.o = PdfScrollHandle(this@PdfViewerActivity) { toggleToolbarVisibility() }
            // The start page comes from lastPage, which the swipe button, onPageChanged and
            // requestStoragePermission keep current so that reloads resume in place.
            configurator.k = viewModel.lastPage
            configurator.u = viewModel.isDarkMode()
            configurator.l = isHorizontal
            configurator.q = isHorizontal
            configurator.t = isHorizontal
            configurator.d = this@PdfViewerActivity
            configurator.c = this@PdfViewerActivity
            configurator.f = this@PdfViewerActivity
            configurator.h = this@PdfViewerActivity
            configurator.g = this@PdfViewerActivity
            configurator.i = this@PdfViewerActivity
            // a() is invoked only after every value above has been set on the configurator.
            configurator.a()
        }
    }

    /**
     * When neither full screen nor search is active, tapping toggles the bars: if both bars are
     * showing they hide together with the sign button, and any other mix makes all three visible.
     * In full screen or search, the toolbar is forced visible and the rest hidden.
     */
    fun toggleToolbarVisibility() {
        if (!viewModel.isFullScreen && !viewModel.isSearching) {
            binding.viewEditTool.clEditTool.visibility = View.VISIBLE
            binding.apply {
                val isToolbarVisible = toolbar.visibility == View.VISIBLE
                val isMenuBarVisible = ctrBottomMenuBar.visibility == View.VISIBLE

                if (isToolbarVisible && isMenuBarVisible) {
                    toolbar.visibility = View.GONE
                    ctrBottomMenuBar.visibility = View.GONE
                    fabSign.visibility = View.GONE
                } else {
                    toolbar.visibility = View.VISIBLE
                    ctrBottomMenuBar.visibility = View.VISIBLE
                    fabSign.visibility = View.VISIBLE
                }
            }
        } else {
            binding.apply {
                toolbar.visibility = View.VISIBLE
                ctrBottomMenuBar.visibility = View.GONE
                fabSign.visibility = View.GONE
            }
        }
    }

    /**
     * Flips the stored theme and then applies the matching night mode to the whole app through
     * AppCompatDelegate, which recreates started activities.
     */
    fun toggleDarkMode() {
        if (viewModel.isDarkMode()) {
            viewModel.setDarkTheme(false)
            AnalyticsHolder.firebaseAnalytics.logEvent(
                "disable_darkmode", bundleOf(
                    "activity_viewer" to this.javaClass.simpleName
                )
            )
        } else {
            viewModel.setDarkTheme(true)
            AnalyticsHolder.firebaseAnalytics.logEvent(
                "enable_darkmode", bundleOf(
                    "activity_viewer" to this.javaClass.simpleName
                )
            )
        }

        if (viewModel.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * The Done button looks enabled when an attached drawing overlay has log above zero, or when a
     * text selection exists while pdfView.D is set.
     */
    fun updateDoneButtonBackground() {
        binding.viewEditToolToolbar.tvDone.apply {
            val isDrawActive = drawView?.let { it.isAttachedToWindow && it.log > DEFAULT_VALUE } ?: false

            val isTextSelected = binding.pdfView.D &&
                    binding.SelectionView.selectionRects.getOrNull(DEFAULT_VALUE)?.isNotEmpty() == true

            background = if (isDrawActive || isTextSelected) {
                ContextCompat.getDrawable(this@PdfViewerActivity, R.drawable.ripple_custom_done_button_edit_tool)
            } else {
                ContextCompat.getDrawable(this@PdfViewerActivity, R.drawable.ic_bg_done_disabled)
            }
        }
    }

    /**
     * true selects vertical scrolling with free rotation, and false selects horizontal swiping
     * locked to landscape. The icon shows the direction a tap would switch to next.
     */
    fun setScrollOrientation(check: Boolean) {
        binding.btnSwipe.apply {
            if (check) {
                viewModel.setSwipeView(false)
                setImageResource(R.drawable.ic_action_swipe_horizontal)

                AnalyticsHolder.firebaseAnalytics.logEvent(
                    "enable_vertical_scroll",
                    bundleOf("activity_viewer" to this@PdfViewerActivity.javaClass.simpleName)
                )

                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                viewModel.setSwipeView(true)
                setImageResource(R.drawable.ic_action_swipe_vertical)

                AnalyticsHolder.firebaseAnalytics.logEvent(
                    "enable_horizontal_scroll",
                    bundleOf("activity_viewer" to this@PdfViewerActivity.javaClass.simpleName)
                )

                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the signature panel's space in the layout, so the edit tool
     * does not jump when tabs change.
     */
    fun setSignatureViewVisible(check: Boolean) {
        if (check) {
            binding.viewEditTool.viewSignature.root.visibility = View.VISIBLE
        } else {
            binding.viewEditTool.viewSignature.root.visibility = View.INVISIBLE
        }
    }

    /**
     * Marks exactly one tool as selected, or none for null. Undo and redo show only for the
     * signature tool. The cast relies on the viewer's S being the selection overlay that onCreate
     * assigned.
     */
    fun selectEditTool(selectedView: ImageView?) {
        binding.pdfView.k()
        (binding.pdfView.S as SearchHighlightView).showLabel = false

        binding.viewEditTool.apply {
            val isToolSignature = selectedView == ivSignature
            binding.viewEditToolToolbar.apply {
                ivUndo.visibility = if (isToolSignature) View.VISIBLE else View.GONE
                ivRedo.visibility = if (isToolSignature) View.VISIBLE else View.GONE
            }

            when (selectedView) {
                ivCopy -> {
                    ivCopy.isSelected = true
                    ivUnderline.isSelected = false
                    ivStrikeRough.isSelected = false
                    ivHighlight.isSelected = false
                    ivSignature.isSelected = false
                }

                ivUnderline -> {
                    ivCopy.isSelected = false
                    ivUnderline.isSelected = true
                    ivStrikeRough.isSelected = false
                    ivHighlight.isSelected = false
                    ivSignature.isSelected = false
                }

                ivStrikeRough -> {
                    ivCopy.isSelected = false
                    ivUnderline.isSelected = false
                    ivStrikeRough.isSelected = true
                    ivHighlight.isSelected = false
                    ivSignature.isSelected = false
                }

                ivHighlight -> {
                    ivCopy.isSelected = false
                    ivUnderline.isSelected = false
                    ivStrikeRough.isSelected = false
                    ivHighlight.isSelected = true
                    ivSignature.isSelected = false
                }

                ivSignature -> {
                    ivCopy.isSelected = false
                    ivUnderline.isSelected = false
                    ivStrikeRough.isSelected = false
                    ivHighlight.isSelected = false
                    ivSignature.isSelected = true
                }

                null -> {
                    ivCopy.isSelected = false
                    ivUnderline.isSelected = false
                    ivStrikeRough.isSelected = false
                    ivHighlight.isSelected = false
                    ivSignature.isSelected = false
                }
            }
        }
    }

    /**
     * Edit mode is carried by the selection overlay's clickability, which onDown and onUp check.
     */
    fun setEditMode(editModeActive: Boolean) {

        binding.pdfView.apply {
            binding.SelectionView.apply {
                isClickable = editModeActive
                isFocusable = editModeActive
            }

            // Leaving edit mode detaches the drawing and clears its history, ends signing if the
            // signature tool was selected, and restores page snapping in horizontal mode.
            if (!editModeActive) {
                drawView?.apply {
                    cleared = true
                    invalidate()
                    cleared = false
                    lines.clear()
                    undoneLines.clear()
                    binding.root.removeView(this)
                }

                if (binding.viewEditTool.ivSignature.isSelected) viewModel.isSigningMode = false
                if (!isSwipeVertical) setPageSnap(true)
            } else if (!binding.viewEditTool.ivSignature.isSelected) {
                // Entering edit mode with the signature tool not selected turns signing mode on
                // and shows the signature panel.
                viewModel.isSigningMode = true
                setSignatureViewVisible(true)
            }

            k()
        }
        updateDoneButtonBackground()
    }

    /**
     * Stores the current page first, so the reload that follows a grant resumes there.
     */
    fun requestStoragePermission() {
        viewModel.lastPage = binding.pdfView.currentPage
        // On Android R and later, a dialog that cannot be cancelled leads to the all-files access
        // screen, and its result reloads through manageStorageLauncher. Older versions ask for
        // read and write at runtime with code 102, handled in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val dialogBinding = PermissionDialogBinding.inflate(layoutInflater)
            val dialog = AppCompatAlertDialog.Builder(this)
                .setView(dialogBinding.root)
                .setCancelable(false)
                .create()
            dialog.setCanceledOnTouchOutside(false)
            dialogBinding.okButton.setOnClickListener {
                dialog.dismiss()
                manageStorageLauncher.launch(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                )
            }
            dialog.show()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                102
            )
        }
    }

    /**
     * Asks whether to stop editing. Yes hands off to ViewerJobs.stopEditing and then leaves edit
     * mode. No only closes the dialog, so editing continues.
     */
    fun showFileActions() {
        val info = AppCompatAlertDialog.Builder(
            this@PdfViewerActivity, R.style.FileInfoDialogRoundedCorner
        ).create()
        val bindingView = SaveSignatureDialogBinding.inflate(LayoutInflater.from(this@PdfViewerActivity))
        info.setView(bindingView.root)
        info.show()

        val cancelButton = bindingView.cancelButton
        cancelButton.setText(R.string.text_no)

        // ViewerJobs.stopEditing runs before setEditMode(false).
        bindingView.okayButton.setOnClickListener {
            info.dismiss()
            ViewerJobs.stopEditing(this@PdfViewerActivity)
            setEditMode(false)
        }

        cancelButton.setOnClickListener {
            info.dismiss()
        }
    }

    /**
     * The dialog is shown before its fields are set up, so the window exists when the soft input
     * mode is applied on focus.
     */
    fun showGoToPageDialog() {
        AnalyticsHolder.firebaseAnalytics.logEvent(
            "go_to_page", bundleOf(
                "activity_viewer" to this.javaClass.simpleName
            )
        )

        val builder = AppCompatAlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner).create()
        val bindView = AddBookmarkDialogBinding.inflate(LayoutInflater.from(this))
        builder.setView(bindView.root)
        builder.show()

        bindView.titleText.text = getString(R.string.title_jump_to_page)
        bindView.nameEdit.apply {
            hint = getString(R.string.hint_edittext_jump_to_page)
            inputType = InputType.TYPE_CLASS_NUMBER
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    builder.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            requestFocus()
        }

        bindView.okText.setOnClickListener {
            // Input is one-based and jumpTo takes a zero-based page. Empty input, zero, more than
            // nine digits or a page past the end keep the dialog open with an error.
            val text = bindView.nameEdit.text.toString()
            // With 12 pages, "12" and "0012" both parse to 12 and pass, while "13", "0" and an
            // eleven-digit entry fail.
            val pageNumber = if (text.length < 10) text.toIntOrNull() else null
            if (text.isEmpty()) {
                bindView.nameEdit.error = getString(R.string.please_enter_page)
            } else if (pageNumber == null || pageNumber == 0 || pageNumber > binding.pdfView.pageCount) {
                bindView.nameEdit.error = getString(R.string.invalid_page_number)
            } else {
                // The jump itself happens in JumpToPageConfirmListener once the interstitial flow
                // ends.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, JumpToPageConfirmListener(this, bindView, builder))
            }
        }
        bindView.cancelText.setOnClickListener {
            builder.dismiss()
        }
    }

    /**
     * Shows the password dialog that the observer in onCreate builds. Focus is requested after
     * show() so the keyboard can be forced visible for the dialog's window. A previous failure
     * adds the invalid-password error to the field.
     */
    fun showPasswordInputDialog(
        dialogBinding: AddBookmarkDialogBinding,
        alertDialog: AppCompatAlertDialog,
        isInvalid: Boolean
    ) {
        alertDialog.apply {
            setView(dialogBinding.root)
            show()
        }
        dialogBinding.nameEdit.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            }
            requestFocus()
        }

        if (isInvalid) {
            dialogBinding.nameEdit.error = getString(R.string.invalid_password)
        }
    }

    /**
     * Sticky immersive mode hides the status and navigation bars until the user swipes. It is
     * reapplied on create, on resume and after each load, because the system can bring the bars
     * back.
     */
    fun hideSystemUi() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Focus is always requested, but the soft keyboard is asked for only when the device reports
     * no hardware keys.
     */
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        if (resources.configuration != null && resources.configuration.keyboard == Configuration.KEYBOARD_NOKEYS) {
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
    }

    fun setSignatureViewVisibleFor(check: Boolean) = setSignatureViewVisible(check)

    /**
     * Double tap steps the zoom from below mid to mid, then to max, and from max back to min. The
     * step back zooms around the view's centre instead of the tap point.
     */
    override fun onDoubleTapZoom(
        focusX: Float, focusY: Float
    ) {
        val pdfView = binding.pdfView
        // The stroke in progress is dropped, so points from before the zoom are not joined to
        // points after it.
        drawView?.apply {
            currentPoints = ArrayList<PointF>()
            currentPath = Path()
            invalidate()
        }

        when {
            pdfView.zoom < pdfView.midZoom -> pdfView.animationManager.startZoomAnimation(
                focusX, focusY, pdfView.zoom, pdfView.midZoom
            )

            pdfView.zoom < pdfView.maxZoom -> pdfView.animationManager.startZoomAnimation(
                focusX, focusY, pdfView.zoom, pdfView.maxZoom
            )

            else -> pdfView.animationManager.startZoomAnimation(
                (pdfView.width / 2).toFloat(), (pdfView.height / 2).toFloat(), pdfView.zoom, pdfView.minZoom
            )
        }
    }

    /**
     * Pinch zoom is clamped to the range from the larger of 1 and minZoom to the smaller of 10 and
     * maxZoom. At zoom 2, a factor of 0.4 would give 0.8, so the factor becomes 0.5 and the zoom
     * settles at 1.
     */
    override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
        binding.pdfView.apply {
            val newZoom = zoom * scaleFactor
            val minZoom = 1f.coerceAtLeast(this.minZoom)
            val maxZoom = 10f.coerceAtMost(this.maxZoom)
            var finalFactor = scaleFactor

            if (newZoom < minZoom) {
                finalFactor = minZoom / zoom
            } else if (newZoom > maxZoom) {
                finalFactor = maxZoom / zoom
            }

            val pivot = PointF(focusX, focusY)
            zoomCenteredTo(zoom * finalFactor, pivot)
        }
    }

    /**
     * The deltas are negated before moving. loadPages then renders whatever has newly come into
     * view.
     */
    override fun scrollPdfBy(dx: Float, dy: Float) {
        binding.pdfView.apply {
            moveRelativeTo(-dx, -dy)
            loadPages()
        }
    }

    /**
     * Uses the same page-load check as onDown before passing the event to the drawing overlay.
     */
    override fun forwardTouchEvent(event: MotionEvent) {
        if (viewModel.isPageLoaded) return
        drawView?.dispatchTouchEvent(event)
    }

    /**
     * page is zero-based and shown one-based, so page 4 of 10 reads "5/10" in the counter and "5
     * of 10" in the edit toolbar. An empty document shows "0/0".
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
        var currentPage = "${page + 1}/$pageCount"
        var currentPage2 = "${page + 1} of $pageCount"

        if (pageCount == 0) {
            currentPage = "$pageCount/$pageCount"
            currentPage2 = "$pageCount of $pageCount"
        }

        binding.apply {
            tvPdfPageNumbers.text = currentPage
            viewEditToolToolbar.tvTitleEditTool.text = currentPage2
        }

        // With remember-page on, the page is saved for the stored file in viewModelScope.
        // Otherwise it is kept only in lastPage for reloads during this session.
        if (PrefsManager.sharedPreferences.getBoolean("key_remember_page", false)) {
            val pdfFile = viewModel.currentFile
            if (pdfFile != null) {
                viewModel.viewModelScope.launch {
                    viewModel.saveLastPage(pdfFile, page)
                }
            }
        } else {
            viewModel.lastPage = page
        }
    }

    /**
     * The picked value becomes the overlay's signature colour, which DrawViewLayoutListener copies
     * to later drawings. It is also applied to the current drawing straight away.
     */
    override fun onIndexPicked(index: Int) {
        binding.SelectionView.signatureColor = index
        drawView?.setStrokeColor(index)
    }

    // Members the Java helpers call under their own names.

    /** Editing needs all-files access: with it editing starts, without it the access is asked for. */
    fun checkStoragePermission() = if (viewModel.hasStoragePermission()) viewModel.proceed(this) else requestStoragePermission()

    fun setupSearchBar() = setupSearchView()

    fun showPasswordDialog(dialogBinding: AddBookmarkDialogBinding, alertDialog: AppCompatAlertDialog, isInvalid: Boolean) =
        showPasswordInputDialog(dialogBinding, alertDialog, isInvalid)

    fun focusSearchText(editText: EditText) = showKeyboard(editText)

    fun updateToolbarState() = invalidateOptionsMenu()

    fun addBookmark() = viewModel.toggleBookmark()

    fun showToolMenu(editModeActive: Boolean) = setEditMode(editModeActive)

    fun selectTool(selectedView: ImageView?) = selectEditTool(selectedView)

    /** Opens the search bar, or closes it when it is open. */
    fun toggleSearchView() {
        // Closing goes through onBackPressed. Opening runs the itemSearch handler through the
        // toolbar's menu item, and nothing happens if the toolbar menu has no such item.
        if (binding.viewSearchText.root.visibility == View.VISIBLE) {
            onBackPressed()
        } else {
            binding.toolbar.menu.findItem(R.id.itemSearch)?.let { onOptionsItemSelected(it) }
        }
    }
}
