/*
 * Backs the screen that lists the device's PDF files. It loads them through the repository in the
 * sort order saved in shared preferences and publishes the list, errors and permission state
 * through the observable fields declared below. buildSortOrderQuery turns the saved sort into an
 * SQL order clause and copies it into sortBy/sortAscending; onLoadNewFile compares against those
 * copies to decide whether to empty the shown list first. Renaming runs in order:
 * pdfFileSelectionBottomSheet is set, prepareNewName fills newFilePath, renameFile moves the file,
 * and changeNameContinuation moves the database rows. Other methods check storage permission, test
 * PDF passwords with Pdfium, toggle starring and build missing thumbnails.
 */
package app.document

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.pdf.list.BaseViewModel
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.util.PdfFileUtils
import app.util.PdfUtils
import app.util.PrefsManager
import com.valledex.pdfreader.ui.component.document.DocumentActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.gms.internal.ads.p9_2
import data.source.CloudCallbacks
import java.io.File
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rh.e_2
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

class DocumentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Copy of the sort column last used for a query. Together with sortAscending it is only
     * written by buildSortOrderQuery, so it can lag behind the preference that setSortBy writes.
     */
    @JvmField var sortBy = "name"
    var sortAscending = true
    /**
     * Must be assigned before getFileNameWithoutExtension, renameFile or prepareNewName run.
     * Otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var pdfFileSelectionBottomSheet: PdfFileSelect
    var pendingFiles: MutableList<PdfFile> = ArrayList()
    @JvmField var isRefreshing = false
    @JvmField var isFirstLoad = true
    /**
     * One list instance that onPdfListLoaded clears, refills and posts, so observers hold this
     * same object. onDataNotAvailable replaces it with a new empty list instead.
     */
    var pdfFiles: MutableList<PdfFile> = ArrayList()
    /**
     * Destination path for a rename. prepareNewName sets it only when the name is valid, and
     * renameFile and changeNameContinuation read it afterwards.
     */
    @JvmField var newFilePath = ""
    @JvmField val loadingLiveData: u_2<Boolean> = u_2()
    @JvmField val itemRemovedLiveData: u_2<Int> = u_2()
    @JvmField val sortChangedLiveData: u_2<Int> = u_2()
    @JvmField val fileListLiveData: u_2<List<PdfFile>> = u_2()
    @JvmField val fileSelectLiveData: u_2<PdfFileSelect> = u_2()
    @JvmField val loadErrorLiveData: u_2<Boolean> = u_2()
    @JvmField val renameErrorLiveData: u_2<Boolean> = u_2()
    @JvmField val invalidNameLiveData: u_2<String> = u_2()
    @JvmField val successLiveData: u_2<Boolean> = u_2()
    @JvmField val renameSuccessLiveData: u_2<PdfFile> = u_2()
    @JvmField val scanLiveData: u_2<Boolean> = u_2()
    @JvmField val refreshLiveData: u_2<Boolean> = u_2()
    @JvmField val pdfListLiveData: u_2<List<PdfFile>> = u_2()
    @JvmField val storageAccessLiveData: u_2<Boolean> = u_2()
    @JvmField val permissionRequestLiveData: u_2<Boolean> = u_2()
    @JvmField val storagePermissionLiveData: u_2<Boolean> = u_2()
    @JvmField val passwordRequiredLiveData: u_2<PdfFile> = u_2()
    @JvmField var requestingPermission = false
    @JvmField val allSuccess: u_2<Boolean> = u_2()

    // The same LiveData under the names the screen's decompiled helpers use: the list, the layout
    // (false = list), the permission state, the permission view, and the option picked in a file's
    // sheet (progressLiveData) or the file whose password that option needs (progressLazy).
    @JvmField val pdfFilesLiveData: u_2<List<PdfFile>> = fileListLiveData
    @JvmField val itemRemovedPositionLiveData: u_2<Int> = itemRemovedLiveData
    @JvmField val renameErrorLazy = e_2 { renameErrorLiveData }
    @JvmField val storagePermissionLazy = e_2 { storagePermissionLiveData }
    @JvmField val loadErrorLazy = e_2 { loadErrorLiveData }
    @JvmField val progressLiveData = e_2 { sortChangedLiveData }
    @JvmField val progressLazy = e_2 { u_2<Int>() }

    init {
        getLoadingLiveData()
    }

    init {
        // Fills the shared preferences holder only if it is still null. Every `!!` read of
        // PrefsManager.sharedPreferences in this class depends on this having run.
        if (PrefsManager.sharedPreferences == null) {
            PrefsManager.sharedPreferences =
                getApplication<Application>().getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE)
        }
    }

    fun getLoadingLiveData(): u_2<Boolean> = loadingLiveData

    /** The list that sortAllPdf clears before the reload and fills after it. */
    val fileListLazy = lazy { fileListLiveData }

    /** The ORDER BY text of the saved sort, copied into sortBy/sortAscending. */
    fun buildSortOrderQuery(): String = buildSortOrderQuery(this)

    /** Builds the missing thumbnails of the listed files. */
    fun removeDeletedFiles() = removeDeletedFiles(this)

    /**
     * Returns the selected file's name cut at its first dot, so "a.b.pdf" gives "a". Because
     * File.name normally holds no separator, startIndex usually stays at -1 and the whole name is
     * kept before cutting.
     */
    fun getFileNameWithoutExtension(): String {
        val fileName =
            File(pdfFileSelectionBottomSheet.pdfFile.pdfPath).name
        val fileSeparator =
            System.getProperty("file.separator")
        var startIndex = 0
        if (fileSeparator != null) {
            startIndex = fileName.indexOf(fileSeparator)
        }
        var fileNameWithoutExtension: String = fileName
        if (startIndex != -1) {
            fileNameWithoutExtension = fileName.substring(startIndex + 1)
        }

        // The extension position is taken from the full file name
        val index = fileName.indexOf(".")

        if (index != -1) {
            return fileNameWithoutExtension.substring(0, index)
        }
        return fileNameWithoutExtension
    }

    fun getPdfFilesLiveData(): u_2<List<PdfFile>> = fileListLiveData

    fun setSortBy(_sortBy: String) {
        // Writes only the preference. sortBy itself changes the next time buildSortOrderQuery
        // runs, and onLoadNewFile treats that gap as a change that needs a reload.
        PrefsManager.sharedPreferences!!.edit().apply {
            putString(
                "prefs_sort_by",
                _sortBy
            ).apply()
        }
    }

    fun setPreferenceBoolean(key: String, value: Boolean) {
        p9_2.g(PrefsManager.sharedPreferences!!, key, value)
    }

    fun createNotificationChannel(activity: Activity) {
        val notificationManager: NotificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creates the channel only on Android O and later, and only when no channel with this id
        // exists yet, so calling this repeatedly is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(
                "com.zenlavo.pdfviewer.freepdfreader.channel"
            ) == null
        ) {
            val notificationChannel =
                NotificationChannel(
                    "com.zenlavo.pdfviewer.freepdfreader.channel",
                    activity.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Expects prepareNewName to have set newFilePath first. The context must be a
     * DocumentActivity, because the cast for the scan listener throws on any other context.
     */
    fun renameFile(context: Context) {
        val pdfFileSelect = pdfFileSelectionBottomSheet
        val dest = File(newFilePath)
        val source = File(pdfFileSelect.pdfFile.pdfPath)
        if (source.renameTo(dest)) {
            // Gives the moved file a fresh modification time, then asks the media scanner to index
            // the new path. ScanFileListener receives the scan result together with the selection.
            File(newFilePath).setLastModified(System.currentTimeMillis())

            MediaScannerConnection.scanFile(
                context, arrayOf(newFilePath), null,
                ScanFileListener(
                    context as DocumentActivity, pdfFileSelect, this
                )
            )
        } else {
            // A failed renameTo, for example when the destination cannot be written, is reported
            // through the same message field as an invalid name.
            invalidNameLiveData.value = getApplication<Application>().getString(R.string.invalid_file_name)
        }
    }

    /**
     * Validates the trimmed name against letters, digits, underscore and whitespace. The path,
     * however, is built from name exactly as passed. For example,
     * "/storage/emulated/0/Docs/old.pdf" with "new" splits into ["", "storage", "emulated", "0",
     * "Docs", "old.pdf"], rejoins everything but the last part as "/storage/emulated/0/Docs/", and
     * gives "/storage/emulated/0/Docs/new.pdf".
     */
    fun prepareNewName(name: String): Boolean {
        var nameValid = !TextUtils.isEmpty(name.trim())

        val pattern: Pattern = Pattern.compile("[\\w\\s]+")
        if (nameValid) {
            val matcher: Matcher = pattern.matcher(name.trim())
            nameValid = matcher.matches()
        }
        if (nameValid) {
            val pdfFileSelect = pdfFileSelectionBottomSheet
            val dirs = pdfFileSelect.pdfFile.pdfPath.split("/").toTypedArray()
            val length = dirs.size - 1
            var path = ""
            for (i in 0 until length) {
                path = path + dirs[i]
                path = "$path/"
            }
            newFilePath = path + name + ".pdf"
        }

        return nameValid
    }

    fun checkPasswordAllFileScreen(pdfFile: PdfFile, password: String?) {
        // Assigned directly rather than posted, so this method must be called on the main thread.
        // The flag is posted back to false at the end of the coroutine.
        getLoadingLiveData().value = true

        viewModelScope.launch(Dispatchers.IO) {
            var pdfiumCore: PdfiumCore? = null
            var pdfDocument: PdfDocument? = null
            try {
                pdfiumCore = PdfiumCore(getApplication<Application>())
                // Opening the file with the given password is the check itself. If it succeeds,
                // the selection is published with the flag set to true and the password attached;
                // a wrong or missing password raises PdfPasswordException instead.
                pdfDocument = pdfiumCore.newDocument(
                    ParcelFileDescriptor.open(
                        File(pdfFile.pdfPath),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    ),
                    password
                )

                fileSelectLiveData.postValue(PdfFileSelect(pdfFile, true, password))
            } catch (_: PdfPasswordException) {
                passwordRequiredLiveData.postValue(pdfFile)
            } catch (_: IOException) {
                // An unreadable or missing file is reported as a "no such file" message through
                // invalidNameLiveData.
                invalidNameLiveData.postValue(
                    getApplication<Application>().getString(R.string.no_such_file)
                )
            }

            // The document is closed only when the open succeeded. When an exception was caught,
            // pdfDocument is still null and nothing is closed.
            if (pdfDocument != null && pdfiumCore != null) {
                pdfiumCore.closeDocument(pdfDocument)
            }

            getLoadingLiveData().postValue(false)
        }
    }

    /** Stars or unstars a file: a row that isn't recent is added or removed, a recent one is updated. */
    fun onClickStarred(pdfFile: PdfFile) {
        // The copy carries the inverted starred state. Files with no orderRecent get their own
        // row: it is inserted when the file is being starred and deleted when the file is being
        // unstarred.
        val updatedFile = PdfFile.copy(pdfFile, 1023).also { it.starred = !pdfFile.starred }
        viewModelScope.launch {
            if (pdfFile.orderRecent != null) updatePdfFile(this@DocumentViewModel, updatedFile)
            else if (pdfFile.starred) DeletePdfFileDbCoroutine.run(updatedFile, this@DocumentViewModel)
            else InsertPdfFileDbCoroutine.run(updatedFile, this@DocumentViewModel)
        }
    }

    /**
     * Runs the database part of a rename on the IO dispatcher.
     */
    fun launchChangeName(pdfFileSelect: PdfFileSelect) = viewModelScope.launch(Dispatchers.IO) { changeNameContinuation(pdfFileSelect) }

    fun deletePdfFileDb(path: String) = viewModelScope.launch { repository.deletePdfFileByPath(path) }

    suspend fun changeNameContinuation(pdfFileSelect: PdfFileSelect) {
        // Removes any row already stored under the destination path before the renamed row is
        // given that path, so two rows cannot end up with the same path.
        repository.deletePdfFileByPath(newFilePath)

        // The old path is captured here because updateNameFile runs later in a separate coroutine
        // on the default dispatcher.
        val previousPdfPath = pdfFileSelect.pdfFile.pdfPath
        val newFileName = File(newFilePath).name

        viewModelScope.launch {
            updateNameFile(
                this@DocumentViewModel, newFilePath, previousPdfPath, newFileName, pdfFileSelect.pdfFile.pdfId
            )
        }
    }

    /**
     * The preferences are read on the calling thread before the coroutine starts. needsReload must
     * be computed before buildSortOrderQuery runs, because that call overwrites sortBy and
     * sortAscending. For example, if sortBy is "name" and the preference is "size", needsReload is
     * true and the shown list is emptied before the new results arrive.
     */
    fun onLoadNewFile() {
        val previewEnabled: Boolean

        previewEnabled =
            PrefsManager.sharedPreferences!!.getBoolean("key_shared_pref_pdf_preview", false)

        val prefsSortBy = PrefsManager.sharedPreferences!!.getString(
            "prefs_sort_by", "name"
        )
        val prefsSortOrder = PrefsManager.sharedPreferences!!.getBoolean(
            "prefs_sort_order", true
        )

        // The shown list is cleared first when the sort settings have changed
        val needsReload =
            prefsSortBy != sortBy || prefsSortOrder != sortAscending
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without storage permission no query runs, and only the load error flag is
                // raised.
                if (storagePermissionLiveData.value == true) {
                    repository.getDevicePdfFiles(
                        getApplication<Application>(),
                        buildSortOrderQuery(this@DocumentViewModel),
                        object : CloudCallbacks.PdfListCallback {
                            override fun onDataNotAvailable() {
                                this@DocumentViewModel.pdfFiles = ArrayList()
                                getPdfFilesLiveData().k(ArrayList())
                            }

                            override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
                                if (needsReload) getPdfFilesLiveData().k(ArrayList())
                                this@DocumentViewModel.pdfFiles.clear()
                                this@DocumentViewModel.pdfFiles.addAll(pdfFiles)
                                getPdfFilesLiveData().postValue(this@DocumentViewModel.pdfFiles)
                                // Thumbnails are generated only when permission was granted and
                                // the preview preference is on. The work runs on the IO dispatcher
                                // because it walks every file.
                                if (true == storagePermissionLiveData.value && previewEnabled) viewModelScope.launch {
                                    withContext(Dispatchers.IO) {
                                        removeDeletedFiles(this@DocumentViewModel)
                                    }
                                }
                            }

                        })
                } else {
                    loadErrorLiveData.postValue(true)
                }

                // Runs after every load attempt, whether or not storage permission was granted.
                viewModelScope.launch(block = AfterLoadCoroutine(this@DocumentViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //check permission
    fun checkStoragePermission() {
        // A result of 0 means the permission is granted (PERMISSION_GRANTED). Below Android R both
        // read and write must be granted for access to count as true.
        val grantedRead = ContextCompat.checkSelfPermission(
            getApplication<Application>(),
            "android.permission.READ_EXTERNAL_STORAGE"
        )
        val grantedWrite = ContextCompat.checkSelfPermission(
            getApplication<Application>(),
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        // On Android R and later, access depends only on all-files access
        // (isExternalStorageManager). requestingPermission is neither read nor cleared on this
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storagePermissionLiveData.postValue(Environment.isExternalStorageManager())
            storageAccessLiveData.postValue(false)
        } else {
            if (grantedRead == 0 && grantedWrite == 0) {
                storagePermissionLiveData.postValue(true)
                // requestingPermission is one-shot: the result of a pending request is reported
                // once, then cleared.
                if (requestingPermission) {
                    permissionRequestLiveData.postValue(true)
                    requestingPermission = false
                }
            } else {
                storagePermissionLiveData.postValue(false)
                storageAccessLiveData.postValue(false)
                if (requestingPermission) {
                    permissionRequestLiveData.postValue(false)
                    requestingPermission = false
                }
            }
        }
    }

    companion object {
        /**
         * Also copies the saved sort into the model's fields as a side effect. Unknown values fall
         * back to the title column. For example, "date added" with descending order returns
         * "date_added COLLATE NOCASE DESC".
         */
        private fun buildSortOrderQuery(document: DocumentViewModel): String {
            val savedSortBy = PrefsManager.getString("prefs_sort_by", "name")
            if (savedSortBy != null) {
                document.sortBy = savedSortBy
            }
            document.sortAscending = PrefsManager.getBoolean("prefs_sort_order", true)

            var sortBy = PrefsManager.getString("prefs_sort_by", "name")
            sortBy = when (sortBy) {
                "size" -> MediaStore.Files.FileColumns.SIZE + " COLLATE NOCASE "
                "date modified" -> MediaStore.Files.FileColumns.DATE_MODIFIED + " COLLATE NOCASE "
                "date added" -> MediaStore.Files.FileColumns.DATE_ADDED + " COLLATE NOCASE "
                else -> MediaStore.Files.FileColumns.TITLE + " COLLATE NOCASE "
            }
            val sortOrder = if (PrefsManager.getBoolean("prefs_sort_order", true)) "ASC" else "DESC"

            return sortBy + sortOrder
        }

        private fun removeDeletedFiles(document: DocumentViewModel) {
            val context: Context = document.getApplication<Application>()
            // Iterates over a snapshot so that onPdfListLoaded can clear and refill pdfFiles
            // without disturbing this loop.
            val pdfFilesCopy: MutableList<PdfFile> = ArrayList()
            pdfFilesCopy.addAll(document.pdfFiles)
            try {
                var i = 0
                val pdfFilesCopySize = pdfFilesCopy.size
                while (i < pdfFilesCopySize) {
                    if (!PdfFileUtils.hasThumbnail(context, pdfFilesCopy[i].pdfPath)) {
                        PdfUtils.generateThumbnail(context, pdfFilesCopy[i].pdfPath, null)
                        val index = i
                        // Posts the position of each row whose thumbnail was just generated. The
                        // index is copied into a val so that each posted callback keeps its own
                        // position rather than the loop's later value.
                        Handler(Looper.getMainLooper()).post { document.itemRemovedLiveData.value = index }
                    }
                    i++
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }
        }
    }
}
