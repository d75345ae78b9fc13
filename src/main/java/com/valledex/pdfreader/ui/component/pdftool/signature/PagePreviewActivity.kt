/*
 * Shows the pages of a selected PDF in a horizontal list that snaps page by page, and updates the
 * screen from a view model's LiveData while those pages load. onCreate binds the views by hand and
 * opens a loading dialog. If the intent carries a file selection, it starts a load job on the view
 * model's scope, then attaches observers that pass images, messages, progress and completion to
 * the UI. onBackPressed and onDestroy both cancel the view model's job, and onDestroy also starts
 * a cache-clearing coroutine. The save menu item opens a confirmation dialog only while isSigning
 * is false.
 */
package com.valledex.pdfreader.ui.component.pdftool.signature

import app.pdftool.actions.ActivityCallback
import app.pdftool.actions.DismissDialogClickListener
import ads.showAd
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.PagerSnapHelper as t_2
import androidx.viewbinding.ViewBindings
import e.j_2
import androidx.activity.result.contract.ActivityResultContracts
import app.pdf.listeners.FileActionClickListener
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.binding.PagePreviewBinding
import app.ui.binding.DownloadProgressDialogBinding as ProgressViewBinding
import app.ui.binding.SaveSignatureDialogBinding
import app.ui.binding.SimpleTextItemBinding
import dialogs.SaveSignatureClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ProgressActionClickListener
import app.ui.click.ToolActionClickListener
import app.pdf.model.PdfFileSelect
import pagepreview.ClearCacheCoroutine
import pagepreview.DoneStateUpdater
import pagepreview.LoadFilesCoroutine
import pagepreview.LoadingDialogKeyListener
import pagepreview.PageListUpdater
import pagepreview.PagePreviewViewModel
import pagepreview.PageSignatureAdapter
import pagepreview.ProgressStateUpdater
import pagepreview.ProgressTextUpdater
import pagepreview.SigningStateUpdater

class PagePreviewActivity : j_2() {

    /**
     * Set in onCreate before any other use; as a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PagePreviewBinding

    /**
     * The viewModels delegate keeps one instance across configuration changes, so its job,
     * isSigning flag and LiveData outlive a single activity instance.
     */
    val viewModel by viewModels<PagePreviewViewModel>()

    lateinit var pageSignatureAdapter: PageSignatureAdapter

    lateinit var loadImageDialog: AlertDialog

    /**
     * registerForActivityResult must run before the activity reaches STARTED, and a field
     * initializer runs during construction, which meets that rule.
     */
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityCallback(1, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)


    override fun onBackPressed() {
        // Stops the background page load before the activity closes.
        viewModel.job.cancel()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the required views of the layout; the first missing one is reported
        val rootView = layoutInflater.inflate(R.layout.activity_page_preview, null, false)
        // missingId always holds the id being checked. When a lookup returns null, the nested ifs
        // stop and missingId still names that view. For example, if fabPageSignature is absent,
        // the exception reports the resource name of R.id.fabPageSignature rather than a later id.
        var missingId = R.id.ctrProgressView
        var pagePreviewBinding: PagePreviewBinding? = null
        val ctrProgressView = ViewBindings.findChildViewById<View>(rootView, missingId)
        if (ctrProgressView != null) {
            val progressViewBinding = ProgressViewBinding.bind(ctrProgressView)
            missingId = R.id.fabPageSignature
            val fabPageSignature =
                ViewBindings.findChildViewById<FloatingActionButton>(rootView, missingId)
            if (fabPageSignature != null) {
                missingId = R.id.progressBarPageSignature
                val progressBarPageSignature =
                    ViewBindings.findChildViewById<ProgressBar>(rootView, missingId)
                if (progressBarPageSignature != null) {
                    missingId = R.id.rcvPageSignature
                    val rcvPageSignature =
                        ViewBindings.findChildViewById<RecyclerView>(rootView, missingId)
                    if (rcvPageSignature != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, missingId)
                        if (toolbar != null) {
                            pagePreviewBinding = PagePreviewBinding(
                                rootView as ConstraintLayout,
                                progressViewBinding,
                                fabPageSignature,
                                progressBarPageSignature,
                                rcvPageSignature,
                                toolbar
                            )
                        }
                    }
                }
            }
        }
        // pagePreviewBinding stays null unless all five lookups succeed, so any missing view ends
        // onCreate here.
        binding = pagePreviewBinding
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The adapter starts with an empty list; pages reach the screen later through the
        // imageSelection observer.
        pageSignatureAdapter = PageSignatureAdapter(this, ArrayList())
        binding.progressBarPageSignature.apply {
            visibility = View.GONE
        }
        binding.fabPageSignature.apply {
            visibility = View.VISIBLE
        }

        binding.rcvPageSignature.apply {
            adapter = pageSignatureAdapter
            layoutManager = LinearLayoutManager(
                this@PagePreviewActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Item changes do not resize the RecyclerView, so it can skip re-measuring itself when
            // the adapter changes.
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The snap helper settles the list on one page after each scroll or fling, which makes
            // the horizontal list act like a pager.
            t_2().attachToRecyclerView(this)
        }

        // The dialog is created here but gets its view and is shown only after the dialog layout
        // is bound.
        loadImageDialog = AlertDialog.Builder(this, R.style.SetNameDialogRoundedCorner).create()

        // Bind the required views of the import dialog; the first missing one is reported
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_import_file, null, false)
        // This uses the same first-missing-id scheme as above. The progress bar and the title are
        // only checked for presence; the binding keeps just the root and tvNumberImportFile.
        var dialogMissingId = R.id.progressImportFile
        var importFileBinding: SimpleTextItemBinding? = null
        if (ViewBindings.findChildViewById<ProgressBar>(dialogView, dialogMissingId) != null) {
            dialogMissingId = R.id.tvNumberImportFile
            val tvNumberImportFile =
                ViewBindings.findChildViewById<TextView>(dialogView, dialogMissingId)
            if (tvNumberImportFile != null) {
                dialogMissingId = R.id.tvTitleImportFile
                if (ViewBindings.findChildViewById<TextView>(dialogView, dialogMissingId) != null) {
                    importFileBinding =
                        SimpleTextItemBinding(dialogView as ConstraintLayout, tvNumberImportFile)
                }
            }
        }
        val loadImageDialogBinding = importFileBinding
            ?: throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(dialogMissingId)
            )

        // The dialog is shown before the load job starts, so it covers the whole loading period.
        loadImageDialog.setView(loadImageDialogBinding.root)
        loadImageDialog.show()

        // If this extra is absent, the toolbar title is not set, no job starts and isSigning keeps
        // its current value.
        val selectedFiles =
            intent.getParcelableExtra<PdfFileSelect>("extra_file_selection")
        if (selectedFiles != null) {
            supportActionBar?.title = selectedFiles.pdfFile.pdfName
            // isSigning is set before launching, so the save menu item cannot open its dialog
            // while pages are still loading.
            viewModel.isSigning = true
            // The load runs on Dispatchers.IO, off the main thread. The job is stored so that back
            // navigation and onDestroy can cancel it.
            viewModel.job = viewModel.viewModelScope.launch(Dispatchers.IO) {
                LoadFilesCoroutine(this@PagePreviewActivity, viewModel, selectedFiles)
            }
        }

        // Updates the loading dialog's counter text whenever imageValidity changes.
        viewModel.imageValidity.observe(
            this,
            Observer(ProgressTextUpdater(this, loadImageDialogBinding))
        )
        // The loading dialog cannot be dismissed by tapping outside it; key presses go to
        // LoadingDialogKeyListener instead.
        loadImageDialog.setCanceledOnTouchOutside(false)
        loadImageDialog.setOnKeyListener(LoadingDialogKeyListener(this))

        binding.fabPageSignature.setOnClickListener(
            FileActionClickListener(
                binding,
                2,
                this
            )
        )
        binding.ctrProgressView.closeProgressImage.setOnClickListener(
            ToolActionClickListener(
                3,
                binding.ctrProgressView
            )
        )
        binding.ctrProgressView.cancelProgressButton.setOnClickListener(
            ProgressActionClickListener(
                3, binding.ctrProgressView
            )
        )

        // These observers are attached after the load job has started. LiveData delivers the
        // latest value when an observer becomes active, so values posted before this point are not
        // lost. Using the activity as lifecycle owner removes the observers when it is destroyed.
        viewModel.apply {
            imageSelection.observe(
                this@PagePreviewActivity,
                Observer(PageListUpdater(this@PagePreviewActivity))
            )
            message.observe(
                this@PagePreviewActivity,
                Observer(SigningStateUpdater(this@PagePreviewActivity))
            )
            progress.observe(
                this@PagePreviewActivity,
                Observer(ProgressStateUpdater(this@PagePreviewActivity))
            )
            done.observe(
                this@PagePreviewActivity,
                Observer(DoneStateUpdater(this@PagePreviewActivity))
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_page_preview, menu)
        // Returns the superclass result, so the menu is shown only when that result is true.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The job is cancelled here only when the activity is being recreated for a configuration
        // change and it was started with a file selection.
        if (isChangingConfigurations && intent.hasExtra("extra_file_selection")) {
            viewModel.job.cancel()
        }
        // This scope is not tied to the activity's lifecycle, so the cleanup keeps running after
        // onDestroy returns.
        CoroutineScope(Dispatchers.IO).launch {
            ClearCacheCoroutine(this@PagePreviewActivity, null).h(Unit)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the save item, the result comes from super whether or not the dialog opened. While
        // isSigning is true, the tap does nothing visible.
        return if (item.itemId == R.id.item_save) {
            if (!viewModel.isSigning) {
                val saveSignatureDialog = AlertDialog.Builder(
                    this,
                    R.style.FileInfoDialogRoundedCorner
                ).create()
                val saveSignatureDialogBinding =
                    SaveSignatureDialogBinding.inflate(LayoutInflater.from(this))
                saveSignatureDialog.setView(saveSignatureDialogBinding.root)
                saveSignatureDialog.show()
                // The OK button gets both the dialog and the activity, so it can act on the screen
                // as well as close the dialog.
                saveSignatureDialogBinding.okayButton.setOnClickListener(
                    SaveSignatureClickListener(
                        saveSignatureDialog, this
                    )
                )
                saveSignatureDialogBinding.cancelButton.setOnClickListener(
                    DismissDialogClickListener(
                        saveSignatureDialog,
                        2
                    )
                )
            }
            super.onOptionsItemSelected(item)
        } else {
            showAd(this)
            true
        }
    }

    /**
     * All four constants equal 0.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_RESULT_CODE = 0
        const val INITIAL_STATE = 0
        const val classInit = 0
    }
}
