/*
 * Hosts a screen of PDF tools: each tool button gets its own listener object, and the activity
 * routes a chosen tool plus an optional preselected file to a dialog, a view-model load call,
 * another activity or printing. A file and tool type arrive as the "extra_file_selection" and
 * "tool_type" extras, read both in onCreate and in onNewIntent, and a file with no tool in hand is
 * parked in viewModel.pendingFile until openTool runs. Long jobs (password, split, compress, image
 * extraction) all reuse the single progressWorking overlay, run on Dispatchers.IO inside
 * viewModelScope, and report back through the LiveData fields observed in onCreate.
 * PrefsManager.sharedPreferences is shared global state that onCreate and onResume fill in before
 * the options menu reads it.
 */
package com.valledex.pdfreader.ui.component.pdftool

import app.pdf.listeners.PdfActionClickListener
import app.ads.AdsManager
import app.ads.NativeAdLoader2
import ads.showAdThenOpen
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintManager
import android.text.InputType
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.viewModelScope
import e.j_2
import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import com.valledex.pdfreader.ui.component.premium.PremiumActivity
import com.valledex.pdfreader.ui.component.settings.SettingActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import app.ui.binding.ActivityContentsBinding
import app.ui.binding.ActivityPdfToolBinding
import app.ui.binding.AddBookmarkDialogBinding
import app.document.IntentLauncher
import app.document.LiveDataObserver
import app.pdftool.actions.SoftInputFocusListener
import extensions.bindTextChanged
import extensions.clearSelectionOnBlur
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.click.ActionClickListener
import app.ui.click.DialogClickListener
import app.ui.click.DialogDismissClick
import app.ui.click.ExtractToolClickListener
import app.ui.click.FeatureClickListener
import app.ui.click.IntroClickListener
import app.ui.click.MultiActionClickListener
import app.ui.click.NavigationClickListener
import app.ui.click.ObserverForwarder
import app.ui.click.PageToolClickListener
import app.ui.click.PdfPrintAdapter
import app.ui.click.PdfToolClickListener
import app.ui.click.ToolActionClickListener
import app.ui.click.ToolClickListener
import app.ui.click.ToolClickListener2
import app.pdf.model.PdfFileSelect
import app.dropbox.ActivityLaunchObserver
import observer.DeleteScanListener
import app.dropbox.IntroLaunchObserver
import app.dropbox.PermissionLaunchObserver
import app.dropbox.RecentLaunchObserver
import app.dropbox.RouteObserverOne
import app.dropbox.RouteObserverTwo
import app.dropbox.SearchLaunchObserver
import app.dropbox.SignatureRouteObserver
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import app.googledrive.ExtendedRouteObserver
import app.googledrive.LanguageRouteObserver
import app.googledrive.MainRouteObserver
import tools.CancelTaskClickListener
import app.pdftool.actions.ClickHandler
import app.pdftool.actions.CompressFileTask
import app.pdftool.actions.CreatePasswordTask
import app.pdf.main.DialogFocusListener
import app.pdftool.actions.DirectoryResultLambda
import app.pdftool.actions.DismissDialogClickListener
import app.pdftool.actions.ExtractImageDialogLambda
import app.pdftool.actions.ExtractImagesTask
import app.pdftool.actions.FileNameValidator
import app.pdftool.actions.FinishCallback
import app.pdftool.actions.IntentRunnable
import app.pdftool.actions.ItemClickHandler
import app.pdftool.actions.PageConversionLambda
import app.pdftool.actions.PasswordValidator
import app.pdftool.actions.PathResultLambda
import app.pdftool.actions.PathTextUpdater
import app.pdftool.actions.PdfViewModel
import app.pdftool.actions.printPdf
import app.pdftool.actions.ProgressUpdateLambda
import app.pdftool.actions.ProgressUpdater
import app.pdftool.actions.QualityDialogHandler
import app.pdftool.actions.ReducedResultLambda
import app.pdftool.actions.RemovePasswordTask
import app.pdftool.actions.SaveFileClickListener
import app.pdftool.actions.SaveNameClickListener
import app.pdftool.actions.SavedDirectoryUi
import app.pdftool.actions.SavedPathShower
import app.pdftool.actions.SplitDialogLambda
import app.pdftool.actions.SplitFilesTask
import app.pdftool.actions.SplitResultLambda
import app.pdftool.actions.ToastLambda
import app.pdftool.actions.ToolButtonClickListener
import app.pdftool.actions.VisibilityLambda
import app.util.LocaleWrapper
import app.util.PdfFileUtils
import app.util.PdfUtils
import app.util.PrefsManager

class PdfToolActivity : j_2() {
    /**
     * Created lazily by the activity-ktx viewModels() delegate and scoped to this activity, so the
     * same instance, including pendingFile, job and the LiveData streams, survives configuration
     * changes until the activity finishes.
     */
    val viewModel: PdfViewModel by viewModels()
    /**
     * Assigned in onCreate before setContentView; every method that touches the progress overlay
     * or tool buttons relies on that having happened.
     */
    lateinit var binding: ActivityPdfToolBinding
    /**
     * File handed in through the launching intent; it stays null when the screen is opened without
     * a preselected file.
     */
    private var selectedFile: PdfFileSelect? = null

    companion object {
        const val defaultValue = 0
        const val DEFAULT_VALUE = 0
        const val INITIAL_STATE = 0
        const val STATE = 0
        @JvmField var classInit = 0
    }


    /**
     * A null base context skips the locale handling and goes straight to the superclass.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            PrefsManager.init(newBase)
            // Copies the saved language (default "en") into key_current_language before wrapping,
            // so it can be written back afterwards.
            PrefsManager.putString("key_current_language", PrefsManager.getString("key_language", "en").toString())
            val context: ContextWrapper =
                LocaleWrapper.wrapWithLocale(newBase, PrefsManager.getString("key_language", "en").toString())
            // Restores key_language from the copy taken above, so whatever happens during
            // wrapWithLocale, key_language ends holding the value it had on entry.
            PrefsManager.putString("key_language", PrefsManager.getString("key_current_language", "en").toString())
            // The activity's resources are then resolved against the locale-wrapped context, not
            // the raw base.
            super.attachBaseContext(context)
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Back first dismisses the visible progress overlay; only a second press, with the overlay
     * gone, finishes the activity.
     */
    override fun onBackPressed() {
        val progressDialog = binding.progressWorking
        if (progressDialog.layoutProgress.visibility == View.VISIBLE) {
            // Only hides the overlay; a job launched into viewModel.job keeps running because
            // nothing here cancels it.
            progressDialog.layoutProgress.visibility = View.GONE
        } else {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates with a null parent, so the root gets no parent layout params until
        // setContentView attaches it.
        binding = ActivityPdfToolBinding.bind(layoutInflater.inflate(R.layout.activity_pdf_tool,null,false))
        // Fills the shared preferences holder only if no earlier screen did; onCreateOptionsMenu
        // throws if it is still null.
        if (PrefsManager.sharedPreferences == null) {
            PrefsManager.sharedPreferences =
                getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE)
        }

        setContentView(binding.root)
        NativeAdLoader2.SingletonHolder.INSTANCE.loadNativeAd(
            this,
            binding.nativeAds.rootView,
            "screen_dialog_exit",
        )
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.tv_tools)


        // Each tool button gets a different listener class built from an integer and this
        // activity; what each integer selects is decided inside that listener class, not here.
        binding.tvMergeTool.setOnClickListener(ToolClickListener(3,this))
            binding.tvSplitTool.setOnClickListener(ToolClickListener2(1,this))
            binding.tvExtractImageTool.setOnClickListener(PdfToolClickListener(3,this))
            binding.tvPrint.setOnClickListener(ToolActionClickListener(2,this))
            binding.tvOrganizedTool.setOnClickListener(ExtractToolClickListener(2,this))
            binding.tvEditMetadataTool.setOnClickListener(FeatureClickListener(4,this))
            binding.tvCompressTool.setOnClickListener(IntroClickListener(4,this))
            binding.tvExtractTextTool.setOnClickListener(PageToolClickListener(2,this))
            binding.tvImageToPdfTool.setOnClickListener(DialogClickListener(3,this))
            binding.tvAddPassword.setOnClickListener(NavigationClickListener(5,this))
            binding.tvRemovePassword.setOnClickListener(ActionClickListener(2,this))
            binding.tvPdfSignature.setOnClickListener(MultiActionClickListener(3,this))

        // Each LiveData is observed with this activity as lifecycle owner, so callbacks stop when
        // the activity is destroyed and fire only while it is at least started. The wrapper
        // observers pair a lambda bound to this activity with an integer.
        viewModel.premiumFlag.observe(this, RecentLaunchObserver(VisibilityLambda(this),5))

        viewModel.pathPageCount.observe(this, DeleteScanListener(SplitDialogLambda(this),7))

        viewModel.bytesPageCount.observe(this, LiveDataObserver(ExtractImageDialogLambda(this),5))

        viewModel.errorMessage.observe(this, MainRouteObserver(ToastLambda(this),6))
        viewModel.compressionQuality.observe(this, ExtendedRouteObserver(QualityDialogHandler(this),7))
        viewModel.progressPage.observe(this, LanguageRouteObserver(ProgressUpdater(this),6))
        viewModel.progressPercent.observe(this,ActivityLaunchObserver(PathTextUpdater(this),5))
        viewModel.loadingState.observe(this, IntroLaunchObserver(SavedPathShower(this),4))
        viewModel.exportPath.observe(this, PermissionLaunchObserver(SavedDirectoryUi(this),4))
        viewModel.pageCountState.observe(this, RecentLaunchObserver(PageConversionLambda(this),6))
        viewModel.processingState.observe(this, ObserverForwarder(PathResultLambda(this),7))
        viewModel.exportError.observe(this, SearchLaunchObserver(ReducedResultLambda(this),6))
        viewModel.exportDone.observe(this, RouteObserverOne(ProgressUpdateLambda(this),6))
        viewModel.shareReady.observe(this, RouteObserverTwo(DirectoryResultLambda(this),6))

        viewModel.thumbnailReady.observe(this, SignatureRouteObserver(SplitResultLambda(this),7))


        // Uses the single-argument getParcelableExtra on every API level, unlike onNewIntent,
        // which switches to the typed overload from API 33.
        selectedFile = intent.getParcelableExtra("extra_file_selection")
        // Only with a preselected file and a non-premium user is the signature button pushed down
        // by 11dp. Example: densityDpi 480 gives 480 / 160 = 3.0, so the top padding is (11 *
        // 3.0).toInt() = 33 px.
        if (selectedFile != null && !viewModel.premium) {
            val density = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
            val densityDpi = (11F * density).toInt()
            binding.tvPdfSignature.setPadding(0,densityDpi,0,0)
        }

        // tool_type -1 (absent) or any value not listed, including 12, just parks the file in
        // pendingFile for a later openTool call. Values 9 and 10 open dialogs; 6, 2, 3 and 1 start
        // a view-model load.
        when (intent?.getIntExtra("tool_type",-1)) {
            9 -> showPasswordDialog(selectedFile)
            10 -> showRenameDialog(selectedFile)
            // Reads the extra again instead of using selectedFile; both come from the same key of
            // the same intent.
            6 -> viewModel.loadFileForCompression(intent.getParcelableExtra("extra_file_selection"))
            2 -> viewModel.loadFileForImageQuality(selectedFile)
            3 -> viewModel.loadPageCount(this, selectedFile)
            1 -> {
                viewModel.loadPageCountFromFile(this,selectedFile)
            }
            else -> {
                viewModel.pendingFile = selectedFile
            }
        }
    }

    /**
     * Inflates menu_tool; returning true makes the menu shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tool, menu)
        // Throws when the preferences holder is still null; onCreate and onResume set it, and the
        // menu is built after onCreate.
        val sharedPreferences = PrefsManager.sharedPreferences
            ?: throw UninitializedPropertyAccessException(
                "lateinit property sharedPreferences has not been initialized"
            )
        // A stored premium flag hides the premium entry; the settings entry always stays.
        if (sharedPreferences.getBoolean("prefs_premium_key", false)) {
            menu.findItem(R.id.itemPremium)?.isVisible = false
        }
        // Icons on overflow items are shown only when the menu is the support MenuBuilder, the
        // only type exposing setOptionalIconsVisible.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }

        return true
    }

    override fun onDestroy() {
        // Set to true before super.onDestroy; onPause sets the same view-model flag to false, and
        // the view model decides what either value means.
        viewModel.isProcessing = true
        super.onDestroy()
    }

    /**
     * Runs when the activity is brought back with a new intent (for example from
     * SelectFileActivity); getIntent() is not replaced, so only the intent parameter is read.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Below API 33 the untyped getParcelableExtra is used; from 33 on the class-checked
        // overload is required to avoid the deprecated call.
        val file: PdfFileSelect? = if (Build.VERSION.SDK_INT < 33) {
            intent?.getParcelableExtra("extra_file_selection")
        }else intent?.getParcelableExtra("extra_file_selection", PdfFileSelect::class.java)

        // Same routing as onCreate, plus 12, which parks the file and then prints it through
        // openTool without an interstitial.
        when (intent?.getIntExtra("tool_type", -1)) {
            9 -> showPasswordDialog(file)
            10 -> showRenameDialog(file)
            6 -> viewModel.loadFileForCompression(file)
            2 -> viewModel.loadFileForImageQuality(file)
            3 -> viewModel.loadPageCount(this, file)
            1 -> viewModel.loadPageCountFromFile(this,file)
            12 -> { viewModel.pendingFile = file; openTool(12, false) }
            else-> {
                viewModel.pendingFile = file
                // Applies the same signature-button padding as onCreate, but through
                // PdfFileUtils.elevenDpToPx and checking premium via isPremium() instead of the
                // premium property.
                if (!viewModel.isPremium()) {
                    val iconSizePx = PdfFileUtils.elevenDpToPx(this)
                    binding.tvPdfSignature.setPadding(0,iconSizePx,0,0)
                }
            }
        }
    }

    /**
     * Consumed items return true; anything else, including the home/up item, goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itemPremium -> {
                startActivity(Intent(this,PremiumActivity::class.java))
            }
            R.id.itemSettings -> {
                val nextIntent = Intent(this,SettingActivity::class.java)
                // Settings is opened through showAdThenOpen with the intent, while premium is
                // started directly with no ad.
                showAdThenOpen(this, nextIntent)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPause() {
        viewModel.isProcessing = false
        super.onPause()
    }

    override fun onResume() {
        // Refills the preferences holder on every resume if it was null.
        super.onResume()
        if (PrefsManager.sharedPreferences == null) {
            PrefsManager.sharedPreferences =
                getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing happens in FinishCallback, run by the ad manager after its interstitial step;
        // returning true stops the default up navigation.
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this,FinishCallback(this, 0))
        return true
    }


    /**
     * A null file returns before any dialog is built. The field is prefilled from the file name:
     * text after the first file separator, cut at the first dot, then wrapped in
     * name_file_unprotected. Example: "docs/report.v2.pdf" gives "report".
     */
    fun showRenameDialog(h: PdfFileSelect?) {
        if (h == null) return
        val builder = AlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner)
        val dialog: AlertDialog = builder.create()
        val dialogBinding = AddBookmarkDialogBinding.inflate(LayoutInflater.from(this))
        val title: String = getString(R.string.enter_file_name)
        dialogBinding.titleText.text = title
        val hint: String = getString(R.string.enter_file_name)
        dialogBinding.nameEdit.hint = hint
        val fullPath = h.pdfFile.pdfName.toString()
        val separator = System.getProperty("file.separator")
        // With a null separator property the index is taken as 0, so the cut starts after the
        // first character.
        val separatorIndex = if (separator != null) fullPath.indexOf(separator) else 0
        val newName = if (separatorIndex != -1) fullPath.substring(separatorIndex + 1) else fullPath
        val dotIndex = newName.indexOf(".")
        val fileNameWithoutExtension = if (dotIndex != -1) newName.substring(0, dotIndex) else newName
        val finalFileName: String = getString(R.string.name_file_unprotected, fileNameWithoutExtension)
        dialogBinding.nameEdit.setText(finalFileName)
        dialogBinding.nameEdit.inputType = InputType.TYPE_CLASS_TEXT
        dialog.setView(dialogBinding.root)
        // The dialog is shown before the focus listener is attached and focus requested, so the
        // dialog window already exists when the listener runs.
        dialog.show()
        dialogBinding.nameEdit.onFocusChangeListener = DialogFocusListener(dialog, 0)
        dialogBinding.nameEdit.requestFocus()
        // Validates on every change: an empty trimmed value gets file_name_required; otherwise any
        // text with characters outside letters, digits, underscore and whitespace gets
        // invalid_file_name. Example: "My file_2" passes, "My.file" is flagged.
        dialogBinding.nameEdit.bindTextChanged { text ->
            val value = dialogBinding.nameEdit.text.toString().trim()
            when {
                TextUtils.isEmpty(value) -> {
                    dialogBinding.nameEdit.error = getString(R.string.file_name_required)
                }
                !text.trim().let { name ->
                    !TextUtils.isEmpty(name.trim()) && Regex("[\\w\\s]+").matches(name.trim())
                } -> {
                    dialogBinding.nameEdit.error = getString(R.string.invalid_file_name)
                }
            }
        }

        // Save is handled entirely by SaveFileClickListener, which receives the dialog binding,
        // this activity, the dialog and the file.
        dialogBinding.okText.setOnClickListener(
            SaveFileClickListener(
                dialogBinding,
                this,
                dialog,
                h,
                0
            )
        )
        dialogBinding.cancelText.setOnClickListener(DismissDialogClickListener(dialog, 0))
    }

    /**
     * A null file returns before any dialog is built. The name field gets the same stem extraction
     * as showRenameDialog but wrapped in name_file_protected, and both fields get their own
     * validator.
     */
    fun showPasswordDialog(h: PdfFileSelect?) {
        if (h == null) return

        val builder = AlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner)
        val dialog = builder.create()
        val dialogBinding = ActivityContentsBinding.inflate(LayoutInflater.from(this))

        // Uses layoutDialog as the dialog content instead of the binding root.
        dialog.setView(dialogBinding.layoutDialog)
        dialog.show()

        (dialogBinding.edtName as EditText).apply {
            val fullText = h.pdfFile.pdfName.toString()
            val separator = System.getProperty("file.separator")
            // A null separator property yields index 0; a missing separator yields -1, leaving the
            // full name.
            val anchorIndex = separator?.let { fullText.indexOf(it) } ?: 0

            val cleanedName = if (anchorIndex != -1) {
                fullText.substring(anchorIndex + 1)
            } else fullText

            val dotIndex = cleanedName.indexOf(".")
            val finalText = if (dotIndex != -1) {
                cleanedName.substring(0, dotIndex)
            } else cleanedName

            setText(getString(R.string.name_file_protected, finalText))
            // clearSelectionOnBlur follows the validator so both hooks are installed before the
            // user edits.
            bindTextChanged(FileNameValidator(this, this@PdfToolActivity))
            clearSelectionOnBlur()
        }

        val passwordEdit = (dialogBinding.edtPassword as EditText).apply {
            bindTextChanged(PasswordValidator(this, this@PdfToolActivity))
            clearSelectionOnBlur()
        }

        // Focus is requested on the password field after the name field is set up, so the password
        // field ends up focused.
        passwordEdit.bindFocusToDialog(dialog)

        (dialogBinding.tvSave as TextView).setOnClickListener(
            SaveNameClickListener(
                dialog,
                h,
                dialogBinding,
                this
            )
        )

        (dialogBinding.tvCancel as TextView).setOnClickListener(DialogDismissClick(dialog, 1))
    }

    @SuppressLint("SetTextI18n")
    fun createPassword(h: PdfFileSelect, name: String, password: String) {
        val dialog = binding.progressWorking
        dialog.tvTitle.text = getString(R.string.creating_password)
        dialog.layoutProgress.visibility = View.VISIBLE
        dialog.tvPercent.visibility = View.GONE
        val progressBar = dialog.progressBar
        progressBar.visibility = View.VISIBLE
        progressBar.isIndeterminate = true
        val progressClose = dialog.btnCancel
        progressClose.visibility = View.VISIBLE
        dialog.btnOpen.visibility = View.GONE
        dialog.btnShare.visibility = View.GONE
        dialog.layoutResult.visibility = View.GONE
        dialog.tvPath.text = ""

        // The task is launched into viewModelScope on the IO dispatcher but not stored in
        // viewModel.job, unlike split, compress and extract. The cast lets the task object serve
        // as the coroutine block.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = CreatePasswordTask(
                name,
                h,
                password,
                this,
                viewModel,
                null
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )

        // The cancel handler is attached after the launch, so it only takes effect once the task
        // has started.
        progressClose.setOnClickListener(ClickHandler(this,0,dialog))


    }

    @SuppressLint("SetTextI18n")
    fun splitPdf(fromPage:Int, toPage: Int) {
        val dialog = binding.progressWorking
        dialog.tvTitle.text = getString(R.string.splitting)
        dialog.layoutProgress.visibility = View.VISIBLE
        dialog.tvPercent.visibility = View.VISIBLE
        val progressBar = dialog.progressBar
        progressBar.visibility = View.VISIBLE
        val progressClose = dialog.btnCancel
        progressClose.visibility = View.VISIBLE
        dialog.btnOpen.visibility = View.GONE
        dialog.btnShare.visibility = View.GONE
        dialog.layoutResult.visibility = View.GONE
        dialog.tvPath.text = ""
        // Starts indeterminate with "0%" shown; switching to real progress is left to the progress
        // observers set up in onCreate.
        progressBar.isIndeterminate = true
        dialog.tvPercent.text = "0%"

        // Stored in viewModel.job, which gives the cancel button's listener a job to target; a
        // second call replaces the stored reference.
        viewModel.job = viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = SplitFilesTask(viewModel, toPage, fromPage, this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
        progressClose.setOnClickListener(ToolButtonClickListener(this, dialog, 0))

    }

    @SuppressLint("SetTextI18n")
    fun compressPdf(quality: Int) {
        val dialog = binding.progressWorking
        dialog.tvTitle.text = getString(R.string.compressing)
        dialog.layoutProgress.visibility = View.VISIBLE
        dialog.tvPercent.visibility = View.VISIBLE
        val progressBar = dialog.progressBar
        progressBar.visibility = View.VISIBLE
        val progressClose = dialog.btnCancel
        progressClose.visibility = View.VISIBLE
        dialog.btnOpen.visibility = View.GONE
        dialog.btnShare.visibility = View.GONE
        dialog.layoutResult.visibility = View.GONE
        dialog.tvPath.text = ""
        progressBar.max = viewModel.pageCount
        progressBar.progress = 0
        dialog.tvPercent.text = "0%"
        val currentCompressionPath: String? = viewModel.currentFile?.pdfFile?.pdfPath
        // A null current file becomes the path "null", whose length() is 0.
        val file = File(currentCompressionPath.toString())
        val length = file.length()
        // Formatted once here and stored as originalSize. Example: a file of about 2.5 million
        // bytes shows as a short string like "2.5 MB".
        val size = Formatter.formatShortFileSize(this, length)
        viewModel.originalSize = size
        val sb = StringBuilder()
        @Suppress("DEPRECATION") val path =
            Environment.getExternalStorageDirectory().toString() + "/PdfReader/Compress/"
        // Output goes to <external storage>/PdfReader/Compress/<stem>_Compressed.pdf. Example:
        // report.pdf becomes .../Compress/report_Compressed.pdf.
        val filePath = sb.append(path)
            .append(PdfUtils.getFileNameWithoutExtension(file.name)).append("_Compressed.pdf")
            .toString()

        val currentName: String? = viewModel.currentFile?.pdfFile?.pdfName
        // newName is the display name with its extension replaced by ".pdf", passed to the task
        // separately from the output path.
        val newName = PdfUtils.getFileNameWithoutExtension(
            currentName.toString()
        ) + ".pdf"
        val dir = File(path)
        // The output directory is created before the launch; mkdirs failure is not checked.
        if (!dir.exists()) dir.mkdirs()
        viewModel.job =
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = CompressFileTask(viewModel, quality, filePath, this, length, newName, path, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            )
        // CancelTaskClickListener gets this activity and the overlay; viewModel.job holds the
        // running compression.
        progressClose.setOnClickListener(CancelTaskClickListener(this, dialog, 2))
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetTextI18n")
    fun extractImages(count: Int) {
        val dialog = binding.progressWorking
        dialog.tvTitle.text = getString(R.string.extracting)
        dialog.layoutProgress.visibility = View.VISIBLE
        dialog.tvPercent.visibility = View.VISIBLE
        val progressBar = dialog.progressBar
        progressBar.visibility = View.VISIBLE
        val progressClose = dialog.btnCancel
        progressClose.visibility = View.VISIBLE
        dialog.btnOpen.visibility = View.GONE
        dialog.btnShare.visibility = View.GONE
        dialog.layoutResult.visibility = View.GONE
        dialog.tvPath.text = ""
        progressBar.max = viewModel.pageCount
        progressBar.progress = 0
        dialog.tvPercent.text = "0%"
        // The Ref and both empty lists are handed to the task as shared mutable state; the task
        // fills them while running on the IO thread.
        val lastItemAdded = Ref.ObjectRef<String>()
        lastItemAdded.element = ""
        val files = ArrayList<String>()
        val pathList = ArrayList<String>()

        val currentExtractPath: String? = viewModel.currentFile?.pdfFile?.pdfName
        val fullName = currentExtractPath.toString()
        var name = fullName
        val sep = System.getProperty("file.separator")
        // Same stem extraction as the dialogs: text after the first separator, cut at the first
        // dot.
        val sepIndex = sep?.let { fullName.indexOf(it) } ?: 0
        if (sepIndex != -1) name = fullName.substring(sepIndex + 1)
        val i = name.indexOf(".")
        if (i != -1) name = name.substring(0, i)

        val path = Environment.getExternalStorageDirectory().toString()
        // Images are written to <external storage>/PdfReader/Pictures/<stem>/, with a trailing
        // slash so the task can append file names.
        val imagePath = "$path/PdfReader/Pictures/$name/"
        @Suppress("DEPRECATION") val imageFile = File(imagePath)
        if (!imageFile.exists()) imageFile.mkdirs()
        // Stored in viewModel.job like split and compress; the cancel listener is attached after
        // the launch.
        viewModel.job = viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = ExtractImagesTask(
                viewModel,
                this,
                files,
                pathList,
                imagePath,
                lastItemAdded,
                count,
                null
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
        progressClose.setOnClickListener(PdfActionClickListener(this, 1, dialog))
    }

    @SuppressLint("SetTextI18n")
    fun removePassword(h: PdfFileSelect, name: String) {
        val dialog = binding.progressWorking
        dialog.tvTitle.text = getString(R.string.removing_password)
        dialog.layoutProgress.visibility = View.VISIBLE
        dialog.tvPercent.visibility = View.GONE
        val progressBar = dialog.progressBar
        progressBar.visibility = View.VISIBLE
        progressBar.isIndeterminate = true
        val progressClose = dialog.btnCancel
        progressClose.visibility = View.VISIBLE
        dialog.btnOpen.visibility = View.GONE
        dialog.btnShare.visibility = View.GONE
        dialog.layoutResult.visibility = View.GONE
        dialog.tvPath.text = ""
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = RemovePasswordTask(name, h , this, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
        progressClose.setOnClickListener(ItemClickHandler(this,0,dialog))
    }

    /**
     * Builds an intent for the given activity with no animation, the tool type and the file, and
     * starts it only through IntentRunnable after the interstitial step. The file may be null and
     * is then put as a null extra.
     */
    fun launchToolActivity(
        toolType: Int,
        selectedFile: PdfFileSelect?,
        activityClass: Class<*>
    ) {
        val nextIntent = Intent(this, activityClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtra("tool_type", toolType)
            putExtra("extra_file_selection", selectedFile)
        }
        // Called before the next activity starts, so it applies to the next transition and is
        // combined with FLAG_ACTIVITY_NO_ANIMATION.
        overridePendingTransition(0, 0)
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, IntentRunnable(this,nextIntent,0))
    }

    /**
     * Attaches SoftInputFocusListener, given the dialog and 1, to this field, then requests focus
     * so that listener fires right away.
     */
    fun EditText.bindFocusToDialog(dialog: AlertDialog) {
        setOnFocusChangeListener(SoftInputFocusListener(dialog, 1))
        requestFocus()
    }

    /**
     * Same as openTool with the same arguments.
     */
    fun selectTool(toolType: Int, isInterAdsEnable: Boolean) = openTool(toolType, isInterAdsEnable)

    /**
     * Without a parked file, opens SelectFileActivity with the tool type and a null file extra,
     * with or without an interstitial. With a file, types 1, 2, 3 and 6 start view-model loads; 4
     * and 7 open ExtractTextActivity; 5 opens EditMetadataActivity; 9 and 10 open dialogs; 11
     * opens PagePreviewActivity; 12 prints; any other value opens SelectFileActivity with the
     * file.
     */
    fun openTool(toolType: Int, isInterAdsEnable: Boolean) {
        // Read once; the branches below use both this local and a second read of pendingFile.
        val selectedFile = viewModel.pendingFile
        if (selectedFile == null) {
            val nextIntent = Intent(
                this,
                SelectFileActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                putExtra("tool_type", toolType)
                putExtra("extra_file_selection", viewModel.pendingFile)
            }
            overridePendingTransition(0, 0)
            if (isInterAdsEnable)
                // Only this path gets an interstitial; with isInterAdsEnable false the selector
                // opens directly.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, IntentLauncher(this,nextIntent,2))
            else startActivity(nextIntent)
        } else {
            when (toolType) {
                1 -> {
                    viewModel.loadPageCountFromFile(this, viewModel.pendingFile)
                }
                2 -> {
                    viewModel.loadFileForImageQuality(viewModel.pendingFile)
                }
                3 -> {
                    viewModel.loadPageCount(this, viewModel.pendingFile)
                }
                4 -> {
                    launchToolActivity(toolType, selectedFile, ExtractTextActivity::class.java)
                }
                5 -> {
                    launchToolActivity(toolType, selectedFile, EditMetadataActivity::class.java)
                }
                6 -> {
                    viewModel.loadFileForCompression(viewModel.pendingFile)
                }
                7 -> {
                    launchToolActivity(toolType, selectedFile, ExtractTextActivity::class.java)
                }
                9 -> {
                    showPasswordDialog(selectedFile)
                }
                10 -> {
                    showRenameDialog(selectedFile)
                }
                11 -> {
                    launchToolActivity(toolType, selectedFile, PagePreviewActivity::class.java)
                }
                12 -> {
                    // Uses the view model's context for Pdfium and error strings instead of the
                    // activity.
                    val context = viewModel.appContext
                    try {
                        val uri = Uri.fromFile(File(selectedFile.pdfFile.pdfPath))
                        val password = selectedFile.password
                        var pdfDocument: PdfDocument? = null
                        // Only an unprotected file is opened here. Pdfium must parse it first, so
                        // a malformed file fails before printing, and the print job itself reads
                        // the file through PdfPrintAdapter from the URI.
                        if (password == null) {
                            val pdfiumCore = PdfiumCore(context)
                            var descriptor: android.os.ParcelFileDescriptor? = null
                            try {
                                descriptor = contentResolver.openFileDescriptor(uri, "r")
                                pdfDocument = pdfiumCore.newDocument(descriptor)
                                val printManager = getSystemService(PRINT_SERVICE) as PrintManager
                                val jobName = "${getString(R.string.app_name)} Document"
                                printManager.print(
                                    jobName, PdfPrintAdapter(this, uri), null
                                )
                            } catch (e: IOException) {
                                // The descriptor is closed here only if Pdfium never took it. The
                                // message appears through the errorLiveData stream.
                                if (pdfDocument == null) descriptor?.close()
                                viewModel.errorLiveData.value =
                                    context.getString(R.string.cannot_print_malformed_pdf)
                            }
                            // Runs on both success and the caught failure, so a parsed document is
                            // always closed once printing has been handed to PrintManager.
                            pdfDocument?.let { doc1 ->
                                pdfiumCore.closeDocument(doc1)
                            }
                        } else {
                            // A password-protected file is printed from the view model on the IO
                            // dispatcher.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.printPdf(this@PdfToolActivity, selectedFile)
                            }
                        }
                    } catch (e: IOException) {
                        // An IOException escaping the inner block (for example from Uri or File
                        // creation) posts false to premiumLiveData and logs the stack trace.
                        viewModel.premiumLiveData.value = false
                        e.printStackTrace()
                    }
                }
                else -> {
                    // Covers 8 and any unknown tool type.
                    launchToolActivity(toolType, selectedFile, SelectFileActivity::class.java)
                }
            }
        }
    }

}
