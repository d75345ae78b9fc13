package app.search

import android.app.Application
import android.media.MediaScannerConnection
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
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

/**
 * Holds the search screen's selected file, rename target, sort direction and the LiveData streams
 * the activity observes.
 */
class SearchViewModel(application: Application) : BaseViewModel(application) {

    lateinit var pdfFileSelectionBottomSheet: PdfFileSelect
    val selectedFiles: ArrayList<PdfFile> = ArrayList()
    var isAscending = true
    var newPath = String()
    var isProcessing = false

    /**
     * LiveData
     */
    private val fileListSource: Lazy<MutableLiveData<List<PdfFile>>> = lazy(FileListFactory)
    /**
     * Each stream is created once by its lazy factory; the LiveData alias below reads it during
     * construction, so both names refer to the same object.
     */
    val fileList: MutableLiveData<List<PdfFile>> get() = fileListSource.value
    val fileListLiveData: MutableLiveData<List<PdfFile>> = fileList

    private val loadingSource: Lazy<MutableLiveData<Boolean>> = lazy(LoadingFactory)
    val loading: MutableLiveData<Boolean> get() = loadingSource.value
    val loadingLiveData: MutableLiveData<Boolean> = loading

    private val unlockResultSource: Lazy<MutableLiveData<PdfFileSelect>> = lazy(UnlockResultFactory)
    val unlockResult: MutableLiveData<PdfFileSelect> get() = unlockResultSource.value
    val unlockResultLiveData: MutableLiveData<PdfFileSelect> = unlockResult

    private val passwordRequestSource: Lazy<MutableLiveData<PdfFile>> = lazy(PasswordRequestFactory)
    val passwordRequest: MutableLiveData<PdfFile> get() = passwordRequestSource.value
    val passwordRequestLiveData: MutableLiveData<PdfFile> = passwordRequest

    private val progressSource: Lazy<MutableLiveData<String>> = lazy(ProgressFactory)
    val progress: MutableLiveData<String> get() = progressSource.value
    val progressLiveData: MutableLiveData<String> = progress

    private val messageSource: Lazy<MutableLiveData<String>> = lazy(MessageFactory)
    val message: MutableLiveData<String> get() = messageSource.value
    val messageLiveData: MutableLiveData<String> = message

    private val errorSource: Lazy<MutableLiveData<String>> = lazy(ErrorFactory)
    val error: MutableLiveData<String> get() = errorSource.value
    val errorLiveData: MutableLiveData<String> = error

    /**
     * Deletes the file from storage and rescans its path, or posts an error message
     * */
    fun deletePdfCoroutine(filePath: String, context: android.content.Context) {
        if (File(filePath).delete()) {
            MediaScannerConnection.scanFile(context,
                arrayOf(filePath),
                null,
                DeleteScanListener(this))
        } else {
            progress.postValue(context.getString(R.string.cant_delete_file))
        }
    }

    suspend fun deletePdfPathCoroutine(filePath: String) {
        repository.deletePdfFileByPath(filePath)
    }

    /**
     * Renames the selected file to [newPath] and rescans it
     * */
    fun renameFile(context: android.content.Context) {
        val pdfFileSelection = pdfFileSelectionBottomSheet
        if (File(pdfFileSelection.pdfFile.pdfPath)
                .renameTo(File(newPath))
        ) {
            // Gives the renamed file the current time as its modification time.
            File(newPath).setLastModified(System.currentTimeMillis())
            MediaScannerConnection.scanFile(context,
                arrayOf(newPath), null, RenameScanListener(
                    context as SearchActivity,
                    pdfFileSelection, this)
                )
        } else {
            // Assigns value directly, so this must run on the main thread.
            progress.value = getApplication<Application>().getString(R.string.invalid_file_name)
        }
    }

    /**
     * Entries with the same path in the displayed list and in selectedFiles are replaced by
     * pdfFile, not removed. A new list is assigned, and because value is set directly the caller
     * must be on the main thread.
     */
    suspend fun deleteFileDbCoroutine(pdfFile: PdfFile) {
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
        repository.deletePdfFileByPath(newPath)
        val oldPath = pdfFileSelect.pdfFile.pdfPath
        val newFile = File(newPath)
        val fileName = newFile.name
        val newFilePath = newPath
        val key = pdfFileSelect.pdfFile.pdfId
        viewModelScope.launch {
            UpdateFileNameJob(
                this@SearchViewModel, newFilePath,
                oldPath, fileName, key)
        }
    }

    fun validateNewName(newName: String): Boolean {
        // Only letters, digits, underscore and whitespace are accepted, so dots and slashes cannot
        // reach the path.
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

    fun sendFile(i: Int, context: android.content.Context, pdfFileSelect: PdfFileSelect) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            PdfPasswordCheckTask(context, pdfFileSelect, pdfFileSelect, this@SearchViewModel, i)
        }
    }

    /**
     * Runs on IO and reports through postValue. A wrong password posts the file back for another
     * prompt, and loading is cleared on every caught path.
     */
    fun checkPassword(pdfFile: PdfFile, password: String) {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            var pdfDocument: PdfDocument? = null
            var pdfiumCore: PdfiumCore? = null
            try {
                pdfiumCore = PdfiumCore(getApplication<Application>())
                pdfDocument = pdfiumCore.newDocument(
                    ParcelFileDescriptor.open(
                        File(pdfFile.pdfPath),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    ), password
                )

                unlockResult.postValue(
                    PdfFileSelect(
                        pdfFile, result = true,
                        tempPassword = password
                    )
                )

            } catch (ex: PdfPasswordException) {
                passwordRequest.postValue(pdfFile)
            } catch (e: IOException) {
                progress.postValue(getApplication<Application>().getString(
                    R.string.message_something_wrong))
            }
            if (pdfDocument != null && pdfiumCore != null)
                pdfiumCore.closeDocument(pdfDocument)
            loading.postValue(false)
        }
    }

    /**
     * Strips only the last extension: "report.v2.pdf" becomes "report.v2".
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

        /**
         * Maps the saved sort preference to an ORDER BY clause; "size" with order false gives
         * "_size COLLATE NOCASE DESC", and any unrecognised value sorts by title.
         */
        fun sortClause(application: SearchViewModel): String {
            val orderByStringBuilder: String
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
