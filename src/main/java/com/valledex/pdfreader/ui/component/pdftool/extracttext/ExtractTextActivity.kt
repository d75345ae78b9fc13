/*
 * Shows a three-column grid of page thumbnails, loaded in the background from either a selected
 * PDF or a list of file paths. The user can select, delete or drag pages, then name an output file
 * to extract text, organize pages or build a PDF from images. Background work runs in the view
 * model's scope. Its results come back through LiveData streams that handler objects observe, and
 * those handlers update this activity's views. The activity and those coroutines share the view
 * model's flags isBusy, isCancelled and pendingRetry and its conversionJob. A start method must
 * cancel the old job before it stores the new one, and lifecycle callbacks reset the flags.
 */
package com.valledex.pdfreader.ui.component.pdftool.extracttext

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator

import app.extracttext.ActionModeCallback
import app.extracttext.ActionModeListener
import app.extracttext.ExtractSpanSizeLookup
import app.extracttext.ExtractTextViewModel
import app.extracttext.ItemMoveCallback
import app.extracttext.ListBitmapsHandler
import app.extracttext.PercentTextHandler
import app.extracttext.ProgressResetHandler
import app.extracttext.ProgressUpdateHandler
import app.extracttext.ProgressVisibilityHandler
import app.extracttext.RenameConfirmListener
import app.extracttext.ResultDoneHandler
import app.extracttext.ResultReadyHandler
import app.extracttext.SavedPathHandler
import app.extracttext.SelectPagesAdapter
import app.extracttext.ToastHandler as ToastForwarder
import app.extracttext.deleteFilesCoroutine
import app.extracttext.deselectAllCoroutine
import app.extracttext.organizePagesContinuation
import app.extracttext.previewImageContinuation
import app.extracttext.previewImageCoroutine
import app.extracttext.selectAllCoroutine
import app.extracttext.setItemSelectCoroutine
import app.extracttext.startExtractCoroutine

import app.ui.binding.AddBookmarkDialogBinding
import app.ui.binding.FabRecyclerBinding
import databinding.RateDialogBinding

import app.pdftool.actions.ClickHandler
import app.ads.AdsManager
import app.ads.BannerAdLoader
import callbacks.ResetUiHandler
import app.browser.localdevice.ToolClickListener
import app.document.DismissDialogClick
import extensions.bindTextChanged
import app.pdf.listeners.MultiActionClickListener
import app.pdf.model.PdfFileSelect
import observers.SelectPagesSpacingHandler
import app.util.PdfFileUtils

import com.zenlavo.pdfviewer.freepdfreader.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException
import java.util.regex.Pattern

/**
 * The overridden selection methods are this activity's side of ActionModeListener. All four that
 * change the selection return at once while viewModel.isBusy is set, so pages cannot change under
 * a running job.
 */
class ExtractTextActivity : e.j_2(),
    ActionModeListener {

    /**
     * Created through viewModels(), so the pages, the running job and the flags outlive a
     * configuration change while this activity is recreated.
     */
    val viewModel: ExtractTextViewModel by viewModels()
    lateinit var binding: FabRecyclerBinding
    /**
     * Cleared in onActionModeFinished, so a non-null value means an action mode is still open.
     */
    @JvmField var pendingCallback: ActionMode? = null
    var toolController: ActionModeCallback? = null
    @JvmField var adapter: SelectPagesAdapter? = null
    /**
     * Three columns by default; ExtractSpanSizeLookup, set at the end of onCreate, decides how
     * many columns each item takes.
     */
    var layoutManager: GridLayoutManager? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun deselectAll() {
        if (viewModel.isBusy) return
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            deselectAllCoroutine(viewModel)
        }
    }

    override fun onPageClicked(position: Int) {
        if (viewModel.isBusy) return
        // Positions outside the page list are ignored; with 5 pages, only 0 to 4 reach the
        // coroutine.
        if (position < 0 || position >= viewModel.pages.size) return

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            setItemSelectCoroutine(viewModel, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun selectAll() {
        if (viewModel.isBusy) return
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            selectAllCoroutine(viewModel)
        }
    }

    override fun deleteSelected() {
        if (viewModel.isBusy) return
        if (viewModel.isBusy) return
        // Set before launching, so a second tap that arrives while the delete coroutine is
        // starting is rejected by the guard above.
        viewModel.isBusy = true

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            deleteFilesCoroutine(viewModel)
        }
    }

    override fun onActionModeFinished() {
        // Ending the action mode drops the view model's selection and the stored mode together, so
        // the next selection starts a fresh mode.
        viewModel.clearSelectedPdf()
        pendingCallback = null
    }

    override fun onBackPressed() {
        // While the progress panel is visible, Back cancels the running job and restores the page
        // grid instead of leaving the screen.
        if (binding.progressWorking.progressContainer.visibility == View.VISIBLE) {
            viewModel.pendingRetry = true
            viewModel.conversionJob.cancel()
            // Cleared by hand because the cancelled coroutine may never reach the code that would
            // clear it.
            viewModel.isBusy = false
            viewModel.clearSelectedPdf()

            binding.progressWorking.btnConvertBack.visibility = View.GONE
            binding.progressWorking.progressContainer.visibility = View.GONE
            binding.fabExtract.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            FabRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Loads the banner ad as soon as the layout exists.
        BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, null)

        // onPause sets isCancelled to false and onDestroy sets it to true, so an activity
        // recreated after a configuration change finds it true and keeps the pages already held by
        // the view model instead of reloading them.
        if (!viewModel.isCancelled) {
            intent.extras?.let { extras ->
                val parcelable =
                    extras.getParcelable<PdfFileSelect>("extra_file_selection")

                parcelable?.let { selectedPdf ->
                    val cachePath = cacheDir.toString() + "/ThumbPage/"
                    val folder = File(cachePath)

                    folder.takeIf { it.exists() }?.deleteRecursively()
                    folder.mkdirs()

                    viewModel.selectedDocument = selectedPdf

                    // Stored in conversionJob so Back, onDestroy and the start methods can cancel
                    // the thumbnail load.
                    viewModel.conversionJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        previewImageContinuation(this@ExtractTextActivity, selectedPdf, viewModel)
                    }
                }
            }

            intent.extras?.let { bundle ->
                bundle.getStringArrayList("extra_path")?.let { paths ->
                    viewModel.conversionJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        previewImageCoroutine(viewModel, paths)
                    }
                }
            }

        }

        // Bundle.getInt returns 0 when "tool_type" is absent, and 0 falls into the organize/images
        // branch below.
        intent.extras?.let { extras ->
            val type = extras.getInt("tool_type")

            binding.imgTapClose.setOnClickListener {
                binding.llTapMore.visibility = View.GONE
            }

            toolController = ActionModeCallback(this, type)

            // 7: extract text, 4: organize pages, otherwise images to PDF
            if (type == 7) {
                binding.fabExtract.setOnClickListener {
                    showFileNameDialog()
                }
            } else {
                binding.toolbar.apply {
                    title = getString(R.string.organize_pages)
                }
                binding.tvGuide.text = getString(R.string.drag_drop_to_organize_pages)

                // Drag-to-reorder is attached only outside the extract-text tool; ItemMoveCallback
                // receives this activity, which handles the moves.
                val callback = ItemMoveCallback(this)
                val touchHelper = ItemTouchHelper(callback)
                touchHelper.attachToRecyclerView(binding.rcvSelectPages)

                if (type == 4) {
                    binding.fabExtract.setOnClickListener {
                        showFileNameDialog()
                    }
                } else {
                    binding.fabExtract.setOnClickListener {
                        showFileNameDialog()
                    }
                }
            }
        }

        // The observers are bound to this activity's lifecycle, so each recreated activity
        // registers its own handlers and stops receiving updates once destroyed.
        viewModel.pagesLiveData.observe(this, Observer(ListBitmapsHandler(this)))
        viewModel.loadingLiveData.observe(this, Observer(ProgressVisibilityHandler(this)))
        viewModel.statusLiveData.observe(this, SelectPagesSpacingHandler(this))
        viewModel.progressLiveData.observe(this, Observer(ProgressUpdateHandler(this)))
        viewModel.percentLiveData.observe(this, Observer(PercentTextHandler(this)))
        viewModel.resultLiveData.observe(this, Observer(ResultDoneHandler(this)))
        viewModel.toastLiveData.observe(this, Observer(ProgressResetHandler(this)))
        viewModel.errorLiveData.observe(this, Observer(ToastForwarder(viewModel, this)))
        viewModel.countLiveData.observe(this, Observer(SavedPathHandler(this)))
        viewModel.savedLiveData.observe(this, Observer(ResultReadyHandler(this)))
        viewModel.clearLiveData.observe(this, ResetUiHandler(this))

        // The adapter starts with an empty list; this activity is passed in twice, in two callback
        // roles.
        adapter = SelectPagesAdapter(ArrayList(), this, this)

        layoutManager = GridLayoutManager(this, 3)
        binding.rcvSelectPages.adapter = adapter
        binding.rcvSelectPages.layoutManager = layoutManager
        binding.rcvSelectPages.setHasFixedSize(true)
        (binding.rcvSelectPages.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        layoutManager?.spanSizeLookup = ExtractSpanSizeLookup(this)
    }

    /**
     * The job is cancelled here so it does not keep running for a destroyed activity, unless the
     * activity is only being recreated for a configuration change. The flags are set first so a
     * recreated activity can read them.
     */
    override fun onDestroy() {
        // Set even on a configuration change; onCreate reads this flag to decide whether to reload
        // thumbnails.
        viewModel.isCancelled = true
        if (!isChangingConfigurations) {
            viewModel.pendingRetry = true
            viewModel.conversionJob.cancel()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Any pause clears isBusy, so selection works again after the user returns even if a job
        // was still running when the screen was paused.
        viewModel.isCancelled = false
        viewModel.isBusy = false
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The activity finishes only after the interstitial reports onFinished; the call to super
        // still runs right away.
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, object : AdsManager.AdCallback {
            override fun onFinished() = finish()
        })
        return super.onSupportNavigateUp()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
        const val INITIAL_STATE: Int = 0
        const val classInit: Int = 0

        /**
         * Acts on the star rating. A rating of 4 or more opens the app's store page. A rating
         * above 0 and below 4 opens a feedback email. A rating of 0 does nothing and leaves the
         * dialog open. For example, 3.5 stars goes to the email path and is reported as "Star:
         * 3/5".
         */
        @JvmStatic
        fun handleRatingDialog(
            dialogBinding: RateDialogBinding,
            activity: ExtractTextActivity,
            dialog: AlertDialog
        ) {
            if (dialogBinding.ratingBar.rating >= 4.0) {
                try {
                    val str1 = "https://play.google.com/store/apps/details?id=com.example.pdfreader"
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(str1)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // Fallback when no app handles the web store link: a market: URI built from
                    // this app's package name.
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=${activity.packageName}")
                        )
                    )
                }
            } else if (dialogBinding.ratingBar.rating > 0) {
                // Checks whether the mail app is installed by looking up its ApplicationInfo;
                // NameNotFoundException means it is not. API 33 and later need the
                // ApplicationInfoFlags overload.
                val isGmailInstalled = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.packageManager.getApplicationInfo(
                            "com.google.android.gm",
                            PackageManager.ApplicationInfoFlags.of(0)
                        )
                    } else {
                        activity.packageManager.getApplicationInfo(
                            "com.google.android.gm",
                            PackageManager.GET_META_DATA
                        )
                    }
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }

                if (isGmailInstalled) {
                    // toInt truncates, so a half-star rating rounds down.
                    val rtEmail = dialogBinding.ratingBar.rating.toInt()
                    val rateComment = ""
                    // The subject is URI-encoded because it goes inside the mailto query string.
                    val subject =
                        Uri.encode("Suggestion & Comments for " + activity.getString(R.string.app_name))
                    val body =
                        "Star: $rtEmail/5\n$rateComment&to=support@pdfapp.example"
                    val sendIntent = Intent("android.intent.action.VIEW")
                    val data = Uri.parse("mailto:?subject=$subject&body=$body")
                    sendIntent.data = data
                    activity.startActivity(Intent.createChooser(sendIntent, null))
                } else {
                    // Without that mail app, a generic send intent with the message/rfc822 type
                    // lets any email client offer to handle it.
                    val email = Intent("android.intent.action.SEND")
                    email.type = "message/rfc822"

                    val to = arrayOf("support@pdfapp.example")
                    email.putExtra("android.intent.extra.EMAIL", to)
                    try {
                        activity.startActivity(
                            Intent.createChooser(
                                email,
                                activity.getString(R.string.send_mail)
                            )
                        )
                    } catch (ex: ActivityNotFoundException) {
                        val msg = activity.getString(R.string.there_are_no_email_clients)
                        // Any toast stored in the shared PdfFileUtils.currentToast slot is
                        // cancelled first, so repeated failures replace the message instead of
                        // queueing more toasts.
                        val toast1 = PdfFileUtils.currentToast
                        if (toast1 != null) {
                            toast1.cancel()
                        }

                        val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                        PdfFileUtils.currentToast = toast
                        toast.show()
                    }
                }
            }

            // Dismisses only after a rating was given, so tapping with zero stars keeps the dialog
            // open.
            if (dialogBinding.ratingBar.rating > 0) {
                dialog.dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showFileNameDialog() {
        intent.extras?.let { extras ->
            val type = extras.getInt("tool_type")
            val builder = AlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner)
            val alertDialog = builder.create()
            val dialogBinding =
                AddBookmarkDialogBinding.inflate(LayoutInflater.from(this))
            val hintText = getString(R.string.enter_file_name)
            dialogBinding.titleText.text = hintText
            alertDialog.setView(dialogBinding.root)
            alertDialog.show()

            val editName = dialogBinding.nameEdit

            editName.bindTextChanged { text ->
                val dataName = text.trim().toString()
                // A name is valid only if it is not empty after trimming and consists entirely of
                // word characters and whitespace. "Report 1" passes; "a/b" or "a.pdf" gets the
                // error. The check only sets an error; it does not block OK.
                val check = !TextUtils.isEmpty(dataName.trim().toString()) && Pattern.compile("[\\w\\s]+").matcher(dataName.trim().toString()).matches()
                if (!check) {
                    dialogBinding.nameEdit.error = getString(R.string.invalid_file_name)
                }
            }

            // The prefix depends on the tool and the suffix is System.currentTimeMillis(), so
            // names from separate taps normally differ, e.g. "Extract_" followed by the
            // millisecond count.
            val outputName = when (type) {
                4 -> {
                    "Organized_${System.currentTimeMillis()}"
                }

                7 -> {
                    "Extract_${System.currentTimeMillis()}"
                }

                else -> {
                    "Image_PDF_${System.currentTimeMillis()}"
                }
            }

            editName.setText(outputName)

            editName.setOnFocusChangeListener { _, _ ->
                alertDialog.window!!.setSoftInputMode(5)
            }
            // Focus goes to the name field as soon as the dialog opens, and the focus listener
            // above runs as it does.
            editName.requestFocus()

            // RenameConfirmListener receives the tool type, the dialog and its binding, so the OK
            // button's behaviour for each tool lives there.
            dialogBinding.okText.setOnClickListener(
                RenameConfirmListener(
                    type,
                    alertDialog,
                    dialogBinding,
                    this
                )
            )
            dialogBinding.cancelText.setOnClickListener(
                DismissDialogClick(
                    alertDialog, 2
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun startExtracting(fileName: String) {
        viewModel.isBusy = true
        binding.fabExtract.visibility = View.GONE

        val loadingBinding = binding.progressWorking
        loadingBinding.tvTitle.text = getString(R.string.extracting)
        loadingBinding.progressContainer.visibility = View.VISIBLE
        loadingBinding.tvPercent.apply {
            visibility = View.VISIBLE
            // Cleared because the extraction has no step count to show at the start.
            text = ""
        }

        loadingBinding.progressBar.apply {
            isIndeterminate = true
            visibility = View.VISIBLE
        }

        loadingBinding.imgSuccess.visibility = View.GONE
        loadingBinding.btnOpen.visibility = View.GONE
        loadingBinding.btnShare.visibility = View.GONE
        loadingBinding.tvMessage.visibility = View.GONE

        // Any job still running, such as the thumbnail load, is cancelled before its reference is
        // replaced, so at most one job is reachable through conversionJob.
        viewModel.conversionJob.cancel()
        viewModel.isBusy = true

        try {
            viewModel.conversionJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                startExtractCoroutine(this@ExtractTextActivity, viewModel, fileName)
            }
        } catch (e: IOException) {
            Log.e("ExtractTextActivity", "Exception thrown file error: $e")
            viewModel.errorLiveData.setValue(getString(R.string.extraction_failed))
        }

        loadingBinding.btnConvertBack.setOnClickListener(
            ClickHandler(this@ExtractTextActivity, 1, binding.adBanner)
        )
    }

    @SuppressLint("SetTextI18n")
    fun startConverting(fileName: String) {
        viewModel.isBusy = true
        binding.fabExtract.visibility = View.GONE

        val loadingBinding = binding.progressWorking
        loadingBinding.tvTitle.text = getString(R.string.converting)
        loadingBinding.progressContainer.visibility = View.VISIBLE
        loadingBinding.tvPercent.visibility = View.VISIBLE

        loadingBinding.progressBar.visibility = View.VISIBLE

        loadingBinding.imgSuccess.visibility = View.GONE
        loadingBinding.btnOpen.visibility = View.GONE
        loadingBinding.btnShare.visibility = View.GONE

        loadingBinding.tvMessage.text = ""
        loadingBinding.progressBar.apply {
            max = viewModel.pages.size
            progress = 0
        }
        loadingBinding.tvPercent.text = "0%"

        viewModel.startImageToPdf(this, fileName)

        loadingBinding.btnConvertBack.setOnClickListener(
            MultiActionClickListener(
                this@ExtractTextActivity, 3,
                binding.adBanner
            )
        )
    }

    @SuppressLint("SetTextI18n")
    fun startOrganizing(fileName: String) {
        viewModel.isBusy = true
        binding.fabExtract.visibility = View.GONE

        val loadingBinding = binding.progressWorking
        loadingBinding.tvTitle.text = getString(R.string.organizing)
        loadingBinding.progressContainer.visibility = View.VISIBLE
        loadingBinding.tvPercent.apply {
            visibility = View.VISIBLE
            text = ""
        }

        loadingBinding.progressBar.apply {
            isIndeterminate = true
            visibility = View.VISIBLE
        }

        loadingBinding.imgSuccess.visibility = View.GONE
        loadingBinding.btnOpen.visibility = View.GONE
        loadingBinding.btnShare.visibility = View.GONE
        loadingBinding.tvMessage.visibility = View.GONE

        // Cancelled before the new job is assigned, for the same reason as in startExtracting.
        viewModel.conversionJob.cancel()
        viewModel.isBusy = true
        viewModel.conversionJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            organizePagesContinuation(
                this@ExtractTextActivity, viewModel, fileName
            )
        }

        loadingBinding.btnConvertBack.setOnClickListener(
            ToolClickListener(
                this@ExtractTextActivity, 2,
                binding.adBanner
            )
        )
    }
}
