/*
 * Backs the recent-files screen of a PDF reader. It holds the LiveData streams the screen observes
 * and the selection state set from a file's bottom sheet. Each edit to a file record goes to the
 * repository first. Then every entry with the same path is replaced or removed in the recent and
 * all-files LiveData lists and in recentFilesCache. A rename runs in order: validateNewName builds
 * newFilePath, changeName renames the file on disk and starts a media scan, and
 * RenameFileCoroutine then updates the database record.
 */
package app.recent

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.pdf.list.BaseViewModel
import app.pdf.main.MediaScanListener
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import e.j_2 as Activity2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rh.e_2
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.regex.Pattern

class RecentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * On versions below R, updatePermissionState reports one grant result to storageErrorLiveData
     * while this is true, then resets it to false.
     */
    var awaitingPermission: Boolean = false
    /**
     * Must be assigned before validateNewName, changeName or getFileNameWithoutExtension is
     * called, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var pdfFileSelectionBottomSheet: PdfFileSelect
    @JvmField var isRefreshing: Boolean = false
    @JvmField var isFirstLoad: Boolean = true
    // Cleared when the unlock dialog of a protected recent file is confirmed.
    @JvmField var isUnlockDialogShowing: Boolean = false
    /**
     * Kept in step with updatePdfFileDb and deletePdfFileDb by path, but no method here posts it
     * to a LiveData.
     */
    val recentFilesCache = ArrayList<PdfFile>()
    /**
     * Returned by getRecentFiles; both edit methods replace its value with a fresh list.
     */
    val filesLiveData by lazy { MutableLiveData<List<PdfFile>>() }
    private val selectedFileLiveData by lazy { MutableLiveData<PdfFileSelect>() }
    /**
     * Reading the lazy here in an initializer creates the LiveData when the view model is built,
     * so the public name and the private one always refer to the same object.
     */
    val selectedFile: MutableLiveData<PdfFileSelect> = selectedFileLiveData
    private val permissionLiveData by lazy { MutableLiveData<Boolean>() }
    val permissionState: MutableLiveData<Boolean> = permissionLiveData
    @JvmField var pdfFiles: MutableList<PdfFile> = ArrayList()
    @JvmField val pdfFilesLiveData = u_2<List<PdfFile>>()
    /**
     * Calls getPdfFilesLiveData during construction, so pdfFilesLiveData must stay declared above
     * this line or the call reads an uninitialized field.
     */
    val pdfFilesState: MutableLiveData<List<PdfFile>> = getPdfFilesLiveData()
    private val recentFilesLiveData by lazy { MutableLiveData<List<PdfFile>>() }
    val recentFilesState: MutableLiveData<List<PdfFile>> = recentFilesLiveData
    private val loadingLiveData by lazy { MutableLiveData<PdfFile>() }
    /**
     * Receives the file when Pdfium rejects the password in checkPasswordRecentScreen.
     */
    val passwordProtectedFile: MutableLiveData<PdfFile> = loadingLiveData
    private val resultLiveData by lazy { MutableLiveData<PdfFileSelect>() }
    /**
     * Receives PdfFileSelect(file, true, password) once the document opens with the given
     * password.
     */
    val openFileResult: MutableLiveData<PdfFileSelect> = resultLiveData
    private val errorLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Same object as errorLiveData, so errorLiveData must stay declared above this line; it is set
     * true at the start of a password check and false at its end.
     */
    val isLoading: MutableLiveData<Boolean> = getLoadingState()
    private val storageLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Written by updatePermissionState and read when a password check hits FileNotFoundException.
     */
    val storagePermissionGranted: MutableLiveData<Boolean> = storageLiveData
    private val messageLiveData by lazy { MutableLiveData<String>() }
    private val progressLiveData by lazy { MutableLiveData<Int>() }
    val progress: MutableLiveData<Int> = progressLiveData
    private val storageErrorLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Stays empty until validateNewName succeeds; changeName and renameFileCoroutine both read it.
     */
    @JvmField var newFilePath: String = ""
    private val selectedFilesLiveData by lazy { MutableLiveData<List<PdfFile>>() }
    val selectedFiles: MutableLiveData<List<PdfFile>> = selectedFilesLiveData

    // Also observed by RecentActivity: the layout (false = list, true = grid), the end of a pull to
    // refresh, the scroll to the top after it, and the option picked in a file's sheet.
    @JvmField val booleanState = e_2 { u_2<Boolean>() }
    /**
     * Reading .value below creates each LiveData at construction, so refreshDone and scrollToTop
     * are the lazies' own values.
     */
    val permissionLiveDataLazy = lazy { u_2<Boolean>() }
    @JvmField val refreshDone: u_2<Boolean> = permissionLiveDataLazy.value
    val toastLazy = lazy { u_2<Boolean>() }
    @JvmField val scrollToTop: u_2<Boolean> = toastLazy.value
    @JvmField val menuEvent = u_2<Int>()

    /**
     * The job runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun refreshRecent() = viewModelScope.launch { RefreshRecentSuspend(this@RecentViewModel).execute() }

    /**
     * Accepts only word characters and whitespace after trimming. For example, "my file" passes,
     * while "a.b" or "a-b" returns false and leaves newFilePath unchanged.
     */
    fun validateNewName(newName: String): Boolean {
        val trimmed = newName.trim()
        val matches = !TextUtils.isEmpty(trimmed) && Pattern
            .compile("[\\w\\s]+").matcher(trimmed).matches()
        if(!matches) {
            return false
        }
        // Keeps every segment except the last. For pdfPath "/sdcard/Docs/old.pdf" and name "
        // report 2 ", the loop builds "/sdcard/Docs/" and newFilePath becomes "/sdcard/Docs/report
        // 2.pdf". A path with no "/" yields just "report 2.pdf".
        val parts = pdfFileSelectionBottomSheet.pdfFile.pdfPath.split("/").toTypedArray()
        var str = ""
        for(i in 0 until parts.size - 1) {
            str += (parts[i] + "/")
        }
        newFilePath = "$str$trimmed.pdf"
        return true
    }
    /**
     * Copies the current lists before editing so the value set is a new list. Every entry with
     * a matching path is replaced, in both LiveData lists and in recentFilesCache.
     */
    fun updatePdfFileDb(pdfFile: PdfFile) {
        viewModelScope.launch {
            // The database update finishes before either list changes, because the launched
            // coroutine suspends here.
            repository.updatePdfFile(pdfFile)
            val currentFiles = ArrayList<PdfFile>()
            getRecentFiles().value?.let {  currentFiles.addAll(it) }

            val currentPdfFiles = ArrayList<PdfFile>()
            getPdfFilesLiveData().value?.let {  currentPdfFiles.addAll(it) }

            for(i in currentFiles.indices) {
                if(currentFiles[i].pdfPath == pdfFile.pdfPath) {
                    currentFiles[i] = pdfFile
                }
            }
            for(i in currentPdfFiles.indices) {
                if(currentPdfFiles[i].pdfPath == pdfFile.pdfPath) {
                    currentPdfFiles[i] = pdfFile
                }
            }
            for(i in recentFilesCache.indices) {
                if(recentFilesCache[i].pdfPath == pdfFile.pdfPath) {
                    recentFilesCache[i] = pdfFile
                }
            }
            // Setting value rather than posting it works because viewModelScope runs on the main
            // dispatcher by default.
            getRecentFiles().value = currentFiles
            getPdfFilesLiveData().value = currentPdfFiles
        }
    }

    // Runs after the media scan of a renamed file: drops any stale entry for the new path, then updates the renamed record.
    suspend fun renameFileCoroutine(sheet: PdfFileSelect) {
        repository.deletePdfFileByPath(newFilePath)
        // Each value is captured before the launch, since newFilePath is a shared field that
        // another validateNewName call could change before the inner job runs.
        val oldPath = sheet.pdfFile.pdfPath
        val newName = File(newFilePath).name
        val newPath = newFilePath
        val pdfId = sheet.pdfFile.pdfId
        viewModelScope.launch {
            UpdateNameFileSuspend(
                this@RecentViewModel,
                newPath,
                oldPath,
                newName,
                pdfId
            ).execute()
        }
    }

    /** The rename job that PdfScanListener launches once the renamed file is scanned. */
    class RenameFileCoroutine(private val viewModel: RecentViewModel, private val sheet: PdfFileSelect,
                              @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * Delegates straight to renameFileCoroutine; the completion argument is ignored.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.renameFileCoroutine(sheet)
    }

    fun changeName(context: Context) {
        val sheet = pdfFileSelectionBottomSheet
        // On success, the new file gets the current time as its modification time and is handed to
        // MediaScannerConnection. On failure, only the invalid_file_name toast is posted and
        // nothing is scanned.
        if (File(sheet.pdfFile.pdfPath).renameTo(File(newFilePath))) {
            File(newFilePath).setLastModified(System.currentTimeMillis())
            // The context is cast to Activity2, so passing any other Context throws
            // ClassCastException.
            MediaScannerConnection.scanFile(
                context, arrayOf(newFilePath),
                null, MediaScanListener(context as Activity2, sheet, this, 1)
            )
        } else {
            getToastMessage().postValue(getApplication<Application>().getString(R.string.invalid_file_name))
        }
    }

    /**
     * Matching entries are removed from both LiveData lists and from recentFilesCache.
     */
    fun deletePdfFileDb(pdfFile: PdfFile) {
        viewModelScope.launch {
            repository.deletePdfFileByPath(pdfFile.pdfPath)
            val currentFiles = ArrayList<PdfFile>()
            getRecentFiles().value?.let {  currentFiles.addAll(it) }

            val currentPdfFiles = ArrayList<PdfFile>()
            getPdfFilesLiveData().value?.let {  currentPdfFiles.addAll(it) }

            // Walking backwards keeps removeAt from shifting indices still to be visited. If
            // entries 1 and 2 both match, 2 is removed first and then 1, whereas a forward walk
            // would skip the entry that slid into index 1.
            for(i in currentFiles.indices.reversed()) {
                if(currentFiles[i].pdfPath == pdfFile.pdfPath) {
                    currentFiles.removeAt(i)
                }
            }
            for(i in currentPdfFiles.indices.reversed()) {
                if(currentPdfFiles[i].pdfPath == pdfFile.pdfPath) {
                    currentPdfFiles.removeAt(i)
                }
            }
            for(i in recentFilesCache.indices.reversed()) {
                if(recentFilesCache[i].pdfPath == pdfFile.pdfPath) {
                    recentFilesCache.removeAt(i)
                }
            }
            getRecentFiles().value = currentFiles
            getPdfFilesLiveData().value = currentPdfFiles
        }
    }

    fun getAllRecentPdfFileDb() {

        viewModelScope.launch {
            // postValue is used in both callbacks, so they may run on any thread.
            repository.getListPdf(object : CloudCallbacks.PdfListCallback {
                override fun onDataNotAvailable() {
                    // On no data, pdfFiles is replaced by a new empty list and a separate empty
                    // list is posted.
                    pdfFiles = ArrayList()
                    getPdfFilesLiveData().postValue(ArrayList())
                }

                override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
                    @Suppress("UNCHECKED_CAST")
                    this@RecentViewModel.pdfFiles.clear()
                    this@RecentViewModel.pdfFiles.addAll(pdfFiles as List<PdfFile>)
                    // Posts the pdfFiles object itself, so a later clear in this callback changes
                    // the list observers already hold.
                    getPdfFilesLiveData().postValue(this@RecentViewModel.pdfFiles)
                }
            })
        }
    }

    /**
     * A null password is passed to newDocument as is; the loading flag is raised before the IO
     * work starts.
     */
    fun checkPasswordRecentScreen(pdfFile: PdfFile, password: String?) {
        getLoadingState().postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            var core: PdfiumCore? = null
            var pdfDocument: PdfDocument? = null
            var descriptor: ParcelFileDescriptor? = null
            try {
                core = PdfiumCore(getApplication<Application>())
                descriptor = ParcelFileDescriptor.open(
                    File(pdfFile.pdfPath),
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
                pdfDocument = core.newDocument(descriptor, password)
                resultLiveData.postValue(PdfFileSelect(pdfFile, true, password))
            } catch (e: PdfPasswordException) {
                loadingLiveData.postValue(pdfFile)
            } catch (e: FileNotFoundException) {
                // Only an explicit false takes the permission path. If storagePermissionGranted
                // was never set, its value is null, so a missing file shows the no_such_file toast
                // instead.
                if (storagePermissionGranted.value == false) {
                    // updatePermissionState sets values directly, so it is sent to the main
                    // dispatcher.
                    viewModelScope.launch(Dispatchers.Main) { updatePermissionState() }
                } else {
                    getToastMessage().postValue(getApplication<Application>().getString(R.string.no_such_file))
                }
            } catch (e: IOException) {
                getToastMessage().postValue(getApplication<Application>().getString(R.string.no_such_file))
            }
            // Closes the document only if it was opened; otherwise closes the descriptor alone.
            if (pdfDocument != null && core != null) core.closeDocument(pdfDocument)
            if (pdfDocument == null) {
                try { descriptor?.close() } catch (e: IOException) { }
            }
            getLoadingState().postValue(false)
        }
    }

    /**
     * Sets values directly, so it must be called on the main thread.
     */
    fun updatePermissionState() {
        val application = getApplication<Application>()
        val readPermission = ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writePermission = ContextCompat.checkSelfPermission(
            application,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // From R on, access depends only on isExternalStorageManager, permissionLiveData is always
        // set false, and awaitingPermission is neither read nor reset.
        if (VERSION.SDK_INT >= VERSION_CODES.R) {
            storageLiveData.value = Environment.isExternalStorageManager()
            permissionLiveData.value = false
        } else {
            // Below R, both read and write must be granted. permissionLiveData is written only
            // when they are not.
            val withPermission = readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
            if (withPermission) {
                storageLiveData.value = true
            } else {
                storageLiveData.value = false
                permissionLiveData.value = false
            }
            if (awaitingPermission) {
                storageErrorLiveData.value = withPermission
                awaitingPermission = false
            }
        }
    }

    fun getFileNameWithoutExtension(): String {
        // getName already drops directories, so the separator search below normally finds nothing
        // and the name is kept whole.
        val path = File(pdfFileSelectionBottomSheet.pdfFile.pdfPath).getName()
        var fileNameWithOutExt: String = path
        val pathSeparator = System.getProperty("file.separator")
        val lastPathSeparator = pathSeparator?.let { path.lastIndexOf(it) } ?: 0
        if (lastPathSeparator != -1) {
            fileNameWithOutExt = path.substring(lastPathSeparator + 1)
        }
        // The last dot wins. For example, "report.v2.pdf" gives "report.v2", and a name with no
        // dot, such as "README", is returned unchanged.
        val extensionSeparator = path.lastIndexOf(".")
        if (extensionSeparator != -1) {
            fileNameWithOutExt = fileNameWithOutExt.substring(0, extensionSeparator)
        }
        return fileNameWithOutExt
    }

    fun getRecentFiles(): MutableLiveData<List<PdfFile>> {
        return filesLiveData
    }

    /**
     * Returns errorLiveData, which is the object exposed as isLoading; the password check raises
     * and clears it.
     */
    fun getLoadingState(): MutableLiveData<Boolean> {
        return errorLiveData
    }

    fun getPdfFilesLiveData(): MutableLiveData<List<PdfFile>> {
        return pdfFilesLiveData
    }

    /**
     * Posted with the invalid_file_name or no_such_file string when a rename or a password check
     * fails.
     */
    fun getToastMessage(): MutableLiveData<String> {
        return messageLiveData
    }

}
