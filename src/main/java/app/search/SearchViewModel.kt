/*
 * Holds the state and background work of the search screen. This includes the selected file
 * (pdfFileSelectionBottomSheet, which must be assigned before any member that reads it), the
 * selected files and several value holders that report the file list, loading, unlock results,
 * password requests, progress text, messages and errors. File operations (delete, rename, star,
 * password check) change storage or the repository, often inside viewModelScope coroutines, and
 * report through those holders. Renaming needs a set order: validateNewName computes newPath from
 * the selected file's folder, and renameFile and renameFileCoroutine then read that stored value.
 * sortClause turns two preferences into a column-plus-direction text for an SQL ORDER BY.
 */
package app.search

import android.app.Application
import android.media.MediaScannerConnection
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.u_2
import rh.e_2
import androidx.lifecycle.viewModelScope
import app.pdf.list.BaseViewModel
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.util.PrefsManager
import com.valledex.pdfreader.ui.component.search.SearchActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore
import java.io.File
import java.io.IOException
import java.util.regex.Pattern

class SearchViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This is lateinit, so reading it before assignment throws; validateNewName, renameFile,
     * getFileNameWithoutExtension and the menu action all read it.
     */
    lateinit var pdfFileSelectionBottomSheet: PdfFileSelect
    @JvmField val selectedFiles: ArrayList<PdfFile> = ArrayList()
    var isAscending = true
    /**
     * Written only by validateNewName and read by renameFile and renameFileCoroutine, so
     * validation has to run first.
     */
    @JvmField var newPath = String()
    /**
     * SearchMenuClickAction drops every tap while this is true.
     */
    @JvmField var isProcessing = false

    // Members the search screen and its helpers use: the chosen file under two names, the flags
    // of the screen (permission asked, destroyed, first password try), and the sort clause.
    var selectedPdfFile: PdfFileSelect get() = pdfFileSelectionBottomSheet; set(value) { pdfFileSelectionBottomSheet = value }
    @JvmField var allowPermission = false
    @JvmField var isDestroy = false
    @JvmField var isFirstPasswordAttempt = true
    val loadingState get() = loading
    fun getProgressMessage() = progress
    fun getPdfFileSelection() = pdfFileSelectionBottomSheet
    fun getSelectedFileName() = getFileNameWithoutExtension()
    fun getSortText() = sortClause(this)
    suspend fun getAllPdf(name: String) = LoadAllPdfFilesJob(this, name)()
    fun checkPasswordBottomSheet(position: Int, context: android.content.Context, pdfFileSelect: PdfFileSelect) = sendFile(position, context, pdfFileSelect)

    /** Stars or unstars a file: a row that is only starred is removed, any other is stored with the new flag. */
    fun starToggle(pdfFile: PdfFile) {
        // Only the copy gets the inverted flag; the original keeps the old value, which the branch
        // below tests.
        val updated = PdfFile.copy(pdfFile, 1023).also { it.starred = !pdfFile.starred }
        viewModelScope.launch {
            // Example: starred true with orderRecent null deletes the row; starred false, or any
            // non-null orderRecent, saves the updated copy.
            if (pdfFile.starred && pdfFile.orderRecent == null) repository.deletePdfFile(pdfFile) else repository.savePdfFile(updated)
            // The entry with the same path is swapped for the copy; a null list stays null.
            fileList.value = fileList.value?.map { if (it.pdfPath == pdfFile.pdfPath) updated else it }
        }
    }

    /**
     * LiveData
     */
    @JvmField val fileListSource = e_2 { u_2<List<PdfFile>>() }
    /**
     * Each getter reads its source's value, and each matching ...LiveData property stores the
     * object read through that getter when the view model is constructed.
     */
    val fileList: u_2<List<PdfFile>> get() = fileListSource.value
    val fileListLiveData: u_2<List<PdfFile>> = fileList

    @JvmField val loadingSource = e_2 { u_2<Boolean>() }
    val loading: u_2<Boolean> get() = loadingSource.value
    val loadingLiveData: u_2<Boolean> = loading

    @JvmField val unlockResultSource = e_2 { u_2<PdfFileSelect>() }
    val unlockResult: u_2<PdfFileSelect> get() = unlockResultSource.value
    val unlockResultLiveData: u_2<PdfFileSelect> = unlockResult

    @JvmField val passwordRequestSource = e_2 { u_2<PdfFile>() }
    val passwordRequest: u_2<PdfFile> get() = passwordRequestSource.value
    val passwordRequestLiveData: u_2<PdfFile> = passwordRequest

    @JvmField val progressSource = e_2 { u_2<String>() }
    val progress: u_2<String> get() = progressSource.value
    val progressLiveData: u_2<String> = progress

    @JvmField val messageSource = e_2 { u_2<Int>() }
    val message: u_2<Int> get() = messageSource.value
    val messageLiveData: u_2<Int> = message

    @JvmField val errorSource = e_2 { u_2<Int>() }
    val error: u_2<Int> get() = errorSource.value
    val errorLiveData: u_2<Int> = error

    /**
     * Deletes the file from storage and rescans its path, or posts an error message
     * */
    fun deletePdfCoroutine(filePath: String, context: android.content.Context) {
        // When delete returns false, for example for a missing file, the cant_delete_file text is
        // posted instead of scanning; postValue can be called from any thread.
        if (File(filePath).delete()) {
            // Rescans the removed path so the media store can drop it, and MediaScanRemoveListener
            // receives the scan result.
            MediaScannerConnection.scanFile(context,
                arrayOf(filePath),
                null,
                MediaScanRemoveListener(this))
        } else {
            progress.postValue(context.getString(R.string.cant_delete_file))
        }
    }

    fun launchDeletePdfPath(filePath: String) = viewModelScope.launch { deletePdfPathCoroutine(filePath) }

    /**
     * Rename runs on the IO dispatcher, while launchDeletePdfPath uses the scope's default
     * dispatcher.
     */
    fun launchRenameFile(pdfFileSelect: PdfFileSelect) = viewModelScope.launch(Dispatchers.IO) { renameFileCoroutine(pdfFileSelect) }

    suspend fun deletePdfPathCoroutine(filePath: String) {
        repository.deletePdfFileByPath(filePath)
    }

    /**
     * Renames the selected file to [newPath] and rescans it
     * */
    fun renameFile(context: android.content.Context) {
        val pdfFileSelection = pdfFileSelectionBottomSheet
        // Renames to the newPath computed by validateNewName; if renameTo returns false, the
        // invalid_file_name text is set directly through value.
        if (File(pdfFileSelection.pdfFile.pdfPath)
                .renameTo(File(newPath))
        ) {
            // Sets the renamed file's modified time to now before the rescan.
            File(newPath).setLastModified(System.currentTimeMillis())
            MediaScannerConnection.scanFile(context,
                arrayOf(newPath), null, MediaScanThenOpenListener(
                    context as SearchActivity,
                    pdfFileSelection, this)
                )
        } else {
            progress.value = getApplication<Application>().getString(R.string.invalid_file_name)
        }
    }

    suspend fun deleteFileDbCoroutine(pdfFile: PdfFile) {
        // Removes the row by path, then puts the given object in place of every entry with the
        // same path, in a copy of the list and in selectedFiles, and publishes the copy; the file
        // stays in the list.
        repository.deletePdfFileByPath(pdfFile.pdfPath)
        val pdf = ArrayList<PdfFile>()
        val currentList = fileList.value
        if (currentList != null) {
            pdf.addAll(currentList)
        }
        var i = 0
        val size = pdf.size
        while (i < size) {
            if (pdf[i].pdfPath == pdfFile.pdfPath) {
                pdf[i] = pdfFile
            }
            i++
        }
        var i1 = 0
        val size1 = selectedFiles.size
        while (i1 < size1) {
            if (selectedFiles[i1].pdfPath == pdfFile.pdfPath) {
                selectedFiles[i1] = pdfFile
            }
            i1++
        }
        fileList.value = pdf
    }

    suspend fun renameFileCoroutine(pdfFileSelect: PdfFileSelect) {
        // Any row already stored under the target path is removed before the old row is updated.
        repository.deletePdfFileByPath(newPath)
        val oldPath = pdfFileSelect.pdfFile.pdfPath
        val newFile = File(newPath)
        val fileName = newFile.name
        // Values are copied into locals before launching, so the job uses this call's newPath even
        // if validateNewName changes it later.
        val newFilePath = newPath
        val key = pdfFileSelect.pdfFile.pdfId
        viewModelScope.launch {
            UpdateFileNameJob(
                this@SearchViewModel, newFilePath,
                oldPath, fileName, key)()
        }
    }

    fun validateNewName(newName: String): Boolean {
        // [\w\s]+ allows only letters, digits, underscore and whitespace: "My file 2" passes,
        // "a-b" and "report.v2" fail, and an all-space name fails the emptiness check.
        var isNameValid =
            !TextUtils.isEmpty(newName.trim()) && Pattern.compile(
                "[\\w\\s]+"
            ).matcher(newName.trim()).matches()
        if (isNameValid) {
            val splitted = pdfFileSelectionBottomSheet.pdfFile.pdfPath
                .split("/")
                .toTypedArray()
            //Remove currentFile name which is the last element
            val size = splitted.size - 1
            var parentPath = ""
            var k = 0
            while (k < size) {
                parentPath += splitted[k] + "/"
                k++
            }
            newPath = "$parentPath$newName.pdf"
        } else {
            isNameValid = false
        }
        return isNameValid
    }

    fun sendFile(position: Int, context: android.content.Context, pdfFileSelect: PdfFileSelect) {
        // loading is set at once on the calling thread; PdfPasswordCheckTask then runs on IO with
        // the selection passed twice and the position.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            PdfPasswordCheckTask(context, pdfFileSelect, pdfFileSelect, this@SearchViewModel, position, null).h(Unit)
        }
    }

    /**
     * Posts the outcome of opening the file with the password: on success an unlocked
     * PdfFileSelect carrying the password, on PdfPasswordException the file to passwordRequest so
     * the password can be asked for again, and on IOException the generic error text.
     */
    fun checkPassword(pdfFile: PdfFile, password: String?) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            var pdfDocument: PdfDocument? = null
            var pdfiumCore: PdfiumCore? = null
            var fileDescriptor: ParcelFileDescriptor? = null
            try {
                pdfiumCore = PdfiumCore(getApplication<Application>())
                fileDescriptor = ParcelFileDescriptor.open(
                    File(pdfFile.pdfPath),
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
                pdfDocument = pdfiumCore.newDocument(
                    fileDescriptor, password
                )

                unlockResult.postValue(
                    PdfFileSelect(
                        pdfFile, true,
                        password
                    )
                )

            } catch (ex: PdfPasswordException) {
                passwordRequest.postValue(pdfFile)
            } catch (e: IOException) {
                progress.postValue(getApplication<Application>().getString(
                    R.string.message_something_wrong))
            }
            // Cleanup runs after each caught outcome. An opened document is closed through Pdfium,
            // and otherwise the descriptor is closed here with close errors ignored; loading is
            // cleared last.
            if (pdfDocument != null && pdfiumCore != null)
                pdfiumCore.closeDocument(pdfDocument)
            if (pdfDocument == null) {
                try {
                    fileDescriptor?.close()
                } catch (e: IOException) {
                }
            }
            loading.postValue(false)
        }
    }

    /**
     * Example: "/docs/report.final.pdf" gives name "report.final.pdf", no separator is found, and
     * the last "." at index 12 leaves "report.final"; a name without a dot is returned whole.
     */
    fun getFileNameWithoutExtension(): String {
        val path = pdfFileSelectionBottomSheet.pdfFile.pdfPath
        val name = File(path).name
        var fileName = name
        val separator = System.getProperty("file.separator")
        val startIndex = if (separator != null) name.lastIndexOf(separator) else 0
        if (startIndex != -1) {
            fileName = fileName.substring(startIndex + 1)
        }
        val lastIndex = name.lastIndexOf(".")
        if (lastIndex != -1) {
            fileName = fileName.substring(0, lastIndex)
        }
        return fileName
    }

    companion object {

        fun sortClause(application: SearchViewModel): String {
            val orderByStringBuilder: String
            // The sort field defaults to "name" and the order to ascending; any unknown field
            // falls back to title. Example: "size" with order false gives "_size COLLATE NOCASE
            // DESC".
            val sortBy = PrefsManager.sharedPreferences.getString("prefs_sort_by", "name")
            val sortOrder = if (PrefsManager.sharedPreferences.getBoolean("prefs_sort_order", true)) "ASC" else "DESC"
            return when (sortBy) {
                "date modified" -> {
                    orderByStringBuilder = "date_modified COLLATE NOCASE "
                    orderByStringBuilder + sortOrder
                }
                "date added" -> {
                    orderByStringBuilder = "date_added COLLATE NOCASE "
                    orderByStringBuilder + sortOrder
                }
                "size" -> {
                    orderByStringBuilder = "_size COLLATE NOCASE "
                    orderByStringBuilder + sortOrder
                }
                else -> {
                    orderByStringBuilder = "title COLLATE NOCASE "
                    orderByStringBuilder + sortOrder
                }
            }
        }
    }

    /**
     * Factories
     */

    object FileListFactory : () -> MutableLiveData<List<PdfFile>> {
        /**
         * Each factory's invoke returns a new, empty MutableLiveData of its type.
         */
        override fun invoke() = MutableLiveData<List<PdfFile>>()
    }

    object LoadingFactory : () -> MutableLiveData<Boolean> {
        override fun invoke() = MutableLiveData<Boolean>()
    }

    object UnlockResultFactory : () -> MutableLiveData<PdfFileSelect> {
        override fun invoke() = MutableLiveData<PdfFileSelect>()
    }

    object PasswordRequestFactory : () -> MutableLiveData<PdfFile> {
        override fun invoke() = MutableLiveData<PdfFile>()
    }

    object ProgressFactory : () -> MutableLiveData<String> {
        override fun invoke() = MutableLiveData<String>()
    }

    private object MessageFactory : () -> MutableLiveData<String> {
        override fun invoke() = MutableLiveData<String>()
    }

    private object ErrorFactory : () -> MutableLiveData<String> {
        override fun invoke() = MutableLiveData<String>()
    }
}
