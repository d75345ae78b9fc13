/*
 * Shows a list of PDF files for the user to pick one or several, then runs a PDF job on the choice
 * (compress, add or remove a password, extract images, split) and shows its progress in an
 * overlay. onCreate builds the view binding by hand and subscribes to many FileListViewModel
 * LiveData streams. The view model drives the screen by posting to those streams, and the activity
 * answers by rebuilding the adapter, toggling views, opening a tool screen or starting a job.
 * Selection state lives in the view model (files, originalFiles, doneCount, pendingFile) and is
 * shared by the tap handlers and the contextual action mode. Each start method resets the overlay,
 * launches the view model's work on the IO dispatcher, then wires the cancel button to a
 * confirmation dialog.
 */
package com.valledex.pdfreader.ui.component.pdftool.selectfile

import ads.BannerAdManager
import ads.InterstitialAdManager
import ads.showAdThenStart
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import e.j_2
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valledex.pdfreader.ui.component.customviews.MaterialSearchView
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.gms.internal.ads.p9_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.BannerAdBinding
import app.ui.binding.DownloadProgressDialogBinding
import app.ui.binding.SelectFileActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pdf.model.PdfFileSelect
import app.norrevo.SelectionActionListener
import app.selectfile.FileListViewModel
import app.selectfile.SelectionActionModeCallback
import app.selectfile.SortBottomSheetFragment as ShowSortBottomSheet
import app.util.PrefsManager
import utils.getFileNameWithoutExtension
import java.io.File
import com.valledex.pdfreader.ui.component.pdftool.btnCancel
import com.valledex.pdfreader.ui.component.pdftool.btnDone
import com.valledex.pdfreader.ui.component.pdftool.btnShare
import com.valledex.pdfreader.ui.component.pdftool.layoutProgress
import com.valledex.pdfreader.ui.component.pdftool.progressBar
import com.valledex.pdfreader.ui.component.pdftool.tvFileSize
import com.valledex.pdfreader.ui.component.pdftool.tvMessage
import com.valledex.pdfreader.ui.component.pdftool.tvPercent
import com.valledex.pdfreader.ui.component.pdftool.tvTitle

/**
 * Receives search text and search-close events from MaterialSearchView, row taps from
 * PdfFileAdapter, and action-mode events through SelectionActionListener, so every user input on
 * this screen ends up in one of the overrides below.
 */
class SelectFileActivity : j_2(),
    MaterialSearchView.QueryTextListener,
    MaterialSearchView.SearchCloseListener,
    PdfFileAdapter.ItemClickListener,
    SelectionActionListener {

    /**
     * Assigned in onCreate before any observer is registered, so observers and handlers can use it
     * without a null check.
     */
    lateinit var binding: SelectFileActivityBinding
    /**
     * Replaced with a new instance on every filesLiveData emission rather than being updated in
     * place.
     */
    lateinit var adapter: PdfFileAdapter
    /**
     * Non-null only while the contextual selection bar is shown; onSelectionCountChanged starts
     * one only when this is null, and onActionModeDestroyed sets it back to null.
     */
    var actionMode: ActionMode? = null

    val viewModel: FileListViewModel by viewModels()
    /**
     * Built with this activity as its listener, so the action mode's destroy and delete events
     * come back to onActionModeDestroyed and onDeleteSelected.
     */
    val selectionCallback = SelectionActionModeCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and only attached by setContentView after every required child
        // has been found.
        val view = layoutInflater.inflate(R.layout.activity_select_file, null, false)

        // Fails the same way as the generated view binding when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every lookup ends in missingView, so a missing child stops onCreate with a message
        // naming its resource, and the binding constructor never receives a null.
        val bannerAds = ViewBindings.findChildViewById<View>(view, R.id.bannerAds) ?: missingView(R.id.bannerAds)
        // The returned banner binding is not kept.
        BannerAdBinding.bind(bannerAds)
        val lnNoSearchResult = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnNoSearchResult)
            ?: missingView(R.id.lnNoSearchResult)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: missingView(R.id.progressBar)
        val progressWorkingView = ViewBindings.findChildViewById<View>(view, R.id.progressWorking)
            ?: missingView(R.id.progressWorking)
        // The progress overlay's own binding; all start methods and result observers work through
        // its children.
        val progressWorking = DownloadProgressDialogBinding.bind(progressWorkingView)
        val rcvSelectFile = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvSelectFile)
            ?: missingView(R.id.rcvSelectFile)
        val searchBarPdf = ViewBindings.findChildViewById<MaterialSearchView>(view, R.id.searchBarPdf)
            ?: missingView(R.id.searchBarPdf)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        // Arguments are positional, so their order must match the binding constructor's parameter
        // order.
        binding = SelectFileActivityBinding(
            view as ConstraintLayout,
            lnNoSearchResult,
            progressBar,
            progressWorking,
            rcvSelectFile,
            searchBarPdf,
            toolbar
        )
        setContentView(view)

        // The tool type from the launching intent, or -1 when the extra is absent;
        // openToolActivity later forwards it unchanged to the chosen tool screen.
        viewModel.requestCode = intent.getIntExtra("tool_type", -1)
        // Only an explicit tool_type of 0 turns on isAllSelected; an absent extra gives -1, which
        // leaves the flag as the view model has it.
        if (viewModel.requestCode == NO_REQUEST) {
            viewModel.isAllSelected = true
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.select_a_file)
        // Each change of the search text reaches onQueryTextChanged.
        binding.searchBarPdf.setOnQueryTextListener(this)

        viewModel.loadingLiveData.observe(this) { isLoading -> setProgressVisible(isLoading) }
        // The adapter gets a copy of the posted list, so later edits to viewModel.files do not
        // show until the next post rebuilds the adapter; grid mode and the all-selected flag are
        // read again on each rebuild.
        viewModel.filesLiveData.observe(this) { items ->
            adapter = PdfFileAdapter(ArrayList(items), this, viewModel.isGridViewEnabled, viewModel.isAllSelected)
            binding.rcvSelectFile.adapter = adapter
        }
        // The emitted value is ignored; each emission re-reads isGridViewEnabled and installs a
        // new layout manager, two columns for grid and a single column otherwise.
        viewModel.selectionLiveData.observe(this) {
            binding.rcvSelectFile.layoutManager =
                if (viewModel.isGridViewEnabled) GridLayoutManager(this, 2) else LinearLayoutManager(this)
        }
        viewModel.messageLiveData.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        // The emitted value is ignored; the empty-result view is shown exactly when
        // viewModel.files is empty at that moment.
        viewModel.emptyResultLiveData.observe(this) {
            binding.lnNoSearchResult.visibility =
                if (viewModel.files.isEmpty()) View.VISIBLE else View.GONE
        }
        // Job requests posted by the view model are routed to the matching start method, which
        // opens the overlay and launches the work.
        viewModel.compressRequestLiveData.observe(this) { quality -> startCompression(quality) }
        // The triple carries the file, the output path and the password, in that order.
        viewModel.createPasswordLiveData.observe(this) { request ->
            startPasswordCreation(request.first, request.second, request.third)
        }
        viewModel.removePasswordLiveData.observe(this) { request ->
            startPasswordRemoval(request.first, request.second)
        }
        viewModel.extractRequestLiveData.observe(this) { quality -> startExtraction(quality) }
        viewModel.splitRequestLiveData.observe(this) { request -> startSplit(request.first, request.second) }
        // These progress observers only update the overlay's bar and texts; they do not change
        // which overlay views are visible.
        viewModel.progressMaxLiveData.observe(this) { max ->
            binding.progressWorking.progressBar.max = max
        }
        viewModel.progressLiveData.observe(this) { currentProgress ->
            binding.progressWorking.progressBar.progress = currentProgress
        }
        // The posted value is a bare number; the percent sign is added here.
        viewModel.progressTextLiveData.observe(this) { progressPercent ->
            binding.progressWorking.tvPercent.text = "$progressPercent%"
        }
        viewModel.statusTextLiveData.observe(this) { status ->
            binding.progressWorking.tvMessage.text = status
        }
        viewModel.compressedSizeLiveData.observe(this) { size ->
            binding.progressWorking.tvFileSize.text = size
        }
        // Turns the overlay from its running state into its finished state: the bar, percent text
        // and cancel button hide, and the size text, share and done buttons appear.
        viewModel.resultLiveData.observe(this) { message ->
            with(binding.progressWorking) {
                progressBar.visibility = View.GONE
                tvPercent.visibility = View.GONE
                btnCancel.visibility = View.GONE
                tvFileSize.visibility = View.VISIBLE
                btnShare.visibility = View.VISIBLE
                btnDone.visibility = View.VISIBLE
                tvMessage.text = message
            }
        }
        // In this class btnDone gets its click listener only here, once the view model signals
        // completion; the listener hides the overlay.
        viewModel.doneLiveData.observe(this) {
            binding.progressWorking.btnDone.setOnClickListener {
                binding.progressWorking.layoutProgress.visibility = View.GONE
            }
        }
        viewModel.finishLiveData.observe(this) { finish() }
        // The pair holds the file selection and the Activity class to open for it.
        viewModel.toolSelectionLiveData.observe(this) { selection ->
            openToolActivity(viewModel.requestCode, selection.first, selection.second)
        }
        // Asks for text in a plain dialog; OK passes the typed text with the file to
        // startPasswordRemoval, and cancel only closes the dialog.
        viewModel.passwordRequestLiveData.observe(this) { fileSelection ->
            val editText = EditText(this)
            val dialog = AlertDialog.Builder(this)
                .setView(editText)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    startPasswordRemoval(fileSelection, editText.text.toString())
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            dialog.show()
            // Runs after show() so that the dialog has a window whose soft input mode can be set.
            showKeyboardOnFocus(editText, dialog)
        }
        viewModel.closeSearchLiveData.observe(this) { binding.searchBarPdf.clearSearch() }

        // Skipped when isSearching is true. On a recreation that keeps the view model, such as a
        // rotation, onPause clears the flag and then onDestroy sets it, so the new onCreate does
        // not reload the list.
        if (!viewModel.isSearching) {
            // Tool type 999 lists the folder given in extra_path on the IO dispatcher; if that
            // extra is missing, nothing is loaded.
            if (intent.getIntExtra("tool_type", -1) == 999) {
                intent.getStringExtra("extra_path")?.let { path ->
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadFilesOfDirectory(path)
                    }
                }
            } else {
                // Any other tool type loads the file list with the file that arrived in the
                // intent, which may be null.
                val fileSelection = intent.getParcelableExtra<PdfFileSelect>("extra_file_selection")
                // Remembered so that onSelectionCountChanged will not toggle this file and
                // onActionModeDestroyed counts it as one selected file.
                viewModel.pendingFile = fileSelection
                viewModel.viewModelScope.launch {
                    viewModel.loadFiles(this@SelectFileActivity, fileSelection)
                }
            }
        }

        // Set once at startup, like the grid and list menu items do after changing the layout
        // preference.
        viewModel.selectionData.value = false
        BannerAdManager.showBanner(this)
    }

    /**
     * Passes the tool type and chosen file to the given Activity class, using the same extra keys
     * this screen reads in onCreate, so a tool screen receives them in the same form.
     */
    private fun openToolActivity(
        requestCode: Int,
        fileSelection: PdfFileSelect,
        activity: Class<*>
    ) {
        val intent = Intent(this, activity).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            putExtra("tool_type", requestCode)
            putExtra("extra_file_selection", fileSelection)
        }
        // Together with FLAG_ACTIVITY_NO_ANIMATION, this turns off the transition; the actual
        // start is handed to showAdThenStart.
        overridePendingTransition(0, 0)
        showAdThenStart(this, intent)
    }

    fun requestInputFocus(editText: EditText, dialog: AlertDialog) = showKeyboardOnFocus(editText, dialog)

    /** The name and password dialog's result: the protected copy is written here. */
    fun createPassword(file: PdfFileSelect, name: String, password: String) = startPasswordCreation(file, name, password)

    /**
     * Takes the same path as createPassword: the name is used as the output path for the protected
     * copy.
     */
    fun setFileName(file: PdfFileSelect, name: String, password: String) = startPasswordCreation(file, name, password)

    /** The name dialog of the remove-password tool: writes the open copy as name. */
    fun renameFile(file: PdfFileSelect, name: String) = startPasswordRemoval(file, name)

    // The older glue's names for the jobs of this screen.
    fun splitFile(fromPage: Int, toPage: Int) = startSplit(fromPage, toPage)

    /**
     * Runs the image extraction at the given quality, opening the progress overlay first.
     */
    fun extractImages(quality: Int) = startExtraction(quality)

    /**
     * true shows the list's spinner, and while it is visible onItemClick and
     * onSelectionCountChanged ignore taps.
     */
    fun onStatusChanged(isLoading: Boolean) = setProgressVisible(isLoading)

    // Set by the unlock dialog's cancel (setUnlocking(false)).
    var isUnlocking = false

    /**
     * The focus listener is installed before requestFocus so that the focus change it waits for is
     * the one requestFocus causes; on focus it asks the dialog window to keep the keyboard shown.
     */
    fun showKeyboardOnFocus(editText: EditText, dialog: AlertDialog) {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
        editText.requestFocus()
    }

    /**
     * Undoes the search menu item: the search bar hides and the toolbar, left INVISIBLE there, is
     * shown again.
     */
    override fun onSearchClosed() {
        binding.searchBarPdf.visibility = View.GONE
        binding.toolbar.visibility = View.VISIBLE
    }

    /**
     * Toggles the selection of the row at position and keeps the action mode in step with
     * doneCount. Nothing happens while the list spinner is visible. Files over the size limit only
     * post a message. The file that came with the intent is never toggled.
     */
    override fun onSelectionCountChanged(position: Int) {
        if (binding.progressBar.visibility == View.GONE) {
            val viewModel = viewModel
            if (position >= 0 && position < viewModel.files.size) {
                // Files above about 300 MB cannot be selected
                if (viewModel.files[position].pdfFile.pdfLength > 3.0E8) {
                    viewModel.messageData.postValue(viewModel.appContext.getString(R.string.file_is_too_large))
                } else {
                    val path = viewModel.files[position].pdfFile.pdfPath
                    if (path != viewModel.pendingFile?.pdfFile?.pdfPath) {
                        // A copy is changed and stored instead of the existing object, so an
                        // object that originalFiles or the current adapter may still hold keeps
                        // its old selection state, and onActionModeDestroyed can restore from
                        // originalFiles.
                        val fileSelect = viewModel.files[position].copy()
                        fileSelect.isSelected = !fileSelect.isSelected
                        viewModel.files[position] = fileSelect
                        if (fileSelect.isSelected) {
                            viewModel.doneCount++
                        } else {
                            viewModel.doneCount--
                        }
                        // Posting the list triggers filesLiveData, which rebuilds the adapter with
                        // the new selection marks.
                        viewModel.filesData.postValue(viewModel.files)
                    }
                }
            }
            // The count check runs even when the tap was out of range or too large. Example:
            // doneCount going from 0 to 1 starts the action mode and titles it "1 selected"; going
            // back to 0 finishes the mode.
            if (actionMode == null && viewModel.doneCount != 0) {
                actionMode = delegate.startSupportActionMode(selectionCallback)
            } else if (viewModel.doneCount == 0) {
                // Returns early, so the title line below is not reached once the count drops to
                // zero.
                return actionMode?.finish() ?: Unit
            }
            actionMode?.title = "${viewModel.doneCount} ${getString(R.string.selected)}"
        }
    }

    /**
     * Opens one file. Out-of-range positions are ignored, and taps are ignored while the spinner
     * is up. The coroutine is stored in openJob so that onActionModeDestroyed can cancel it, and
     * isOpenCanceled is cleared first so that an earlier cancellation does not carry over.
     */
    override fun onItemClick(position: Int) {
        if (binding.progressBar.visibility == View.GONE) {
            val viewModel = viewModel
            if (position >= 0 && position < viewModel.files.size) {
                if (viewModel.files[position].pdfFile.pdfLength <= 3.0E8) {
                    viewModel.loadingData.value = true
                    viewModel.isOpenCanceled = false
                    viewModel.openJob = viewModel.viewModelScope.launch {
                        viewModel.openFile(position)
                    }
                } else {
                    // value is set directly rather than posted because this runs on the main
                    // thread.
                    viewModel.messageData.value = getString(R.string.file_is_too_large)
                }
            }
        }
    }

    /**
     * Returns true at once, but the activity finishes only when the full-screen ad callback runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        InterstitialAdManager.showFullScreenAd(this) {
            finish()
            overridePendingTransition(0, 0)
        }
        return true
    }

    /**
     * Each text change launches its own filtering coroutine on the IO dispatcher; earlier ones are
     * not cancelled here.
     */
    override fun onQueryTextChanged(query: String) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.filterFiles(query)
        }
    }

    /**
     * Ends a multi-selection. When anything was selected, the count resets to 0, or to 1 if a file
     * came with the intent, and the list is restored from originalFiles. The check, load and open
     * jobs are then cancelled. isCancelled is cleared so that onDeleteSelected can run again, and
     * an open search bar is closed.
     */
    override fun onActionModeDestroyed() {
        val viewModel = viewModel
        if (viewModel.doneCount != 0) {
            viewModel.doneCount = 0
            if (viewModel.pendingFile != null) {
                viewModel.doneCount = 1
            }
            viewModel.files.clear()
            viewModel.files.addAll(viewModel.originalFiles)
            viewModel.filesData.postValue(viewModel.files)
        }
        viewModel.checkJob.cancel()
        viewModel.isCancelled = false
        viewModel.loadJob.cancel()
        viewModel.openJob.cancel()
        actionMode = null
        if (binding.searchBarPdf.binding.llSearch.visibility == View.VISIBLE) {
            binding.searchBarPdf.clearSearch()
        }
    }

    /**
     * Controls only the list spinner, whose visibility also gates taps in onItemClick and
     * onSelectionCountChanged.
     */
    fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = when (visible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * isCancelled acts as a guard: repeated presses launch only one checkFiles job until
     * onActionModeDestroyed clears it. The spinner shown first also blocks list taps while the
     * check runs.
     */
    override fun onDeleteSelected() {
        if (!viewModel.isCancelled) {
            setProgressVisible(true)
            viewModel.isCancelled = true
            if (viewModel.isProcessing && viewModel.selectedNames.isEmpty()) { // reload file selection
                viewModel.lastSelectedFile?.let { viewModel.publishResult(it) }
            }
            // The job is stored in checkJob so that onActionModeDestroyed can cancel it.
            viewModel.checkJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.checkFiles()
            }
        }
    }

    /**
     * Hides the keyboard and drops search focus when a touch lands outside the focused EditText,
     * then always passes the event on. x and y are the touch point in the parent's coordinates:
     * rawX, minus the view's screen left, plus view.left. Example: view at screen x 100 with left
     * 16 and a touch at rawX 50 gives x = -34, below 0, so the keyboard hides. Horizontally, only
     * touches left of the parent or past the screen width count as outside.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null && view is EditText) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = ev.rawX + view.left - location[0]
            val y = ev.rawY + view.top - location[1]
            if (x < 0.0f || x > resources.displayMetrics.widthPixels || y < view.top || y > view.bottom) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
                binding.searchBarPdf.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Back closes, in this order, an open search bar, then a visible progress overlay, and only
     * then the screen, with no animation. Hiding the overlay does not cancel the running job.
     */
    override fun onBackPressed() {
        if (binding.searchBarPdf.binding.llSearch.visibility == View.VISIBLE) {
            binding.searchBarPdf.clearSearch()
        } else if (binding.progressWorking.layoutProgress.visibility == View.VISIBLE) {
            binding.progressWorking.layoutProgress.visibility = View.GONE
        } else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_starred_pdf_nemu, menu)
        val menuListView = menu.findItem(R.id.itemListView)
        val menuGridView = menu.findItem(R.id.itemGridView)

        viewModel.selectionLiveData.observe(this) { isEnable ->
            if (isEnable) {
                menuListView.isVisible = false
                menuGridView.isVisible = false
            } else {
                menuListView.isVisible = false
                menuGridView.isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Set before the super call; with onPause clearing it first, a recreated activity sees true in
     * onCreate and skips reloading.
     */
    override fun onDestroy() {
        viewModel.isSearching = true
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Shows a new sort sheet using the tag of another freshly made instance.
            R.id.itemActionSort -> ShowSortBottomSheet().show(
                supportFragmentManager,
                ShowSortBottomSheet().bottomSheetTag
            )
            R.id.itemGridView -> {
                // Relies on onResume having filled PrefsManager.sharedPreferences; the !! throws
                // if it is still null. The selectionData update that follows requests a new layout
                // manager.
                p9_2.g(PrefsManager.sharedPreferences!!, "prefs_grid_view_enabled", true)
                viewModel.selectionData.value = false
            }
            R.id.itemListView -> {
                p9_2.g(PrefsManager.sharedPreferences!!, "prefs_grid_view_enabled", false)
                viewModel.selectionData.value = false
            }
            // Opens the search bar over the toolbar. The toolbar is made INVISIBLE rather than
            // GONE, so its space stays reserved. The text is cleared and focused, and the soft
            // keyboard is requested only when the configuration reports no hardware keys.
            R.id.itemSearchPdfBookmark -> {
                val searchView = binding.searchBarPdf
                searchView.binding.llSearch.setBackgroundResource(R.color.white_toolbar_main)
                searchView.binding.ivSearchBack.setImageResource(R.drawable.ic_action_search_back)
                searchView.binding.ivClear.setImageResource(R.drawable.ic_action_close)
                searchView.visibility = View.VISIBLE
                searchView.closeListener = this
                searchView.binding.edtSearchPdfText.setText("")
                val editText = searchView.binding.edtSearchPdfText
                editText.requestFocus()
                val hasNoKeyboard =
                    searchView.context?.resources?.configuration?.keyboard == Configuration.KEYBOARD_NOKEYS
                if (hasNoKeyboard) {
                    (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(editText, 0)
                }
                searchView.binding.llSearch.visibility = View.VISIBLE
                binding.toolbar.visibility = View.INVISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills PrefsManager.sharedPreferences on first resume if nothing else has, which the grid and
     * list menu items depend on.
     */
    override fun onResume() {
        super.onResume()
        if (PrefsManager.sharedPreferences == null) {
            PrefsManager.sharedPreferences = getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE)
        }
    }

    /**
     * Cleared before super; see onDestroy for how this pairs with isSearching there.
     */
    override fun onPause() {
        viewModel.isSearching = false
        super.onPause()
    }

    /**
     * Resets the overlay to a determinate bar sized by totalCount and records the source's
     * formatted size before launching compression. The output file is the source's name passed
     * through getFileNameWithoutExtension, followed by _Compressed.pdf, in PdfReader/Compress
     * under external storage. That folder is created before the job starts, and its mkdirs result
     * is not checked.
     */
    fun startCompression(quality: Int) {
        with(binding.progressWorking) {
            tvTitle.text = getString(R.string.compressing)
            layoutProgress.visibility = View.VISIBLE
            tvPercent.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
            tvFileSize.visibility = View.GONE
            btnDone.visibility = View.GONE
            btnShare.visibility = View.GONE
            tvMessage.text = ""

            progressBar.max = viewModel.totalCount
            progressBar.progress = 0
            tvPercent.text = "0%"

            // A null selection turns into the path text "null" through toString().
            val sourceFileInfo = File(viewModel.fileSelection?.pdfFile?.pdfPath.toString())
            val uncompressedFileLength = sourceFileInfo.length()
            viewModel.originalSize = Formatter.formatShortFileSize(this@SelectFileActivity, uncompressedFileLength)

            val outputFolderPath =
                "${Environment.getExternalStorageDirectory()}/PdfReader/Compress/"
            val compressFilePath = buildString {
                append(outputFolderPath)
                append(sourceFileInfo.name.getFileNameWithoutExtension())
                append("_Compressed.pdf")
            }
            val outputName = viewModel.fileSelection?.pdfFile?.pdfName.toString()
                .getFileNameWithoutExtension()
                .plus(".pdf")
            val outputFolder = File(outputFolderPath)
            if (!outputFolder.exists()) {
                outputFolder.mkdirs()
            }
            // Stored in compressJob, the same field the extraction and split jobs use, so starting
            // another job replaces this reference.
            viewModel.compressJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.compressFile(
                    quality,
                    compressFilePath,
                    this@SelectFileActivity,
                    uncompressedFileLength,
                    outputName,
                    outputFolderPath
                )
            }
            // canceled operation base on cancel status
            btnCancel.setOnClickListener {
                setProgressVisible(true)

                val cancelDialog = MaterialAlertDialogBuilder(this@SelectFileActivity)
                    .setIcon(R.drawable.icon_warning)
                    .setMessage(getString(R.string.would_you_like_to_quit))
                    .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                        viewModel.checkFiles(this@SelectFileActivity)
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                    }
                    .create()
                cancelDialog.show()
                cancelDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(R.color.red))
                cancelDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.blue))
            }
        }
    }

    /**
     * Runs password creation with an indeterminate bar and no percent text. Unlike compression,
     * the launched Job is not kept in any field.
     */
    fun startPasswordCreation(
        file: PdfFileSelect,
        outputPath: String,
        password: String
    ) {
        with(binding.progressWorking) {
            tvTitle.text = getString(R.string.creating_password)
            layoutProgress.visibility = View.VISIBLE
            tvPercent.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            progressBar.isIndeterminate = true
            btnCancel.visibility = View.VISIBLE
            tvFileSize.visibility = View.GONE
            btnDone.visibility = View.GONE
            btnShare.visibility = View.GONE
            tvMessage.text = ""

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.createPassword(outputPath, file, password, this@SelectFileActivity)
            }
            // canceled operation base on cancel status
            btnCancel.setOnClickListener {
                setProgressVisible(true)

                val cancelDialog = MaterialAlertDialogBuilder(this@SelectFileActivity)
                    .setIcon(R.drawable.icon_warning)
                    .setMessage(getString(R.string.would_you_like_to_quit))
                    .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                        viewModel.checkFiles(this@SelectFileActivity)
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                    }
                    .create()
                cancelDialog.show()
                cancelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        this@SelectFileActivity, R.color.red
                    )
                )
                cancelDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        this@SelectFileActivity, R.color.blue
                    )
                )
            }
        }
    }

    /**
     * Builds the image folder name from the PDF's name. Example: "scan.pdf" with separator "/" has
     * no separator (index -1), so folderName starts as "scan.pdf"; the dot at index 4 then trims
     * it to "scan", giving PdfReader/Pictures/scan/. The two lists are created empty and passed to
     * extractImages.
     */
    fun startExtraction(quality: Int) {
        with(binding.progressWorking) {
            tvTitle.text = getString(R.string.extracting)
            layoutProgress.visibility = View.VISIBLE
            tvPercent.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
            tvFileSize.visibility = View.GONE
            btnDone.visibility = View.GONE
            btnShare.visibility = View.GONE
            tvMessage.text = ""

            progressBar.max = viewModel.totalCount
            progressBar.progress = 0
            tvPercent.text = "0%"

            val imagePaths = ArrayList<String>()
            val imageNames = ArrayList<String>()
            val pdfName = viewModel.fileSelection?.pdfFile?.pdfName.toString()
            val separator = System.getProperty("file.separator")
            val separatorIndex = if (separator != null) pdfName.lastIndexOf(separator) else 0
            var folderName = if (separatorIndex != -1) pdfName.substring(separatorIndex + 1) else pdfName
            val dotIndex = pdfName.lastIndexOf(".")
            if (dotIndex != -1) {
                folderName = folderName.substring(0, dotIndex)
            }
            val outputFolderPath = "${Environment.getExternalStorageDirectory()}/PdfReader/Pictures/$folderName/"
            val outputFolder = File(outputFolderPath)
            if (!outputFolder.exists()) {
                outputFolder.mkdirs()
            }
            viewModel.compressJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.extractImages(
                    this@SelectFileActivity,
                    imagePaths,
                    imageNames,
                    outputFolderPath,
                    quality
                )
            }
            // canceled operation base on cancel status
            btnCancel.setOnClickListener {
                setProgressVisible(true)

                val cancelDialog = MaterialAlertDialogBuilder(this@SelectFileActivity)
                    .setIcon(R.drawable.icon_warning)
                    .setMessage(getString(R.string.would_you_like_to_quit))
                    .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                        viewModel.checkFiles(this@SelectFileActivity)
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                    }
                    .create()
                cancelDialog.show()
                cancelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        this@SelectFileActivity, R.color.red
                    )
                )
                cancelDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        this@SelectFileActivity, R.color.blue
                    )
                )
            }
        }
    }

    /**
     * Runs password removal with an indeterminate bar; the second argument is passed to
     * removePassword as its output path, and the launched Job is not kept.
     */
    fun startPasswordRemoval(file: PdfFileSelect, outputPath: String) {
        with(binding.progressWorking) {
            tvTitle.text = getString(R.string.removing_password)
            layoutProgress.visibility = View.VISIBLE
            tvPercent.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            progressBar.isIndeterminate = true
            btnCancel.visibility = View.VISIBLE
            tvFileSize.visibility = View.GONE
            btnDone.visibility = View.GONE
            btnShare.visibility = View.GONE
            tvMessage.text = ""

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.removePassword(outputPath, file, this@SelectFileActivity)
            }
            // canceled operation base on cancel status
            btnCancel.setOnClickListener {
                setProgressVisible(true)

                val cancelDialog = MaterialAlertDialogBuilder(this@SelectFileActivity)
                    .setIcon(R.drawable.icon_warning)
                    .setMessage(getString(R.string.would_you_like_to_quit))
                    .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                        viewModel.checkFiles(this@SelectFileActivity)
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                    }
                    .create()
                cancelDialog.show()
                cancelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        this@SelectFileActivity, R.color.red
                    )
                )
                cancelDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        this@SelectFileActivity, R.color.blue
                    )
                )
            }
        }
    }

    /**
     * Shows an indeterminate bar with "0%" text, then calls splitFiles with numberOfPages first
     * and quality second.
     */
    fun startSplit(quality: Int, numberOfPages: Int) {
        with(binding.progressWorking) {
            tvTitle.text = getString(R.string.splitting)
            layoutProgress.visibility = View.VISIBLE
            tvPercent.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
            tvFileSize.visibility = View.GONE
            btnDone.visibility = View.GONE
            btnShare.visibility = View.GONE
            tvMessage.text = ""

            progressBar.isIndeterminate = true
            tvPercent.text = "0%"
            // Split files
            viewModel.compressJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.splitFiles(numberOfPages, quality, this@SelectFileActivity)
            }
            // Canceled operation base on cancel status
            btnCancel.setOnClickListener {
                setProgressVisible(true)

                val cancelDialog = MaterialAlertDialogBuilder(this@SelectFileActivity)
                    .setIcon(R.drawable.icon_warning)
                    .setMessage(getString(R.string.would_you_like_to_quit))
                    .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                        viewModel.checkFiles(this@SelectFileActivity)
                    }
                    .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        setProgressVisible(false)
                        dialog.dismiss()
                    }
                    .create()
                cancelDialog.show()
                cancelDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        this@SelectFileActivity, R.color.red
                    )
                )
                cancelDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        this@SelectFileActivity, R.color.blue
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The tool_type value for which onCreate sets isAllSelected before the first adapter is
         * built.
         */
        const val NO_REQUEST = 0
        const val DEFAULT_VALUE = 0
        const val defaultValue = 0
        const val REQUEST_CODE = 0
        const val INITIAL_STATE = 0
        const val STATE = 0
        const val SELECTION_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_POSITION = 0
        const val DEFAULT_SELECTION = 0
        const val DEFAULT_REQUEST_CODE = 0
        const val DEFAULT_STATE = 0
        @JvmField val `$stable` = 0
        @JvmField var classInit = 0
    }
}
