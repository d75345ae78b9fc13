/*
 * Hosts a screen that shows picked PDF files in a three-column grid and merges them into one file.
 * Files arrive through the launch intent in onCreate or later through onNewIntent, and are kept in
 * the view model's files list; view-model streams then push list, progress, toast and result
 * updates back through observer objects built around this activity. Selection changes arrive
 * through onSelectionCountChanged, which runs a contextual action mode titled with the count;
 * deleting, merging or closing that mode resets it. Merging hides the merge button, shows the
 * progress panel and runs on the IO dispatcher, and back closes that panel instead of leaving.
 */
package com.valledex.pdfreader.ui.component.pdftool.norrevo

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import e.j_2
import app.norrevo.PdfFilesDeleteScanListener
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

import com.zenlavo.pdfviewer.freepdfreader.R

import app.norrevo.OrganizeActionModeCallback
import app.norrevo.SelectionActionListener
import app.norrevo.PdfMergeAdapter
import app.norrevo.ShowToastAction
import app.norrevo.LoadingVisibilityUpdater
import app.norrevo.PdfListUpdater
import app.norrevo.ProgressUpdater
import app.norrevo.ProgressTextUpdater
import app.norrevo.MergeDoneUpdater
import app.norrevo.ScrollToPositionAction
import app.norrevo.ProgressInitializer
import app.norrevo.ItemMoveCallback
import app.norrevo.TaskCallbackHandler
import app.norrevo.NorreVoPdfViewModel as NorreVoViewModel

import app.pdf.model.PdfFileSelect

import app.ui.binding.BannerBinding
import app.ui.binding.ScreenContentBinding
import app.ui.binding.DownloadProgressDialogBinding

import app.ads.BannerAdLoader
import ads.showAd
import ads.showAdThenOpen

class NorreVoPdfActivity : j_2(), SelectionActionListener {

    /**
     * Obtained through viewModels(), so the files list, counters and jobs survive configuration
     * changes of this activity.
     */
    val viewModel: NorreVoViewModel by viewModels()
    /**
     * Built once and reused for every action mode started in onSelectionCountChanged.
     */
    private val actionModeCallback = OrganizeActionModeCallback(this)
    /**
     * Null whenever no selection action mode is showing; each path that ends the mode also sets it
     * back to null, so the next selection starts a new one.
     */
    private var actionMode: ActionMode? = null
    lateinit var binding: ScreenContentBinding
    lateinit var adapter: PdfMergeAdapter
    // Drag state of the grid; the list it reorders is the merge order.
    val deleteScanListener by lazy { PdfFilesDeleteScanListener(viewModel.files, adapter) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_organize_merge_pdf, null, false)
        // Returns Nothing, so each elvis below yields a non-null view or throws a
        // NullPointerException that names the missing resource.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        val bannerAd = ViewBindings.findChildViewById<View>(view, R.id.bannerAd)
            ?: missingView(R.id.bannerAd)
        BannerBinding.bind(bannerAd)
        val fabMerge = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fabMerge)
            ?: missingView(R.id.fabMerge)
        val imgTapClose = ViewBindings.findChildViewById<ImageView>(view, R.id.imgTapClose)
            ?: missingView(R.id.imgTapClose)
        val llTapMore = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTapMore)
            ?: missingView(R.id.llTapMore)
        val progressMergePdf = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressMergePdf)
            ?: missingView(R.id.progressMergePdf)
        val progressWorkingView = ViewBindings.findChildViewById<View>(view, R.id.progressWorking)
            ?: missingView(R.id.progressWorking)
        val progressWorking = DownloadProgressDialogBinding.bind(progressWorkingView)
        val rcvOrganizeFiles = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvOrganizeFiles)
            ?: missingView(R.id.rcvOrganizeFiles)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        binding = ScreenContentBinding(
            view as RelativeLayout,
            fabMerge,
            imgTapClose,
            llTapMore,
            progressMergePdf,
            progressWorking,
            rcvOrganizeFiles,
            toolbar
        )
        setContentView(binding.root)
        BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, null)
        // Seeding runs only while isDestroyed is false; onDestroy sets it to true and onPause sets
        // it back to false.
        if (!viewModel.isDestroyed) {
            val files = intent.getParcelableArrayListExtra<PdfFileSelect>("extra_list_file")
            if (files != null) {
                val model = viewModel
                for (item in files) {
                    // Incoming items start unselected, and each gets the next id, so with
                    // lastFileId 5 and three files the ids become 6, 7 and 8.
                    item.isSelected = false
                    model.lastFileId += 1L
                    item.pdfFile.pdfId = model.lastFileId
                    model.files.add(item)
                }
                model.fileList.k(model.files)
                model.isEmptyList.k(false)
                // Loading runs on the IO dispatcher in viewModelScope, so it is cancelled with the
                // view model rather than with this activity.
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.loadMergeFiles(this@NorreVoPdfActivity)
                }
            }
        }

        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.fabMerge.setOnClickListener {
            // The merge button passes an empty name; renameFile and mergeFiles route a chosen name
            // into the same startMerge path.
            startMerge(fileName = "")
        }

        val files = ArrayList<PdfFileSelect>()
        // The adapter is created here with its own empty list, after the view model has already
        // been seeded above.
        adapter = PdfMergeAdapter(this, files)
        (binding.recyclerView as RecyclerView).apply {
            this.adapter = this@NorreVoPdfActivity.adapter
            // Three columns, so position 4 sits in the second row, second column.
            layoutManager = GridLayoutManager(context, 3)
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        val itemMoveCallback = ItemMoveCallback(this)
        val itemTouchHelper = ItemTouchHelper(itemMoveCallback)
        // Touch moves on grid items are handled by ItemMoveCallback, which receives this activity.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView as RecyclerView)
        binding.imageView.setOnClickListener {
            startActivity(Intent(this, SelectFileActivity::class.java).apply {
                putExtra("tool_type", 0)
            })
        }

        // Each stream is observed with this activity as lifecycle owner, so updates are delivered
        // only while the activity is active and stop once it is destroyed.
        with(viewModel) {
            toastEvents.observe(this@NorreVoPdfActivity, ShowToastAction(
                this@NorreVoPdfActivity
            )
            )

            loadingVisibility.observe(this@NorreVoPdfActivity, LoadingVisibilityUpdater(
                this@NorreVoPdfActivity
            ))
            pdfListState.observe(this@NorreVoPdfActivity, PdfListUpdater(
                this@NorreVoPdfActivity
            ))
            progressValue.observe(this@NorreVoPdfActivity, ProgressUpdater(
                this@NorreVoPdfActivity
            ))
            progressText.observe(this@NorreVoPdfActivity, ProgressTextUpdater(
                this@NorreVoPdfActivity
            ))
            mergeDone.observe(this@NorreVoPdfActivity, MergeDoneUpdater(
                this@NorreVoPdfActivity
            ))
            taskResult.observe(this@NorreVoPdfActivity, TaskCallbackHandler(
                0, this@NorreVoPdfActivity
            ))
            scrollTarget.observe(this@NorreVoPdfActivity, ScrollToPositionAction(
                this@NorreVoPdfActivity
            ))
            mergeError.observe(this@NorreVoPdfActivity, ProgressInitializer(
                this@NorreVoPdfActivity
            ))
        }

    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Android 13 (TIRAMISU) and newer use the typed overload; older versions use the untyped
        // one. Either way, new files go to addFiles, not the seeding loop in onCreate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra<PdfFileSelect>("extra_list_file")?.let { files ->
                viewModel.addFiles(this, files)
            }
        } else {
            intent?.getParcelableArrayListExtra("extra_list_file", PdfFileSelect::class.java)?.let { files ->
                viewModel.addFiles(this, files)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_activity_organize_pages, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the file picker with tool_type 0 and no transition animation, behind an ad; this
        // branch then falls through to the superclass result.
        if (item.itemId == R.id.action_add_file) {
            val intent = Intent(this, SelectFileActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("tool_type", 0)
            overridePendingTransition(0, 0)
            showAdThenOpen(this, intent)
        } else if (item.itemId == android.R.id.home) {
            // Home returns true here after showing an ad, so the superclass does not handle it.
            showAd(this)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        viewModel.isDestroyed = true
        super.onDestroy()
    }

    override fun onPause() {
        viewModel.isDestroyed = false
        super.onPause()
    }

    fun renameFile(name: String) = startMerge(name)

    fun mergeFiles(name: String) = startMerge(name)

    fun startMerge(fileName: String) {
        // Any open selection mode is ended first, so the merge runs with no contextual bar
        // showing.
        actionMode?.c()
        actionMode = null
        binding.fabMerge.visibility = View.GONE
        binding.progressWorking.apply {
            currentActionText.text = getString(R.string.merging)
            contentLayout.visibility = View.VISIBLE
            // The bar starts indeterminate at "0%"; success image, open button and saved path stay
            // hidden until later updates.
            downloadProgress.isIndeterminate = true
            downloadProgress.visibility = View.VISIBLE
            downloadPercentText.visibility = View.VISIBLE

            successImage.visibility = View.GONE

            downloadPercentText.text = "0%"
            openPdfButton.visibility = View.GONE
            savedPdfPathText.visibility = View.GONE
            val model = viewModel
            // The job is kept in model.mergeJob so cancelMerge, wired to the cancel button below,
            // can reach the running merge.
            model.mergeJob = model.viewModelScope.launch(Dispatchers.IO) {
                model.mergePdfFiles(
                    fileName,
                    this@NorreVoPdfActivity
                )
            }

            cancelProgressButton.setOnClickListener {
                viewModel.cancelMerge(this)
            }
        }
    }

    override fun onBackPressed() {
        with(binding.progressWorking) {
            // While the progress panel is visible, back closes it, clears the selection, shows the
            // merge button again and calls restoreMode instead of leaving the screen.
            if (contentLayout.visibility == View.VISIBLE) {
                viewModel.clearSelection()
                cancelProgressButton.visibility = View.GONE
                contentLayout.visibility = View.GONE
                binding.fabMerge.visibility = View.VISIBLE
                openPdfButton.visibility = View.GONE
                viewModel.restoreMode(this@NorreVoPdfActivity)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Finishes with no exit animation and reports the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        overridePendingTransition(0, 0)
        return true
    }

    override fun onSelectionCountChanged(position: Int) {
        // While isBusy is set, another list change is in progress and this call is ignored.
        if (viewModel.isBusy) return
        val model = viewModel
        // An out-of-range position skips the toggle but still refreshes the action mode from the
        // current count.
        if (position >= 0 && position < model.files.size) {
            model.isBusy = true
            // Replace the item with a copy whose selection is toggled
            val item = model.files[position].copy()
            item.isSelected = !model.files[position].isSelected
            if (item.isSelected) {
                model.selectedCount++
            } else {
                model.selectedCount--
            }
            model.files[position] = item
            model.fileList.j(model.files)
            model.isBusy = false
        }
        val count = viewModel.selectedCount
        // A count of zero or less ends the mode; otherwise it is started once and retitled on each
        // change, for example "3 " followed by the R.string.selected text.
        if (count <= 0) {
            actionMode?.c()
            actionMode = null
        } else {
            if (actionMode == null) {
                actionMode =
                    delegate.startSupportActionMode(actionModeCallback)
            }
            actionMode?.o(
                "$count ${this.getString(R.string.selected)}"
            )
            actionMode?.i()
        }
    }

    override fun onDeleteSelected() {
        // Same isBusy guard as selection toggling, so a delete does not overlap a toggle.
        if (viewModel.isBusy) return
        val model = viewModel
        if (!model.isBusy) {
            model.isBusy = true
            // The count resets to zero because every selected item is dropped below.
            model.selectedCount = 0
            val list = ArrayList<PdfFileSelect>()
            list.addAll(model.files)
            model.files.clear()
            // Keep only the items that are not selected
            for (i in 0 until list.size) {
                if (!list[i].isSelected) {
                    model.files.add(list[i].copy())
                }
            }
            model.fileCount = model.files.size
            model.fileList.k(model.files)
            model.isBusy = false
        }
        actionMode?.c()
        actionMode = null
    }

    override fun onActionModeDestroyed() {
        // Runs when the contextual bar is closed by any path, clearing selection state and
        // dropping the mode reference so the next selection opens a new bar.
        viewModel.clearSelection()
        actionMode = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
        const val INITIAL_STATE = 0
        const val DEFAULT_REQUEST_CODE = 0
        @JvmField var classInit = 0
    }
}
