/*
 * Shows a searchable list of PDF files and passes each action on an item either to SearchViewModel
 * or to a dialog. onCreate picks a list or a two-column grid adapter from a stored preference. It
 * starts loading when the launching intent carries a screen key, and it attaches observers to the
 * view model's LiveData streams so that results return to the UI. Query text goes to
 * SearchQueryListener, and the callbacks below handle rename, delete, star, open and home-screen
 * shortcut pinning. Several actions store the selected file in the view model before the next
 * call, which reads it back.
 */
package com.valledex.pdfreader.ui.component.search

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import e.j_2 as AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zenlavo.pdfviewer.freepdfreader.R
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.ui.binding.AddBookmarkDialogBinding
import app.ui.binding.SearchActivityBinding
import app.pdf.list.DialogClickListener
import filelist.PdfFileAdapter
import extensions.bindTextChanged
import app.search.CancelDialogListener
import app.search.DeleteFileDialogListener
import app.search.FileListUpdater
import app.search.FileNameErrorHandler
import app.search.FileResultHandler
import app.search.OptionOpenPasswordLauncher
import app.search.PasswordPromptLauncher
import app.search.ProgressVisibilityHandler
import app.search.SearchMenuClickAction
import app.search.SearchQueryListener
import app.search.SearchViewModel
import app.search.ToastShower
import app.ui.click.BottomSheetLongClickListener
import app.ui.click.BottomSheetLongClickFragment
import app.document.DismissDialogClick
import app.document.FocusWindowListener
import app.util.PrefsManager
import app.ads.BannerAdLoader
import app.ui.click.ObserverForwarder
import kotlinx.coroutines.launch

class SearchActivity : AppCompatActivity(), PdfFileAdapter.Listener, BottomSheetLongClickListener {

    companion object {
        const val DEFAULT_POSITION = 0
        const val STATE = 0
        const val classInit = 0
        const val INITIAL_STATE = 0
    }

    lateinit var binding: SearchActivityBinding
    lateinit var fileAdapter: PdfFileAdapter
    val viewModel: SearchViewModel by viewModels()

    /**
     * Enabled from construction, so Back always closes the screen instead of falling through to
     * the default behaviour.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The grid preference is read only once here, so a change to it takes effect only when the
        // activity is created again. Both branches differ only in isGrid and in the layout
        // manager.
        fileAdapter =
            if (!PrefsManager.sharedPreferences.getBoolean("prefs_grid_view_enabled", false)) {
                PdfFileAdapter(
                    data = mutableListOf(),
                    longClickListener = this,
                    listener = this,
                    isGrid = false
                ).apply {
                    binding.rvAllPdfFile.adapter = this
                    binding.rvAllPdfFile.layoutManager = LinearLayoutManager(this@SearchActivity)
                    binding.rvAllPdfFile.setHasFixedSize(true)
                    (binding.rvAllPdfFile.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                }
            } else {
                PdfFileAdapter(
                    data = mutableListOf(),
                    longClickListener = this,
                    listener = this,
                    isGrid = true
                ).apply {
                    binding.rvAllPdfFile.adapter = this
                    // Two columns per row in grid mode.
                    binding.rvAllPdfFile.layoutManager = GridLayoutManager(this@SearchActivity, 2)
                    binding.rvAllPdfFile.setHasFixedSize(true)
                    (binding.rvAllPdfFile.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                }
            }
        onBackPressedDispatcher.addCallback(backPressedCallback)
        viewModel.let { vm ->
            intent.getStringExtra("key_screen_start")?.also {
                // postValue queues the update to the main thread, so observers see the loading
                // flag slightly later, not synchronously.
                vm.loadingState.postValue(true)
                vm.viewModelScope.launch {
                    vm.getAllPdf(it)
                }
            }
            // Every stream is observed with this activity as lifecycle owner, so updates stop
            // after destruction, and the latest value is delivered on subscription even though
            // loading was launched first.
            viewModel.fileList.observe(this, ObserverForwarder(FileListUpdater(this), 0))
            viewModel.loading.observe(this, ObserverForwarder(ProgressVisibilityHandler(this), 0))
            viewModel.unlockResult.observe(
                this,
                ObserverForwarder(FileResultHandler(
                    this
                ), 0)
            )
            viewModel.progress.observe(
                this,
                ObserverForwarder(ToastShower(this), 0)
            )
            viewModel.passwordRequest.observe(
                this,
                ObserverForwarder(PasswordPromptLauncher(
                    vm,
                    this
                ), 0)
            )
            viewModel.message.observe(
                this,
                ObserverForwarder(OptionOpenPasswordLauncher(
                    vm,
                    this
                ), 0)
            )
            // Unlike the streams above, this observer is passed directly and is not wrapped in an
            // ObserverForwarder.
            viewModel.error.observe(
                this,
                SearchMenuClickAction(
                    vm,
                    this
                )
            )
        }
        // The search field starts without focus.
        binding.svMain.clearFocus()
        binding.svMain.setOnQueryTextListener(SearchQueryListener(this))
        binding.ivBackSearch.setOnClickListener {
            finish()
        }
        BannerAdLoader.BannerLoaderHolder.INSTANCE.loadBanner(this, null, null)
    }

    // Hides the keyboard and clears the search focus when touching outside the focused text field
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = currentFocus
        if (v is EditText) {
            val scrcoords = IntArray(2)
            v.getLocationOnScreen(scrcoords)
            // Converts the raw screen X into the field's parent coordinates. Example: the field
            // sits at screen x 100 with left 40, so a touch at raw x 150 gives 150 + 40 - 100 =
            // 90.
            val x = ev.rawX + v.left - scrcoords[0]
            val y = ev.rawY + v.top - scrcoords[1]
            // Horizontally, only touches outside the display width count as outside. Vertically,
            // anything above the field's top or below its bottom does.
            if (x < 0 || x > resources.displayMetrics.widthPixels || y < v.top || y > v.bottom) {
                (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(window.decorView.applicationWindowToken, 0)
                binding.svMain.clearFocus()
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Bottom-sheet action and dismiss callbacks are accepted but do nothing on this screen.
     */
    override fun onActionSelected(position: Int) {
    }

    override fun onSheetDismissed() {
    }

    /**
     * The selection and permission flag are set before sendFile, so the view model already holds
     * them while it shares the file.
     */
    override fun onItemAction(position: Int, pdfFileSelected: PdfFileSelect) {
        viewModel.selectedPdfFile = pdfFileSelected
        viewModel.allowPermission = true
        viewModel.sendFile(
            pdfFileSelect = pdfFileSelected,
            position = position,
            context = this
        )
    }

    /**
     * Deletion happens only from the positive button. The listener receives the path, and Cancel
     * is handled by a separate listener.
     */
    override fun onNameChosen(path: String) {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(R.string.title_delete_pdf)
        alertDialogBuilder.setPositiveButton(
            R.string.delete,
            DeleteFileDialogListener(
                this,
                path, 0
            )
        )
        alertDialogBuilder.setNegativeButton(
            R.string.cancel,
            CancelDialogListener(0)
        )

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * The selection must be stored first, because getSelectedFileName below reads the name to
     * prefill from it.
     */
    override fun onFileAction(pdfFileSelect: PdfFileSelect) {
        viewModel.selectedPdfFile = pdfFileSelect
        val dialog = AlertDialog.Builder(
            this,
            R.style.SetNameDialogRoundedCorner
        ).create()
        val viewDialog = AddBookmarkDialogBinding.inflate(LayoutInflater.from(this))
        viewDialog.titleText.text = getString(R.string.rename_file)
        viewDialog.nameEdit.setText(viewModel.getSelectedFileName())
        viewDialog.nameEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        dialog.setView(viewDialog.root)
        // The dialog is shown before the focus listener is attached and focus is requested, so
        // that listener receives a live dialog window when the field gains focus.
        dialog.show()
        viewDialog.nameEdit.onFocusChangeListener = FocusWindowListener(dialog, 2)
        viewDialog.nameEdit.requestFocus()
        // Each text change in the name field is passed to FileNameErrorHandler along with the
        // dialog views.
        viewDialog.nameEdit.bindTextChanged(
            FileNameErrorHandler(
                this,
                viewDialog
            )
        )
        // OK receives both the dialog and its views, so the click handler can read the entered
        // name and close the dialog itself.
        viewDialog.okText.setOnClickListener(
            DialogClickListener(
                this,
                viewDialog,
                dialog, 5
            )
        )
        viewDialog.cancelText.setOnClickListener(
            DismissDialogClick(dialog, 4)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is set after the superclass teardown. The view model can outlive the activity,
        // so it keeps this value afterwards.
        viewModel.isDestroy = true
    }

    // Add to shortcut home screen
    override fun onPdfSelected(pdfFile: PdfFile) {
        // Pinning needs API 26 and a launcher that supports it. Otherwise the call silently does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            if (shortcutManager.isRequestPinShortcutSupported) {
                val add = Intent(this, PdfViewerActivity::class.java)
                    .putExtra("path_file_open_shortcut", pdfFile.pdfPath)
                add.setAction(Intent.ACTION_VIEW)
                // The file path serves as the shortcut ID, so pinning the same file again refers
                // to the same shortcut.
                val pinShortcutInfo: ShortcutInfo =
                    ShortcutInfo.Builder(this, pdfFile.pdfPath)
                        .setShortLabel("${pdfFile.pdfName}")
                        .setLongLabel("${pdfFile.pdfName}")
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_pinned_file))
                        .setIntent(
                            add
                        ).build()
                // Updating first refreshes the label and intent of an already pinned shortcut with
                // this ID.
                shortcutManager.updateShortcuts(listOf(pinShortcutInfo))
                val pinnedShortcutCallbackIntent: Intent =
                    shortcutManager.createShortcutResultIntent(pinShortcutInfo)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras on each pin. Android 12 and later require an explicit mutability
                // flag, hence FLAG_IMMUTABLE.
                val successCallback: PendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    pinnedShortcutCallbackIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                )
                shortcutManager.requestPinShortcut(
                    pinShortcutInfo,
                    successCallback.intentSender
                )
            }
        }
    }

    override fun openFileInfo(pdfFile: PdfFile, position: Int) {
        viewModel.allowPermission = true
        val selected = PdfFileSelect(
            pdfFile,
            true,
            null
        )
        // The sheet is tagged with this activity's class name in the fragment manager.
        BottomSheetLongClickFragment.Companion.newInstance(selected, "all_file_fragment", position)
            .show(
                supportFragmentManager,
                this::class.java.simpleName
            )
    }

    override fun selectFile(item: PdfFile, position: Int) {
        viewModel.allowPermission = true
        // A null password is used on the first attempt. Nothing is returned to this method.
        viewModel.checkPassword(
            pdfFile = item,
            password = null
        )
    }

    override fun onSelectedFile(pdfFileSelected: PdfFileSelect) {
        // Toggles the star state of the wrapped PdfFile, not of the selection wrapper.
        viewModel.starToggle(pdfFileSelected.pdfFile)
    }
}
