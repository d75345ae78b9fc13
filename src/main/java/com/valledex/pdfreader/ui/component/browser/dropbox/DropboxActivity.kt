/*
 * Shows the user's Dropbox accounts and hands each user action to PdfFileViewModel, whose
 * coroutines do the work in its viewModelScope. onCreate builds the view binding, ties each of the
 * view model's LiveData streams to a handler object, and starts the first account load. Adding an
 * account starts a sign-in; onResume then stores the new account, but only when the view model's
 * signingIn flag is set. Tapping an account opens it, and the remove action deletes it.
 * Bottom-sheet file actions reach processPdfFile only when storage permission is held. The view
 * model's isStopped flag is cleared before each launched job and set again in onDestroy.
 */
package com.valledex.pdfreader.ui.component.browser.dropbox

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dropbox.ClickAccountSuspend
import app.dropbox.DropboxActionHandler
import app.dropbox.DropboxPasswordDialogHandler
import app.dropbox.ErrorToastFunction
import app.dropbox.FileListUpdateFunction
import app.dropbox.LoadingIndicatorFunction
import app.dropbox.PdfFileViewModel
import app.dropbox.RemoveAccountCoroutine
import app.dropbox.ShowDriveListFunction
import app.dropbox.ShowProgressFunction
import app.dropbox.StarredClickCoroutine
import app.dropbox.TitleUpdateFunction
import app.dropbox.firstLoadAccountCoroutine
import app.dropbox.insertAccount
import app.dropbox.launcherActivity
import app.imageio.AnalyticsHolder
import app.pdf.listeners.AccountBrowserAdapter
import app.pdf.listeners.PdfActionListener
import app.pdf.model.AccountBrowser
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.ui.binding.ToolbarRecyclerBinding
import app.ui.click.BottomSheetLongClickListener
import app.util.PdfFileUtils
import app.util.PrefsManager
import com.dropbox.core.android.Auth
import com.zenlavo.pdfviewer.freepdfreader.R
import e.j_2
import kotlinx.coroutines.launch

/**
 * The Dropbox accounts: add one (Dropbox sign-in), remove one, open one to list its PDFs in
 * DropboxFragment (in the frame), and the file options of the bottom sheet.
 */
class DropboxActivity : j_2(), PdfActionListener, BottomSheetLongClickListener {

    /**
     * Kept so that onBackPressed can reach the frame and the toolbar. It stays null until onCreate
     * runs, and onBackPressed returns early in that case.
     */
    @JvmField
    var binding: ToolbarRecyclerBinding? = null

    /**
     * Created in onCreate with an empty list, and this activity is passed both as the first
     * argument and as the listener for row actions.
     */
    @JvmField
    var dropboxAdapter: AccountBrowserAdapter? = null

    /**
     * Set in onCreateOptionsMenu, so until the menu exists the ?. calls that show or hide it do
     * nothing.
     */
    private var addAccountItem: MenuItem? = null

    /**
     * Scoped to this activity by viewModels(), so the same instance and its viewModelScope jobs
     * outlive a configuration change.
     */
    val viewModel: PdfFileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val root = LayoutInflater.from(this).inflate(R.layout.activity_account, null, false) as ConstraintLayout
        val binding = ToolbarRecyclerBinding(
            root,
            root.findViewById<FrameLayout>(R.id.frameGoogleDriveList),
            root.findViewById<ProgressBar>(R.id.progressLoadPassword),
            root.findViewById<RecyclerView>(R.id.rvAccountGoogleDrive),
            root.findViewById<Toolbar>(R.id.toolbar),
            root.findViewById<TextView>(R.id.tvNoAccountGoogleDrive),
            root.findViewById<TextView>(R.id.tvMessageNoAccountGoogleDrive)
        )
        this.binding = binding
        // PrefsManager holds the preferences in a shared static field, so they are only opened
        // here if no earlier screen has opened them.
        if (PrefsManager.sharedPreferences == null) {
            PrefsManager.sharedPreferences = getSharedPreferences("shared_prefs_key", 0)
        }
        setContentView(root)
        s0(binding.toolbar)
        q0()?.setDisplayHomeAsUpEnabled(true)
        q0()?.title = getString(R.string.text_dropbox)

        // Every observer below is bound to this activity's lifecycle, so updates stop reaching the
        // handlers once the activity is destroyed.
        val viewModel = viewModel
        viewModel.pdfFilesLiveData.observe(this, observer(FileListUpdateFunction(this)))
        viewModel.passwordRequiredLiveData.observe(this, observer(LoadingIndicatorFunction(this)))
        viewModel.pdfPathLiveData.observe(this, observer(ErrorToastFunction(this, viewModel)))
        viewModel.signInLiveData.observe(this, observer(ShowProgressFunction(this, viewModel)))
        viewModel.fileListShownLiveData.observe(this, observer(ShowDriveListFunction(this, viewModel)))
        viewModel.accountNameLiveData.observe(this, observer(TitleUpdateFunction(this)))
        viewModel.pageNumberLiveData.observe(this, observer(DropboxActionHandler(this, viewModel)))
        viewModel.passwordErrorLiveData.observe(this, observer(DropboxPasswordDialogHandler(this, viewModel)))
        // Any emitted value hides the add-account item; the value itself is ignored. onBackPressed
        // shows the item again.
        viewModel.addAccountHiddenLiveData.observe(this, Observer<Any?> { addAccountItem?.isVisible = false })

        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        val adapter = AccountBrowserAdapter(this, ArrayList(), this)
        dropboxAdapter = adapter
        binding.recyclerList.adapter = adapter

        // Runs in viewModelScope, so a rotation during the load does not restart or cancel it.
        viewModel.viewModelScope.launch { viewModel.firstLoadAccountCoroutine() }
    }

    /**
     * Adapts a handler object to an Observer by passing each new value to the handler's c member.
     */
    private fun observer(function: bi.l_2<Any?, Any?>): Observer<Any?> = Observer { function.c(it) }

    /** Back from the Dropbox sign-in: store the account it signed in (if it did). */
    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // Clearing the flag before checking the token keeps a later resume from inserting the same
        // account a second time.
        if (viewModel.signingIn) {
            viewModel.signingIn = false
            // A non-null OAuth2 token from Auth means the sign-in completed. Otherwise false is
            // passed to passwordRequiredLiveData, the value that onPrimaryAction checks before it
            // opens an account.
            if (Auth.getOAuth2Token() != null) {
                viewModel.viewModelScope.launch { insertAccount(viewModel, this@DropboxActivity) }
            } else {
                viewModel.passwordRequiredLiveData.j(false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_account, menu)
        addAccountItem = menu.findItem(R.id.itemAddAccount)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.itemAddAccount) {
            val viewModel = viewModel
            // Cleared before the sign-in job starts, because onDestroy sets it to true and the
            // view model keeps it across instances of this activity.
            viewModel.isStopped = false
            viewModel.viewModelScope.launch { launcherActivity(viewModel, this@DropboxActivity) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The account list is shown again by hiding the frame that holds an opened account's
        // files, and the menu item and title are restored.
        super.onBackPressed()
        val binding = binding ?: return
        binding.frameContainer.visibility = View.GONE
        addAccountItem?.isVisible = true
        binding.toolbar.title = getString(R.string.text_dropbox)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.isStopped = true
    }

    /** Opens the account: its files are listed once the connection check passes. */
    override fun onPrimaryAction(item: AccountBrowser) {
        val viewModel = viewModel
        // While passwordRequiredLiveData holds true, account taps are ignored, so only one open
        // runs at a time.
        if (viewModel.passwordRequiredLiveData.value == true) return
        viewModel.isStopped = false
        viewModel.viewModelScope.launch { ClickAccountSuspend(viewModel, this@DropboxActivity, item).execute() }
    }

    /** Removes the account from the list and the database. */
    override fun onSecondaryAction(item: AccountBrowser) {
        val viewModel = viewModel
        viewModel.viewModelScope.launch { RemoveAccountCoroutine(viewModel, item)() }
        // Logs an event named delete_dropbox_account with activity_viewer set to DropboxActivity.
        // When AnalyticsHolder.firebaseAnalytics is null, nothing is logged.
        AnalyticsHolder.firebaseAnalytics?.a?.b(null, "delete_dropbox_account", androidx.core.os.bundleOf("activity_viewer" to "DropboxActivity"), false)
    }

    // The file options of the bottom sheet (BottomSheetLongClickFragment).

    override fun onActionSelected(pdfAction: Int) {
    }

    override fun onFileAction(pdfFileSelect: PdfFileSelect) {
    }

    override fun onItemAction(pdfAction: Int, pdfFileSelect: PdfFileSelect) {
        withStoragePermission { viewModel.processPdfFile(pdfAction, this, pdfFileSelect) }
    }

    override fun onNameChosen(fileName: String) {
    }

    override fun onPdfSelected(pdfFile: PdfFile) {
        // A plain pick becomes action code 5, applied to a selection that is not selected and
        // carries no password.
        withStoragePermission { viewModel.processPdfFile(5, this, PdfFileSelect(pdfFile, false, null)) }
    }

    override fun onSelectedFile(pdfFileSelect: PdfFileSelect) {
        val viewModel = viewModel
        // The StarredClickCoroutine object is cast to a suspend block and launched as the
        // coroutine body.
        viewModel.viewModelScope.launch(block = StarredClickCoroutine(pdfFileSelect.pdfFile, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun onSheetDismissed() {
        // Clears the view model's dialogShown flag when the sheet closes.
        viewModel.dialogShown = false
    }

    /**
     * Runs the action only when the view model reports storage permission. Otherwise any earlier
     * toast saved in PdfFileUtils.currentToast is cancelled first, so repeated taps replace the
     * permission message instead of queueing copies.
     */
    private fun withStoragePermission(action: () -> Unit) {
        if (viewModel.hasStoragePermission()) {
            action()
            return
        }
        PdfFileUtils.currentToast?.cancel()
        val toast = Toast.makeText(this, getString(R.string.message_permission_deni), Toast.LENGTH_SHORT)
        PdfFileUtils.currentToast = toast
        toast.show()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmField
        val classInit = 0
    }
}
