package app.pdf.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.pdf.list.BaseViewModel
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.util.PdfUtils
import app.util.PrefsManager
import com.google.android.material.snackbar.Snackbar
import com.zenlavo.pdfviewer.freepdfreader.R
import e.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore
import java.io.File

/**
 * The home screen's view model, shared through the activity's store by MainActivity, AllPdfFileFragment
 * and RecentPdfFragment. The holders are lazies of the LiveData that the Java helpers post to; the
 * property beside each holder is that same LiveData as the observers read it.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    @JvmField val appContext: Context = application

    // Flags read and written by the activity, the fragments and their helpers.
    var isActivityDestroyed = false
    /** Observers of the shared LiveData skip their work while this is set. */
    @JvmField var isSelectionMode = false
    /** True until a password typed in a prompt has been tried, so the prompt shows no error the first time. */
    @JvmField var isFirstLoad = true
    /** Set while the options sheet of a file is open, so a second tap opens no second sheet. */
    @JvmField var isRefreshing = false
    @JvmField var isPdfOpened = false
    /** Set when a system settings screen for the storage permission was opened; the next check reports its outcome. */
    @JvmField var permissionCheckPending = false

    /** The file the options sheet acts on (rename, tools, print). */
    lateinit var selectedPdfFileSheet: PdfFileSelect
    private var newFilePath = ""
    private var sortBy: String? = null
    private var sortAscending = true

    var pdfFilesList = ArrayList<PdfFile>()
    var recentPdfFilesList = ArrayList<PdfFile>()
    private val pdfFilesLiveData = MutableLiveData<List<PdfFile>>()
    private val recentPdfFilesLiveData = MutableLiveData<List<PdfFile>>()
    private val loadingLiveData = u_2<Boolean>()
    val toastMessage = MutableLiveData<String>()

    /** Whether the app may read the PDFs in storage. */
    @JvmField val storagePermissionHolder = rh.e_2 { u_2<Boolean>() }
    @JvmField val storagePermissionLiveData: u_2<Boolean> = storagePermissionHolder.value
    /** Posted when a refresh has finished (or the all-files access was refused): the spinners stop. */
    @JvmField val manageStorageHolder = rh.e_2 { u_2<Boolean>() }
    @JvmField val manageStorageLiveData: u_2<Boolean> = manageStorageHolder.value
    /** Posted when the recent list was reloaded by a refresh: the lists scroll back to the top. */
    @JvmField val recentLoadingHolder = rh.e_2 { u_2<Boolean>() }
    @JvmField val recentLoadingLiveData: u_2<Boolean> = recentLoadingHolder.value
    /** True while the storage permission is missing: the "permission required" note shows. */
    @JvmField val sortChangedHolder = rh.e_2 { u_2<Boolean>() }
    @JvmField val visibilityLiveData: u_2<Boolean> = sortChangedHolder.value
    /** Notifications allowed: the channel is created. */
    @JvmField val searchHolder = rh.e_2 { u_2<Boolean>() }
    @JvmField val readyState: u_2<Boolean> = searchHolder.value
    /** Notifications refused before: a snackbar leads to the settings. */
    @JvmField val sortOrderHolder = rh.e_2 { u_2<Boolean>() }
    @JvmField val defaultNavigationItem: u_2<Boolean> = sortOrderHolder.value
    /** Notifications not asked yet: the permission is requested. */
    @JvmField val sortByHolder = rh.e_2 { u_2<Boolean>() }
    @JvmField val startScreen: u_2<Boolean> = sortByHolder.value
    /** Grid (true) or list (false) layout of the file lists. */
    @JvmField val notificationHolder = rh.e_2 { u_2<Boolean>() }
    @JvmField val notificationLiveData: u_2<Boolean> = notificationHolder.value
    /** The option code (1 share as picture, 2 tools, 3 print, 6 merge, 7 split) whose file opened. */
    @JvmField val selectedFileHolder = rh.e_2 { u_2<Int>() }
    @JvmField val navigateTo: u_2<Int> = selectedFileHolder.value
    /** The option code whose file needs another password. */
    @JvmField val wrongPasswordHolder = rh.e_2 { u_2<Int>() }
    @JvmField val wrongPasswordLiveData: u_2<Int> = wrongPasswordHolder.value
    /** The outcome of a storage permission request made from a settings screen (logged). */
    @JvmField val activeDrawerItems = u_2<Boolean>()
    /** A file that needs a password before it opens. */
    @JvmField val passwordRequiredLiveData = u_2<PdfFile>()
    /** A file (with its password) that opened: the viewer starts. */
    @JvmField val pdfOpenedLiveData = u_2<PdfFileSelect>()
    /** The position of a row whose thumbnail is ready. */
    @JvmField val recentFileCountLiveData = u_2<Int>()
    @JvmField val readPermissionLiveData = u_2<Boolean>()
    @JvmField val renameResultLiveData = u_2<List<PdfFile>>()

    init {
        if (PrefsManager.sharedPreferences == null) {
            PrefsManager.init(application)
        }
    }

    fun getPdfFiles(): MutableLiveData<List<PdfFile>> = pdfFilesLiveData

    fun getRecentPdfFiles(): MutableLiveData<List<PdfFile>> = recentPdfFilesLiveData

    fun getLoading(): u_2<Boolean> = loadingLiveData

    /** First load: the permission state decides what follows (PermissionStateHandler). */
    fun loadPdfFiles() {
        checkStoragePermission()
    }

    /** On every return to the screen: the permission may have changed, and the lists are read again. */
    fun refreshPdfFiles() {
        checkStoragePermission()
        reloadIfSortChanged()
    }

    /** Scans storage for PDFs in the saved sort order, then reloads the recent list (updateUiAction). */
    fun reloadIfSortChanged() {
        val prefsSortBy = PrefsManager.getString("prefs_sort_by", "name")
        val prefsSortOrder = PrefsManager.getBoolean("prefs_sort_order", true)
        // A changed sort order empties the list first, so the rows are laid out afresh.
        if (sortBy != null && (prefsSortBy != sortBy || prefsSortOrder != sortAscending)) {
            getPdfFiles().value = ArrayList()
            readPermissionLiveData.value = true
        }
        viewModelScope.launch(Dispatchers.IO) {
            updateUiAction(this@MainViewModel)
        }
    }

    fun loadRecentPdfFiles() {
        viewModelScope.launch {
            repository.getListPdf(RefreshRecentCallback(this@MainViewModel))
        }
    }

    fun checkStoragePermission() {
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                    && ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
        }
        // Only a change is published, so returning to the screen with the same state asks nothing again.
        if (storagePermissionLiveData.value != granted) {
            storagePermissionLiveData.j(granted)
        }
        // After a request made from a settings screen, its outcome is reported once.
        if (permissionCheckPending) {
            permissionCheckPending = false
            activeDrawerItems.j(granted)
        }
    }

    /** Opens the file when it needs no password or the given one fits; otherwise asks for one. */
    fun checkPasswordRecent(pdfFile: PdfFile, password: String?) {
        getLoading().j(true)
        viewModelScope.launch(Dispatchers.IO) {
            var core: PdfiumCore? = null
            var document: PdfDocument? = null
            var fd: ParcelFileDescriptor? = null
            try {
                core = PdfiumCore(appContext)
                fd = ParcelFileDescriptor.open(File(pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
                document = core.newDocument(fd, password)
                // The password that opened the file travels with it, so the viewer does not ask again.
                pdfOpenedLiveData.j(PdfFileSelect(pdfFile, true, password))
            } catch (e: PdfPasswordException) {
                passwordRequiredLiveData.j(pdfFile)
            } catch (e: java.io.IOException) {
                if (storagePermissionLiveData.value == false) {
                    checkStoragePermission()
                } else {
                    toastMessage.postValue(appContext.getString(R.string.no_such_file))
                }
            }
            if (document != null && core != null) core.closeDocument(document)
            if (document == null) try { fd?.close() } catch (e: java.io.IOException) {}
            getLoading().j(false)
        }
    }

    /** An option of the sheet (code) for a file: its password is checked first (PdfPasswordCheckCoroutine). */
    fun handleFileAction(selection: PdfFileSelect, code: Int) {
        selectedPdfFileSheet = selection
        viewModelScope.launch(Dispatchers.IO, block = PdfPasswordCheckCoroutine(appContext, selection, selection, this, code, null) as suspend CoroutineScope.() -> Unit)
    }

    fun toggleStarred(pdfFile: PdfFile) {
        viewModelScope.launch(block = OnClickStarredCoroutine(pdfFile, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Takes a file off the recent list: a starred file keeps its row without a recent order, another loses its row. */
    suspend fun removeFromRecent(pdfFile: PdfFile) {
        if (pdfFile.starred) {
            repository.updatePdfFile(PdfFile(pdfFile.pdfId, pdfFile.pdfName, pdfFile.pdfLength, pdfFile.pdfLastModified,
                pdfFile.pdfPath, true, null, pdfFile.pdfType, pdfFile.account, pdfFile.browserId))
        } else {
            repository.deletePdfFileByPath(pdfFile.pdfPath)
        }
        loadRecentPdfFiles()
    }

    fun getCurrentFileName(): String = PdfUtils.getFileNameWithoutExtension(File(selectedPdfFileSheet.pdfFile.pdfPath).name)

    /**
     * Letters, digits, underscore and spaces only; a valid name also fixes the new path beside the
     * old file ("/sdcard/Docs/a.pdf" renamed "b" gives "/sdcard/Docs/b.pdf").
     */
    fun isValidFileName(name: String): Boolean {
        if (!PdfUtils.isValidFileName(name)) {
            return false
        }
        val parent = File(selectedPdfFileSheet.pdfFile.pdfPath).parent
        newFilePath = (if (parent != null) "$parent/" else "") + name.trim() + ".pdf"
        return true
    }

    fun getNewFilePath(): String = newFilePath

    /** Renames on disk; the media scan's callback then moves the database row (ChangeNameRunnable). */
    fun renameFile(activity: j_2) {
        val selection = selectedPdfFileSheet
        if (File(selection.pdfFile.pdfPath).renameTo(File(newFilePath))) {
            File(newFilePath).setLastModified(System.currentTimeMillis())
            MediaScannerConnection.scanFile(activity, arrayOf(newFilePath), null, MediaScanListener(activity, selection, this, 0))
        } else {
            toastMessage.value = appContext.getString(R.string.invalid_file_name)
        }
    }

    /** After the rename's scan: any row already at the new path goes, then the file's row takes the new path and name. */
    class ChangeNameRunnable(private val viewModel: MainViewModel, private val selection: PdfFileSelect,
                             @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val newPath = viewModel.newFilePath
            viewModel.repository.deletePdfFileByPath(newPath)
            updateNameFileAction(viewModel, newPath, selection.pdfFile.pdfPath, File(newPath).name, selection.pdfFile.pdfLength)
        }
    }

    fun createNotificationChannel(activity: Activity) {
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && manager.getNotificationChannel("com.zenlavo.pdfviewer.freepdfreader.channel") == null) {
            manager.createNotificationChannel(NotificationChannel("com.zenlavo.pdfviewer.freepdfreader.channel",
                activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    fun showNotificationBlockedSnackbar(activity: Activity, view: View, packageName: String) {
        val snackbar = Snackbar.make(view, activity.getString(R.string.tv_notification_block), Snackbar.LENGTH_LONG)
        snackbar.setAction(activity.getString(R.string.settings)) {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
        snackbar.show()
    }

    companion object {
        /**
         * The ORDER BY of the storage scan from the saved sort settings, which it also keeps in the
         * view model: "size" descending gives "_size COLLATE NOCASE DESC"; anything unknown sorts by title.
         */
        @JvmStatic
        fun buildSortClause(viewModel: MainViewModel): String {
            val savedSortBy = PrefsManager.getString("prefs_sort_by", "name")
            viewModel.sortBy = savedSortBy
            viewModel.sortAscending = PrefsManager.getBoolean("prefs_sort_order", true)
            val column = when (savedSortBy) {
                "size" -> MediaStore.Files.FileColumns.SIZE
                "date modified" -> MediaStore.Files.FileColumns.DATE_MODIFIED
                "date added" -> MediaStore.Files.FileColumns.DATE_ADDED
                else -> MediaStore.Files.FileColumns.TITLE
            }
            return column + " COLLATE NOCASE " + if (viewModel.sortAscending) "ASC" else "DESC"
        }
    }
}
