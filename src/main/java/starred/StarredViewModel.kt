/*
 * Backs the starred-files screen. It loads the starred PDF list from the repository in the saved
 * sort order. It opens files by having PdfiumCore parse them, with a password when one is set.
 * Rename, delete, update and download work is launched in viewModelScope, and results reach the UI
 * only through postValue or value on the paired fields below. Rename, name validation and
 * fileNameWithoutExtension read pdfFileSelectionBottomSheet, so selectPdfFile must set it first,
 * and isValidName must pass before changing the name because it is what fills newPath.
 */
package starred

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.pdf.PdfRenderer
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.document.ScanResultListener
import app.pdf.list.BaseViewModel
import app.pdf.model.AccountBrowser
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.util.PdfUtils
import app.util.PrefsManager
import rh.e_2
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.regex.Pattern
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

class StarredViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The field below reads starredFilesLazy.value once, when the model is constructed; every
     * holder declared further down is paired with its field the same way.
     */
    @JvmField val starredFilesLazy: e_2<u_2<ArrayList<PdfFile>>> = e_2 { u_2<ArrayList<PdfFile>>() }
    @JvmField val starredFilesLiveData: u_2<ArrayList<PdfFile>> = starredFilesLazy.value
    /**
     * Backing list reused across loads: getAllStarredFile clears and refills this one instance and
     * posts it each time, so observers always receive the same list object with new contents.
     */
    @JvmField val starredFiles = arrayListOf<PdfFile>()
    /**
     * Set by selectPdfFile or setSelectedFile; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdfFileSelectionBottomSheet: PdfFileSelect
    var currentAccountDropbox: AccountBrowser? = null
    @JvmField var isRefreshing = false
    @JvmField var isFirstLoad = true
    var selectedCount = 0
    var isBusy = false
    /**
     * Password for the next open: checkPassword passes it to newDocument when non-null and clears
     * it only after a successful open, once createFileSelection has copied it into the
     * PdfFileSelect.
     */
    @JvmField var password: String? = null
    @JvmField var isPasswordCorrect = true
    @JvmField var pendingName: String? = null
    /**
     * Target path built by isValidName; stays empty until a name passes validation.
     */
    @JvmField var newPath = ""

    fun hasStoragePermission(): Boolean {
        // From API 30 (VERSION_CODES.R) only all-files access counts; on older versions both the
        // read and the write runtime permission must be granted.
        val result: Boolean = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                Environment.isExternalStorageManager()
            }
            else -> {
                val read = ContextCompat.checkSelfPermission(
                    getApplication(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val write = ContextCompat.checkSelfPermission(
                    getApplication(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED
            }
        }
        return result
    }

    /**
     * File.renameTo reports failure by returning false instead of throwing, and it runs on the
     * calling thread.
     */
    fun renameFile(context: Context?) {
        val old = File(pdfFileSelectionBottomSheet.pdfFile.pdfPath)
        val new = File(newPath)
        val result = old.renameTo(new)
        // After a successful rename the file gets a fresh modified time and is rescanned. If the
        // rename fails, the records are left as they are and the user is told the name is invalid.
        if (result) {
            new.setLastModified(System.currentTimeMillis())
            // The listener gets this model and the code 1; renameFile itself does not touch any
            // database record.
            MediaScannerConnection.scanFile(
                context, arrayOf<String?>(newPath), null,
                ScanResultListener(context, 1, this)
            )
        } else {
            messageLiveData.value = getApplication<Application>().getString(R.string.invalid_file_name)
        }
    }

    /**
     * Runs on the IO dispatcher because changeNameCoroutine calls the repository before the record
     * update.
     */
    fun launchChangeName() = viewModelScope.launch(Dispatchers.IO) { changeNameCoroutine() }

    fun deleteFileRecord(path: String) = viewModelScope.launch { deletePdfCoroutine(this@StarredViewModel, path) }

    private suspend fun changeNameCoroutine() {
        // Any record already stored under newPath is deleted first, so the renamed entry is not
        // left beside another row with the same path.
        repository.deletePdfFileByPath(newPath)

        updateFileRecord(
            pdfFileSelectionBottomSheet.pdfFile.pdfPath, File(newPath).name,
            newPath,
            pdfFileSelectionBottomSheet.pdfFile.pdfId

        )
    }

    private fun updateFileRecord(oldPath: String, name: String, newPath: String, pdfId: Long) {
        // Launches a further IO coroutine, so changeNameCoroutine returns before RenameFileRunner
        // has finished.
        viewModelScope.launch(Dispatchers.IO) {
            RenameFileRunner(this@StarredViewModel, oldPath, name, newPath, pdfId).invoke()
        }
    }

    fun isValidName(newName: String): Boolean {
        val result = when {
            // Blank input such as "   " trims to empty and is rejected before the pattern runs.
            TextUtils.isEmpty(newName.trim()) -> {
                false
            }
            else -> {
                // [\w\s]+ admits only ASCII letters, digits, underscore and whitespace, and
                // matches() needs the whole string, so "My File 2" passes while "a.b" or "a-b"
                // fails.
                val c = Pattern.compile("[\\w\\s]+")
                val m = c.matcher(newName.trim())
                m.matches()
            }
        }
        if (result) {
            //calculate new path
            val split = pdfFileSelectionBottomSheet.pdfFile.pdfPath.split("/")
            var base = ""
            for (i in split.indices) {
                if (i < split.size - 1) {
                    val item = split[i]
                    base += "$item/"
                }
            }
            newPath = "$base$newName.pdf"
        }
        return result
    }

    fun openPdfFile(fileId: Int, context: Context, pdfFileSelect: PdfFileSelect) {
        // Loading is switched on before the check moves to the IO dispatcher.
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            checkPasswordCoroutine(fileId, context, pdfFileSelect, this@StarredViewModel)
        }
    }

    fun checkPassword(pdfFile: PdfFile, context: Context) {
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val pdfiumd = PdfiumCore(getApplication())
            var pdfDocument: PdfDocument? = null
            var fd: ParcelFileDescriptor? = null
            // A successful parse is the check itself: the selection is then posted, a thumbnail
            // generated and the selected count posted.
            try {
                if (password == null) {
                    fd = ParcelFileDescriptor.open(
                        File(pdfFile.pdfPath),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    pdfDocument = pdfiumd.newDocument(fd)
                } else {
                    fd = ParcelFileDescriptor.open(
                        File(pdfFile.pdfPath),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    pdfDocument = pdfiumd.newDocument(
                        fd,
                        password
                    )
                }
                fileOpenedLiveData.postValue(createFileSelection(pdfFile))
                withContext(Dispatchers.IO) {
                    PdfUtils.generateThumbnail(context, pdfFile.pdfPath, null)
                    selectedCountLiveData.postValue(selectedCount)
                }
                password = null
            } catch (e: SecurityException) {
                passwordLiveData.postValue(pdfFile)
            } catch (e: PdfPasswordException) {
                passwordLiveData.postValue(pdfFile)
            } catch (e: FileNotFoundException) {
                if (!hasStoragePermission()) {
                    permissionDeniedLiveData.postValue(true)
                } else {
                    messageLiveData.postValue(context.getString(R.string.no_such_file))
                }
            } catch (e: IOException) {
                messageLiveData.postValue(context.getString(R.string.no_such_file))
            }
            // After each caught outcome a parsed document is closed through PdfiumCore, the
            // descriptor is closed directly only when no document was created, and loading is then
            // switched off.
            pdfDocument?.let { pdfiumd.closeDocument(it) }
            if (pdfDocument == null) try { fd?.close() } catch (e: IOException) { }
            loadingLiveData.postValue(false)
        }
    }

    fun updateStarredFile(pdfFileId: Int, context: Context, pdfFile: PdfFile) {
        viewModelScope.launch {
            FindAccountRunner(pdfFileId, context, pdfFile, this@StarredViewModel).invoke()
        }
    }

    fun requestDownload(fileId: Int, context: Context, pdfFile: PdfFile) {
        loadingLiveData.postValue(true)
        // Increments a persisted counter and reads it back, so a stored 4 becomes 5 and 5 is the
        // turn handed to DriveDownloadRunner.
        val newTurnDownload = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD") + 1
        PrefsManager.putInt(newTurnDownload, "KEY_PREFS_TURN_DOWNLOAD")
        val turn = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD")
        viewModelScope.launch {
            DriveDownloadRunner(this@StarredViewModel, pdfFile, context, turn, fileId).invoke()
        }
    }

    @JvmField val selectionLazy: e_2<u_2<Boolean>> = e_2 { u_2<Boolean>() }
    @JvmField val selectionLiveData: u_2<Boolean> = selectionLazy.value

    @JvmField val permissionDeniedLazy: e_2<u_2<Boolean>> = e_2 { u_2<Boolean>() }
    @JvmField val permissionDeniedLiveData: u_2<Boolean> = permissionDeniedLazy.value

    @JvmField val loadingLazy: e_2<u_2<Boolean>> = e_2 { u_2<Boolean>() }
    @JvmField val loadingLiveData: u_2<Boolean> = loadingLazy.value

    @JvmField val fileOpenedLazy: e_2<u_2<PdfFileSelect>> = e_2 { u_2<PdfFileSelect>() }
    @JvmField val fileOpenedLiveData: u_2<PdfFileSelect> = fileOpenedLazy.value

    @JvmField val passwordLazy: e_2<u_2<PdfFile>> = e_2 { u_2<PdfFile>() }
    @JvmField val passwordLiveData: u_2<PdfFile> = passwordLazy.value

    @JvmField val messageLazy: e_2<u_2<String>> = e_2 { u_2<String>() }
    @JvmField val messageLiveData: u_2<String> = messageLazy.value

    @JvmField val renameLazy: e_2<u_2<Int>> = e_2 { u_2<Int>() }
    @JvmField val renameLiveData: u_2<Int> = renameLazy.value

    @JvmField val pdfFileLazy: e_2<u_2<Int>> = e_2 { u_2<Int>() }
    @JvmField val pdfFileLiveData: u_2<Int> = pdfFileLazy.value

    @JvmField val selectedFileLazy: e_2<u_2<PdfFile>> = e_2 { u_2<PdfFile>() }
    @JvmField val selectedFileLiveData: u_2<PdfFile> = selectedFileLazy.value

    @JvmField val sortLazy: e_2<u_2<String>> = e_2 { u_2<String>() }
    @JvmField val sortLiveData: u_2<String> = sortLazy.value

    @JvmField val deleteLazy: e_2<u_2<Boolean>> = e_2 { u_2<Boolean>() }
    @JvmField val deleteLiveData: u_2<Boolean> = deleteLazy.value

    fun getAllStarredFile() {
        viewModelScope.launch(Dispatchers.IO) {
            // Sort key defaults to "name" and the order flag to true when nothing is saved;
            // setSortBy writes the same "prefs_sort_by" key.
            val sortBy = PrefsManager.sharedPreferences.getString("prefs_sort_by", "name").toString()
            val sort = PrefsManager.sharedPreferences.getBoolean("prefs_sort_order", true)
            repository.getListPdfStarred(sortBy, sort, object : CloudCallbacks.PdfListCallback {
                override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
                    // The list is cleared before refilling, so a repeated load replaces entries
                    // instead of appending duplicates.
                    starredFiles.clear()
                    starredFiles.addAll(pdfFiles)
                    starredFilesLiveData.postValue(starredFiles)
                }
                override fun onDataNotAvailable() {
                    // With no data the same list is posted empty, so entries from an earlier load
                    // do not stay on screen.
                    starredFiles.clear()
                    starredFilesLiveData.postValue(starredFiles)
                }
            })
        }
    }

    fun getMessageLiveData() = messageLiveData

    fun getLoadingLiveData() = loadingLiveData

    fun createFileSelection(pdfFile: PdfFile): PdfFileSelect {
        return PdfFileSelect(pdfFile, true, password)
    }

    val fileNameWithoutExtension: String
        get() {
            val name = File(pdfFileSelectionBottomSheet.pdfFile.pdfPath).name
            // File.name holds no separator, so lastIndexOf gives -1 and the whole name is kept;
            // the cut then falls at the last ".", so report.v2.pdf becomes report.v2 and a name
            // with no dot is returned unchanged.
            val lastPathSeparator = System.getProperty("file.separator")?.let { name.lastIndexOf(it) } ?: 0
            var filenameWithoutPath = when {
                lastPathSeparator != -1 -> {
                    name.substring(lastPathSeparator + 1)
                }
                else -> {
                    name
                }
            }
            val extensionSeparator = name.lastIndexOf(".")
            if (extensionSeparator != -1) {
                filenameWithoutPath = filenameWithoutPath.substring(0, extensionSeparator)
            }
            return filenameWithoutPath
    }

    fun removeFile(pdfFileId: Int, context: Context, selectedFile: PdfFileSelect?) {
        viewModelScope.launch {
            // selectedFile is asserted non-null with !!, so passing null throws a
            // NullPointerException inside the launched coroutine.
            BottomSheetListenerRunner(context, selectedFile!!, pdfFileId, this@StarredViewModel).invoke()
        }
    }

    // The screen's names: the grid/list trigger (selectionLazy), the row tapped last, whether its
    // options sheet is showing, the selected file and its name without extension, and the star
    // toggle (a row that is only starred is removed, a recent one is updated).
    @JvmField val refreshTrigger = selectionLazy
    @JvmField val authRequestLazy = e_2 { u_2<Any>() }
    @JvmField var selectedPosition = 0
    @JvmField var isOptionsDialogShowing = false
    fun setSelectedFile(pdfFileSelect: PdfFileSelect) = selectPdfFile(pdfFileSelect)
    fun getSelectedFile() = pdfFileSelectionBottomSheet
    fun getSelectedFileName() = fileNameWithoutExtension
    fun deleteStarredFile(pdfFile: PdfFile) = viewModelScope.launch { deletePdfFileDbCoroutine(this@StarredViewModel, pdfFile) }
    fun updateStarredRow(pdfFile: PdfFile) = viewModelScope.launch { UpdatePdfFileDbRunner(this@StarredViewModel, pdfFile).invoke() }

    fun selectPdfFile(pdfFileSelect: PdfFileSelect) {
        pdfFileSelectionBottomSheet = pdfFileSelect
    }

    fun setSortBy(sortBy: String?) {
        // apply() stores the value without blocking; getAllStarredFile reads this key, so the new
        // order shows on its next call.
        PrefsManager.sharedPreferences.edit().putString("prefs_sort_by", sortBy).apply()
    }

    @JvmField val refreshLazy: e_2<u_2<String>> = e_2 { u_2<String>() }
    @JvmField val refreshLiveData: u_2<String> = refreshLazy.value

    @JvmField val selectedCountLazy: e_2<u_2<Int>> = e_2 { u_2<Int>() }
    /**
     * checkPassword posts the current selectedCount here after a successful open.
     */
    @JvmField val selectedCountLiveData: u_2<Int> = selectedCountLazy.value
}
