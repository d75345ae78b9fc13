/*
 * Holds the state of the PDF viewer screen and runs its file work: it turns a picked uri into a
 * path or a cache copy, opens the document with PdfiumCore to test its password, records it in the
 * recent list and restores the remembered page. Results reach the screen only through
 * MutableLiveData holders, most of them posted from IO coroutines on viewModelScope. Plain
 * @JvmField flags such as hasLoadedPdf, password, currentFile and passwordPromptShown carry state
 * from one call to the next. The usual path is loadPdfFromUri, then checkPdfPassword, then
 * updateRecentFile and restoreLastPage, while loadPdfWithPassword retries with a password the user
 * typed. The lower members pass screen actions on to ViewerJobs through a weakly held activity.
 */
package app.pdfviewer

import android.Manifest
import android.app.Application
import android.app.UiModeManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.pdf.list.BaseViewModel
import app.pdf.model.LastPage
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.util.PdfFileUtils
import app.util.PdfUtils
import app.util.PrefsManager
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import com.google.android.gms.internal.ads.p9_2
import kotlinx.coroutines.delay
import data.source.CloudCallbacks
import com.tom_roush.pdfbox.text.PDFTextStripper as b_2
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore
import com.tom_roush.pdfbox.pdmodel.PDDocument as a_2

@Suppress("LocalVariableName")
class PdfViewerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each xxxLiveData is built lazily by its factory object, but the public alias on the next
     * line reads it during construction. So the holder exists from the start, and both names refer
     * to the same MutableLiveData.
     */
    private val themeLiveData: MutableLiveData<Boolean> by lazy(ThemeLiveDataFactory)

    val theme: MutableLiveData<Boolean> = themeLiveData

    val swipeLiveData: MutableLiveData<Boolean> by lazy(SwipeLiveDataFactory)

    val swipe: MutableLiveData<Boolean> = swipeLiveData

    /**
     * Set to true by toggleFullScreen three seconds after its most recent call.
     */
    val fullScreenLiveData: MutableLiveData<Boolean> by lazy(FullScreenLiveDataFactory)

    val fullScreen: MutableLiveData<Boolean> = fullScreenLiveData

    /**
     * Posted with null as a signal that the page to show is settled: after restoreLastPage, or
     * directly when remembering pages is turned off.
     */
    val pageLiveData: MutableLiveData<Unit?> by lazy(PageLiveDataFactory)

    val page: MutableLiveData<Unit?> = pageLiveData

    /**
     * Receives Pair(currentFile, passwordPromptShown) when checkPdfPassword meets a wrong or
     * missing password. The flag is false only for the first failure.
     */
    val passwordErrorLiveData by lazy(PasswordErrorLiveDataFactory)
    val passwordError: MutableLiveData<Pair<Any, Boolean>> = passwordErrorLiveData
    /**
     * Receives Pair(uri, passwordPromptShown) from loadPdfWithPassword when the open fails on a
     * password or a SecurityException.
     */
    val errorLiveData by lazy(ErrorLiveDataFactory)
    val error: MutableLiveData<Any?> = errorLiveData
    /**
     * Besides titles, it carries the not-a-PDF and permission-needed messages from the open paths.
     */
    val titleLiveData: MutableLiveData<String> by lazy(TitleLiveDataFactory)
    val title: MutableLiveData<String> = titleLiveData
    /**
     * Every post in this class sets it to false, each time after a failed open; nothing here sets
     * it to true.
     */
    val loadingLiveData: MutableLiveData<Boolean> by lazy(LoadingLiveDataFactory)
    val loading: MutableLiveData<Boolean> = loadingLiveData
    /**
     * Posted by refreshPermission. When it holds true, postSwipeView sends its value to
     * themeLiveData instead of swipeLiveData.
     */
    val permissionLiveData: MutableLiveData<Boolean> by lazy(PermissionLiveDataFactory)
    val permission: MutableLiveData<Boolean> = permissionLiveData

    /**
     * Posted with the swipe preference when loadPdfWithPassword succeeds while currentFile is
     * null.
     */
    val passwordSuccessLiveData by lazy(PasswordSuccessLiveDataFactory)

    val passwordSuccess: MutableLiveData<Boolean> = passwordSuccessLiveData

    /**
     * Posted with null when loadPdfFromUri gets neither a path nor a cache copy from the uri.
     */
    private val pdfFileLiveData: MutableLiveData<Unit?> by lazy(PdfFileLiveDataFactory)

    val pdfFile: MutableLiveData<Unit?> = pdfFileLiveData

    /**
     * Posted with null on read failures, on OutOfMemoryError and, in loadPdfWithPassword, on
     * content that is not a PDF.
     */
    val errorStateLiveData: MutableLiveData<Unit?> by lazy(ErrorStateLiveDataFactory)
    val errorState: MutableLiveData<Unit?> = errorStateLiveData

    private val pdfFilesLiveData by lazy(PdfFilesLiveDataFactory)
    val pdfFiles: MutableLiveData<Boolean> = pdfFilesLiveData

    private val toastLiveData by lazy(ToastLiveDataFactory)
    val toast: MutableLiveData<Boolean> = toastLiveData
    /**
     * The running full-screen countdown. init gives it a placeholder Job, so toggleFullScreen can
     * read isActive before its first launch.
     */
    private lateinit var pendingJob: Job

    /**
     * Filled by restoreLastPage from the stored record. When no record exists, the current value
     * is saved as the new record.
     */
    @JvmField var lastPage: Int = 0

    /**
     * The file being shown. loadPdfFromUri and checkPdfPassword set it; openRecentFile sets it
     * only while nothing has loaded yet.
     */
    @JvmField var currentFile: PdfFileSelect? = null

    /**
     * False until the first password failure is reported, then true. Observers can therefore tell
     * a first prompt from a repeated one.
     */
    @JvmField var passwordPromptShown = false

    @JvmField var isDocumentReady = false
    /**
     * The password that last opened the file. loadPdfWithPassword clears it while nothing has
     * loaded, and checkPdfPassword copies it into currentFile before opening.
     */
    @JvmField var password: String? = null
    /**
     * True when the uri gave no path and the content was copied into the cache; isLimitedMode
     * returns it.
     */
    @JvmField var needsUriFallback: Boolean = false
    /**
     * Nothing in this class sets it. When it is true, loadPdfFromUri reuses currentFile,
     * openRecentFile keeps the file it has and loadPdfWithPassword keeps the stored password.
     */
    @JvmField var hasLoadedPdf = false
    @JvmField var isFullScreen = false
    @JvmField var isSearchOpen = false
    @JvmField var isPasswordRequired = false
    @JvmField var isSwipeView = false
    /**
     * Read once from prefs_premium_key in init, so a later change to that preference does not
     * reach this instance.
     */
    val isPremium: Boolean

    /**
     * Returned by currentFilePath; nothing in this class assigns it.
     */
    @JvmField var colorPair: Pair<String, String?>? = null

    @JvmField var isPageLoaded: Boolean = false

    @JvmField var isThemeChanged: Boolean = false

    companion object {

        fun setSwipeView(enabled: Boolean) {
            p9_2.g(PrefsManager.sharedPreferences, "key_swipe_view", enabled)
        }

        @JvmStatic
        fun isSwipeViewEnabled(): Boolean {
            // Returns false when the key was never written.
            return PrefsManager.sharedPreferences.getBoolean("key_swipe_view", false)
        }

        /**
         * Both theme keys get the same value. isDarkMode reads only key_app_theme, and this method
         * never writes key_default_mode.
         */
        fun setDarkTheme(enabled: Boolean) {
            if (enabled) {
                PrefsManager.sharedPreferences.edit().putString("key_app_theme", "key_dark_mode").apply()
                PrefsManager.sharedPreferences.edit().putString("key_current_app_theme", "key_dark_mode").apply()
            } else {
                PrefsManager.sharedPreferences.edit().putString("key_app_theme", "key_light_mode").apply()
                PrefsManager.sharedPreferences.edit().putString("key_current_app_theme", "key_light_mode").apply()
            }
        }

        // True when the document's text is not blank after trimming
        @Suppress("MagicNumber")
        @JvmStatic
        fun hasExtractableText(viewModel: PdfViewerViewModel, doc: a_2): Boolean {
            // One getText call extracts the text of the whole document before the blank check
            // starts.
            val text: String = b_2().getText(doc)
            var startIndex = 0
            var endIndex = text.length - 1
            var startFound = false

            // Trims by hand: first startIndex moves right past leading blanks, then endIndex moves
            // left past trailing ones. For "  ab \n" this gives startIndex 2 and endIndex 3, so
            // the result is "ab" and the method returns true.
            while (startIndex <= endIndex) {
                val ch: Char = text[if (startFound) endIndex else startIndex]
                // Any char at or below the space (code 32) counts as blank, control characters
                // included; other Unicode spaces do not.
                val isWhitespace = ch <= ' '

                if (startFound) {
                    if (!isWhitespace) break
                    endIndex--
                } else {
                    if (isWhitespace) startIndex++ else startFound = true
                }
            }

            // For all-blank text, startIndex ends at length and endIndex at length - 1, so the
            // range is empty. For empty text the loop never runs and subSequence(0, 0) is empty
            // too, so the method returns false.
            val result = text.subSequence(startIndex, endIndex + 1).toString()
            return result.isNotEmpty()
        }

        /**
         * Splits a packed ARGB int and drops alpha: 0xFF336699 gives (51, 102, 153).
         */
        fun colorFromInt(color: Int): Triple<Int, Int, Int> {
            val red: Int = (color shr 16) and 0xFF
            val green: Int = (color shr 8) and 0xFF
            val blue: Int = color and 0xFF
            return Triple(red, green, blue)
        }
    }

    init {
        // Create the shared preferences only on first use
        try {
            // Reading the property is enough to learn whether it is set. An unset lateinit
            // property throws, and the catch then creates the preferences.
            PrefsManager.sharedPreferences
        } catch (e: UninitializedPropertyAccessException) {
            PrefsManager.sharedPreferences = application.getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE)
        }
        // Empties cacheDir/Pictures/load. Only direct children are deleted, and File.delete fails
        // on a folder that still has content.
        val picturesDir = File(application.cacheDir.toString() + "/Pictures/load/")
        if (picturesDir.isDirectory) {
            val children = picturesDir.list()
            children?.forEach { child ->
                File(picturesDir, child).delete()
            }
        }
        // A placeholder that is active but does nothing; the first toggleFullScreen cancels it.
        pendingJob = Job()
        Job()
        isPremium = PrefsManager.sharedPreferences.getBoolean("prefs_premium_key", false)
    }

    /**
     * Moves the file to the top of the recent list by giving it an order one above the current
     * maximum.
     */
    fun updateRecentFile(file: PdfFileSelect) {
        viewModelScope.launch(Dispatchers.IO) {
            // maxOrder and matchingFiles are read right after the repository calls, so they hold
            // only what the callbacks have delivered by then.
            var maxOrder = 0L
            repository.getMaxOrderRecent(object : CloudCallbacks.DurationCallback {
                override fun onDuration(order: Long) {
                    maxOrder = order
                }
            })
            val matchingFiles: MutableList<PdfFile> = mutableListOf()
            val filePath = file.pdfFile.pdfPath
            repository.getListPdfByPath(filePath, object : CloudCallbacks.PdfListCallback {
                override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
                    matchingFiles.addAll(pdfFiles)
                }

                override fun onDataNotAvailable() {
                    Log.d("TAG", "onDataNotAvailable: ")
                }
            })
            // With no stored row for this path, a new row is written with id 0 and size and date
            // read from disk, keeping the name, type, account and browserId of the selection.
            if (matchingFiles.isEmpty()) {
                val pdf = File(filePath)
                repository.updateByRecentList(
                    PdfFile(
                        0L,
                        file.pdfFile.pdfName,
                        pdf.length(),
                        pdf.lastModified(),
                        pdf.path,
                        false,
                        maxOrder + 1,
                        file.pdfFile.pdfType,
                        file.pdfFile.account,
                        file.pdfFile.browserId
                    )
                )
            } else if (matchingFiles[0].orderRecent == null || matchingFiles[0].orderRecent != maxOrder) {
                // An existing row is rewritten only if its order is null or differs from the
                // maximum. With maxOrder 7, a row at 3 becomes 8, while a row already at 7 is left
                // alone, so reopening the top file does not push the order up.
                val existingPdf = matchingFiles[0]
                repository.updateByRecentList(
                    PdfFile(
                        existingPdf.pdfId,
                        existingPdf.pdfName,
                        existingPdf.pdfLength,
                        existingPdf.pdfLastModified,
                        existingPdf.pdfPath,
                        existingPdf.starred,
                        maxOrder + 1,
                        existingPdf.pdfType,
                        existingPdf.account,
                        existingPdf.browserId
                    )
                )
            }
        }
    }

    /**
     * Tries to open the content at uri with pdfPassword. On success it stores the password and
     * continues to the recent list and the page; on failure it reports through LiveData.
     */
    fun loadPdfWithPassword(uri: Uri, pdfPassword: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!hasLoadedPdf) {
                // When nothing has loaded yet, the stored password is cleared first, so the open
                // below runs and checks pdfPassword.
                password = null
            }
            // Each call creates its own PdfiumCore and closes the document it opened at the end.
            val pdfiumCore = PdfiumCore(getApplication<Application>())
            var pdfDocument: PdfDocument? = null
            try {
                // When a password is already stored after a load, the open is skipped and the
                // method goes straight to the recent list and the page.
                if (password == null) {
                    // The whole content is read into memory, so a very large file can raise
                    // OutOfMemoryError, which is caught below.
                    val byteData = getApplication<Application>().contentResolver.openInputStream(uri)?.use {
                        it.buffered().readBytes()
                    }
                    // Throws PdfPasswordException when pdfPassword is wrong or missing. password
                    // and currentFile.password change only after this call succeeds.
                    pdfDocument = pdfiumCore.newDocument(byteData, pdfPassword)
                    password = pdfPassword
                    currentFile?.password = pdfPassword
                }
                currentFile?.let { file ->
                    updateRecentFile(file)
                    if (PrefsManager.sharedPreferences.getBoolean("key_remember_page", false)) {
                        restoreLastPage(file)
                    } else {
                        pageLiveData.postValue(null)
                    }
                } ?: run {
                    passwordSuccessLiveData.postValue(isSwipeViewEnabled())
                }
            } catch (e: PdfPasswordException) {
                // The flag is posted before it is set, so the first failure reports false and
                // every later one reports true.
                errorLiveData.postValue(Pair(uri, passwordPromptShown))
                passwordPromptShown = true
            } catch (e: SecurityException) {
                errorLiveData.postValue(Pair(uri, passwordPromptShown))
                passwordPromptShown = true
            } catch (e: IOException) {
                errorStateLiveData.postValue(null)
                loadingLiveData.postValue(false)
            } catch (e: OutOfMemoryError) {
                errorStateLiveData.postValue(null)
                loadingLiveData.postValue(false)
            } catch (e: IllegalStateException) {
                // Content that pdfium rejects with IllegalStateException is reported as not being
                // in PDF format.
                titleLiveData.postValue(getApplication<Application>().getString(R.string.file_not_in_pdf_format))
                errorStateLiveData.postValue(null)
                loadingLiveData.postValue(false)
            }
            // The document was opened only to test it. It is closed here on success and stays null
            // when the open failed.
            pdfDocument?.let { pdfiumCore.closeDocument(it) }
        }
    }

    /**
     * Makes currentFile the given file and opens it from its path to test the password, then
     * updates the recent list and the page.
     */
    fun checkPdfPassword(currentFile: PdfFileSelect) {
        viewModelScope.launch(Dispatchers.IO) {
            this@PdfViewerViewModel.currentFile = currentFile

            val pdfiumCore = PdfiumCore(getApplication<Application>())
            var pdfDocument: PdfDocument? = null
            try {
                // A stored password replaces the file's own password before the open, so a
                // password typed earlier carries over to this file.
                password?.apply { this@PdfViewerViewModel.currentFile?.password = password }
                val file = File(this@PdfViewerViewModel.currentFile?.pdfFile?.pdfPath!!)
                // The descriptor is opened read-only. If newDocument throws, it is closed and the
                // error is rethrown to the catches below.
                val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                pdfDocument = try {
                    pdfiumCore.newDocument(fileDescriptor, this@PdfViewerViewModel.currentFile?.password)
                } catch (e: Throwable) {
                    fileDescriptor.close()
                    throw e
                }
                this@PdfViewerViewModel.currentFile?.let { file ->
                    updateRecentFile(file)
                    if (PrefsManager.sharedPreferences.getBoolean("key_remember_page", false)) {
                        restoreLastPage(file)
                    } else {
                        pageLiveData.postValue(null)
                    }
                }
            } catch (e: PdfPasswordException) {
                // Unlike loadPdfWithPassword, this posts the file rather than a uri, and to
                // passwordError rather than error.
                passwordErrorLiveData.postValue(Pair(currentFile, passwordPromptShown))
                passwordPromptShown = true
            } catch (e: IOException) {
                errorStateLiveData.postValue(null)
                loadingLiveData.postValue(false)
            } catch (e: OutOfMemoryError) {
                errorStateLiveData.postValue(null)
                loadingLiveData.postValue(false)
            }

            // As in loadPdfWithPassword, the document is closed right after the test open.
            pdfDocument?.let { pdfiumCore.closeDocument(it) }
        }
    }

    /**
     * On Android 11 and later, all-files access decides the result. Earlier versions need both the
     * read and the write storage permission granted.
     */
    fun refreshPermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        permissionLiveData.postValue(Environment.isExternalStorageManager())
    } else {
        val appContext = getApplication<Application>()
        val readPerm = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writePerm = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (readPerm == PackageManager.PERMISSION_GRANTED && writePerm == PackageManager.PERMISSION_GRANTED) {
            permissionLiveData.postValue(true)
        } else {
            permissionLiveData.postValue(false)
        }
    }

    /**
     * The same test as refreshPermission, returned at once instead of posted.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val appContext = getApplication<Application>()
            val readPerm = ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writePerm = ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            readPerm == PackageManager.PERMISSION_GRANTED && writePerm == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The CloneFileAction object is cast to a suspend block and runs as the body of an IO
     * coroutine.
     */
    fun initPdfFile(activity: PdfViewerActivity) {
        viewModelScope.launch(Dispatchers.IO, block = CloneFileAction(this@PdfViewerViewModel, activity, true, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    // Restarts the delay after which full screen is turned back on
    fun toggleFullScreen() {
        // Cancelling restarts the countdown. Calls at 0 s and 2 s make full screen return at 5 s,
        // not at 3 s.
        if (pendingJob.isActive) {
            pendingJob.cancel()
        }

        pendingJob = viewModelScope.launch(Dispatchers.IO) {
            delay(3000L)
            fullScreenLiveData.postValue(true)
        }
    }

    fun isDarkMode(): Boolean {
        // A missing key counts as light mode, and any unknown value gives false.
        return when (PrefsManager.sharedPreferences.getString("key_app_theme", "key_light_mode")) {
            "key_light_mode" -> false
            "key_dark_mode" -> true
            "key_default_mode" -> {
                val uiModeManager = getApplication<Application>().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                // Every night mode other than MODE_NIGHT_NO counts as dark, including automatic
                // and custom modes.
                uiModeManager.nightMode != UiModeManager.MODE_NIGHT_NO
            }

            else -> false
        }
    }

    /**
     * When something has loaded, it only rechecks currentFile. Otherwise it finds a path for uri,
     * falls back to a cache copy, builds currentFile from that path and calls checkPdfPassword.
     */
    fun loadPdfFromUri(uri: Uri?) {
        if (hasLoadedPdf) {
            currentFile?.let { checkPdfPassword(it) }
        } else {
            needsUriFallback = false
            // This outer coroutine runs on viewModelScope's main dispatcher, so the path lookups
            // below run on the main thread; only the copy, thumbnail and repository steps move to
            // IO.
            viewModelScope.launch {
                // 1. Xác định đường dẫn file
                var filePath = if (uri != null) {
                    val applicationContext = getApplication<Application>()
                    try {
                        when {
                            DocumentsContract.isDocumentUri(applicationContext, uri) -> {
                                when (uri.authority) {
                                    "com.android.externalstorage.documents" -> {
                                        // A document id such as "primary:Download/a.pdf" becomes
                                        // the external storage folder plus "/Download/a.pdf". Ids
                                        // on any other volume give null.
                                        val docId = DocumentsContract.getDocumentId(uri)
                                        val split = docId.split(":")
                                        if ("primary".equals(split[0], ignoreCase = true)) "${Environment.getExternalStorageDirectory()}/${split[1]}" else null
                                    }
                                    "com.android.providers.downloads.documents" -> {
                                        // The id must parse as a Long. A non-numeric id throws
                                        // NumberFormatException, which shows a toast and yields
                                        // null.
                                        val docId = DocumentsContract.getDocumentId(uri)
                                        val contentUri = ContentUris.withAppendedId(
                                            "content://downloads/public_downloads".toUri(), docId.toLong()
                                        )
                                        PdfFileUtils.getDataColumn(applicationContext, contentUri, null, null)
                                    }
                                    "com.android.providers.media.documents" -> {
                                        val docId = DocumentsContract.getDocumentId(uri)
                                        val split = docId.split(":")
                                        // The prefix picks the media collection, and the part
                                        // after the colon is matched against _id. Any other prefix
                                        // leaves contentUri null and yields a null path.
                                        val contentUri = when (split[0]) {
                                            "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                            "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                            else -> null
                                        }
                                        val selectionArgs = arrayOf(split[1])
                                        contentUri?.let {
                                            PdfFileUtils.getDataColumn(applicationContext, it, "_id=?", selectionArgs)
                                        }
                                    }
                                    else -> null
                                }
                            }
                            "content".equals(uri.scheme, ignoreCase = true) -> PdfFileUtils.getDataColumn(applicationContext, uri, null, null)
                            "file".equals(uri.scheme, ignoreCase = true) -> uri.path
                            else -> null
                        }
                    } catch (e: IOException) {
                        PdfFileUtils.showToast(applicationContext, e.message.toString())
                        null
                    } catch (e: NumberFormatException) {
                        PdfFileUtils.showToast(applicationContext, e.message.toString())
                        null
                    } catch (e: SecurityException) {
                        PdfFileUtils.showToast(applicationContext, e.message.toString())
                        null
                    }
                } else null

                // 2. Fallback nếu không tìm thấy path
                val job = if (filePath == null) {
                    needsUriFallback = true
                    viewModelScope.launch(Dispatchers.IO) {
                        filePath = try {
                            uri?.let { safeUri ->
                                val applicationContext = getApplication<Application>()
                                try {
                                    val fileName = PdfFileUtils.getFileName(applicationContext, safeUri)
                                    val cacheDir = applicationContext.cacheDir
                                    // Only the last name part is kept. The check below rejects
                                    // names that still resolve outside the cache folder; for
                                    // example ".." resolves to the cache's parent and throws
                                    // IOException.
                                    val tempFile = File(cacheDir, File(fileName.toString()).name)
                                    if (!tempFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                                        throw IOException("Invalid file name: $fileName")
                                    }
                                    val inputStream = applicationContext.contentResolver.openInputStream(safeUri)
                                    // The content is copied each time, replacing an earlier copy with the same name.
                                    inputStream?.use { stream -> PdfFileUtils.copyToFile(tempFile, stream) }
                                    tempFile.absolutePath
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        } catch (e: IllegalStateException) {
                            titleLiveData.postValue(getApplication<Application>().getString(R.string.file_not_in_pdf_format))
                            loadingLiveData.postValue(false)
                            null
                        } catch (e: SecurityException) {
                            titleLiveData.postValue(getApplication<Application>().getString(R.string.permission_is_required_to_access_all_files))
                            loadingLiveData.postValue(false)
                            null
                        }
                    }
                } else null

                // Waits for the copy so that filePath holds the cache path, or null, before going
                // on.
                job?.join()

                // 3. Generate thumbnail bất đồng bộ
                filePath?.let {
                    // The thumbnail is built in its own job, which is not awaited, so it can
                    // finish after the document opens.
                    viewModelScope.launch(Dispatchers.IO) {
                        PdfUtils.generateThumbnail(getApplication<Application>(), it, null)
                    }
                }

                // 4. Dừng nếu không có đường dẫn file
                if (filePath == null) {
                    pdfFileLiveData.postValue(null)
                    return@launch
                }

                // 5. Lấy thông tin file đã lưu theo đường dẫn nếu có
                val matchingFiles = mutableListOf<PdfFile>()
                // Saved rows for the path are looked up only to reuse their pdfId; with no match,
                // the id is 0.
                val pdfFileJob = viewModelScope.launch(Dispatchers.IO) {
                    filePath?.let {
                        repository.getListPdfByPath(it, object : CloudCallbacks.PdfListCallback {
                            override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
                                matchingFiles.addAll(pdfFiles)
                            }

                            override fun onDataNotAvailable() {
                                Log.d("TAG", "onDataNotAvailable: ")
                            }
                        })
                    }
                }
                pdfFileJob.join()

                // 6. Khởi tạo PdfFile hiện tại
                filePath?.let { path ->
                    val file = File(path)
                    val pdfFile = PdfFile(
                        if (matchingFiles.isNotEmpty()) matchingFiles[0].pdfId else 0L,
                        file.name,
                        file.length(),
                        file.lastModified(),
                        file.path
                    )
                    // The stored password goes into the new selection, so a password entered
                    // earlier applies to this file.
                    currentFile = PdfFileSelect(pdfFile, false, password)
                }

                // 7. Load PDF nội bộ
                currentFile?.let {
                    // Runs the same open and recent-list path as any other load.
                    checkPdfPassword(it)
                }
            }
        }
    }

    /**
     * Shows a file picked from the recent list. Once something has loaded, the current file is
     * kept and the given one is ignored.
     */
    fun openRecentFile(currentFile: PdfFileSelect) {
        if (!hasLoadedPdf) this@PdfViewerViewModel.currentFile =
            currentFile

        this@PdfViewerViewModel.currentFile?.let { file ->
            updateRecentFile(file)
            if (PrefsManager.sharedPreferences.getBoolean("key_remember_page", false)) {
                restoreLastPage(file)
            } else {
                pageLiveData.postValue(null)
            }
        }
    }

    /**
     * When permission is granted or a file is selected, the value goes to themeLiveData; otherwise
     * it goes to swipeLiveData.
     */
    fun postSwipeView(swipeViewEnabled: Boolean) {
        if (permissionLiveData.value == true || currentFile != null) {
            themeLiveData.value = swipeViewEnabled
        } else {
            swipeLiveData.value = swipeViewEnabled
        }
    }

    /**
     * Acts only while the swipe preference is on: checked posts true and unchecked posts false.
     * When the preference is off, nothing is posted either way.
     */
    fun onSwipeViewChanged(isChecked: Boolean) {
        if (isChecked) {
            if (isSwipeViewEnabled()) {
                postSwipeView(swipeViewEnabled = isSwipeViewEnabled())
            }
        } else {
            if (isSwipeViewEnabled()) {
                postSwipeView(swipeViewEnabled = false)
            }
        }
    }

    @Suppress("MagicNumber")
    fun dpToPx(dp: Float): Float {
        // With a density of 2.0, 16 dp gives 32 px.
        return dp * getApplication<Application>().resources.displayMetrics.density
    }

    /**
     * Loads the remembered page for the file into lastPage, then signals through page.
     */
    fun restoreLastPage(file: PdfFileSelect) {
        viewModelScope.launch {
            val filePath = file.pdfFile.pdfPath
            // When the file has no record, one is saved in a child coroutine holding the current
            // lastPage, so the next open finds it.
            repository.getLastPage(filePath, object : CloudCallbacks.LastPageCallback {
                override fun onLastPageLoaded(lastPage: LastPage) {
                    this@PdfViewerViewModel.lastPage = lastPage.page
                }

                override fun onDataNotAvailable() {
                    this@launch.launch {
                        repository.saveLastPage(LastPage(0L, filePath, lastPage))
                    }
                }
            })
            // Posted after getLastPage returns, so observers that read lastPage see whatever the
            // callback has set by then.
            pageLiveData.postValue(null)
        }
    }


    // Members the viewer screen and its helpers call. The screen's own jobs (dialogs, search,
    // edit tools) are in ViewerJobs; these hand on to it with the attached screen.

    private var host: java.lang.ref.WeakReference<PdfViewerActivity>? = null

    /** Remembers the viewer screen, whose intent says which file to open. */
    fun attach(activity: PdfViewerActivity) {
        host = java.lang.ref.WeakReference(activity)
    }

    /** Set after a markup or drawing was written into the file; the screen then reloads it. */
    val annotationSaved = MutableLiveData<Boolean>()

    /** True once the file is ready for editing (CloneFileAction for a protected one), false after. */
    val editMode = MutableLiveData<Boolean>()
    /**
     * Another name for annotationSaved: the same holder, not a copy.
     */
    val pages: MutableLiveData<Boolean> get() = annotationSaved
    val toastMessage = MutableLiveData<String>()
    val annotationTypeLiveData = MutableLiveData<Int>()
    val drawViewLiveData = MutableLiveData<Boolean>()
    val signatureVisibleLiveData = MutableLiveData<Boolean>()
    val storagePermissionGranted = MutableLiveData<Boolean>()

    /** While the search bar is open (the bars then stay as they are). */
    var isSearching: Boolean
        get() = isSearchOpen
        set(value) {
            isSearchOpen = value
        }
    @JvmField var isSigningMode = false

    /** The editing gate: premium, or a watched rewarded ad (grantReward). */
    @JvmField var isToolEnabled = isPremium
    @JvmField var premiumDialogShown = false
    val isSwipeHorizontal: Boolean get() = isSwipeViewEnabled()
    /**
     * True whenever the current file carries a password, whether typed or carried over.
     */
    val isLocked: Boolean get() = currentFile?.password != null

    /** The file the edits are written into and its password (the file itself, or its clone). */
    val currentFilePath: Pair<String, String?>? get() = colorPair

    /** A copy of another app's content: no bookmarks, contents, tools or editing. */
    fun isLimitedMode(): Boolean = needsUriFallback

    // Kept apart on the JVM from the setter of isSwipeView.
    @JvmName("putSwipeView")
    fun setSwipeView(enabled: Boolean) = Companion.setSwipeView(enabled)

    @JvmName("putDarkTheme")
    fun setDarkTheme(enabled: Boolean) = Companion.setDarkTheme(enabled)

    fun colorFromInt(color: Int): Triple<Int, Int, Int> = Companion.colorFromInt(color)

    /**
     * Passes the visibility on as the checked state of onSwipeViewChanged.
     */
    fun setMenuBarVisible(visible: Boolean) = onSwipeViewChanged(visible)

    /**
     * True only when the user is neither premium nor unlocked by a reward.
     */
    fun isPremiumRequired(): Boolean = !isPremium && !isToolEnabled

    /** Opens the file the screen was started for: a list pick, a pinned shortcut or a VIEW uri. */
    fun loadDocument() = ViewerJobs.loadDocument(this, host?.get()?.intent)

    /**
     * Runs SetLastPageCoroutine in the caller's coroutine and returns its result.
     */
    suspend fun saveLastPage(file: PdfFileSelect, page: Int) = SetLastPageCoroutine(this, file, page).invoke()

    /**
     * Runs PrintPdfCoroutine in the caller's coroutine with the given context.
     */
    suspend fun printProtectedFile(context: Context) = PrintPdfCoroutine(this, context).invoke()

    /** Saves (or renames) the bookmark of a one-based page of the file at path. */
    fun addBookmark(page: Int, path: String, name: String) {
        // The bookmark coroutine runs on viewModelScope and receives that scope.
        viewModelScope.launch { AddBookmarkCoroutine(this@PdfViewerViewModel, name, page, path).invoke(this) }
    }

    fun toggleBookmark() {
        // Like the other screen actions below, this does nothing once the weakly held screen has
        // been collected.
        host?.get()?.let { ViewerJobs.showBookmarkDialog(it) }
    }

    fun showContents() {
        host?.get()?.let { ViewerJobs.openContents(it) }
    }

    fun showToolsSetting() {
        host?.get()?.let { ViewerJobs.openTools(it) }
    }

    fun search(text: String) {
        host?.get()?.let { ViewerJobs.search(it, text) }
    }

    fun nextSearchResult() {
        host?.get()?.let { ViewerJobs.moveSearchResult(it, true) }
    }

    fun previousSearchResult() {
        host?.get()?.let { ViewerJobs.moveSearchResult(it, false) }
    }

    /** The pages as pictures: the share-as-picture screen with this file, as the list sheet opens it. */
    fun sharePdfAsImages(activity: PdfViewerActivity) = activity.startActivity(
        Intent(activity, ShareAsPictureActivity::class.java).putExtra(ViewerJobs.EXTRA_FILE_SELECTION, currentFile)
    )

    /** Starts editing: the file itself, or for a protected file a clone (CloneFileAction). */
    fun proceed(activity: PdfViewerActivity) = ViewerJobs.startEditing(activity)

    /** The rewarded ad was watched: the edit tools are unlocked. */
    fun grantReward(activity: PdfViewerActivity) {
        // Unlocks the tools only for this ViewModel's lifetime; nothing here stores the change.
        // premiumDialogShown also keeps the premium dialog from counting as unseen.
        isToolEnabled = true
        premiumDialogShown = true
    }

    /** The shown rewarded ad was watched to the end: the reward is granted and editing starts. */
    fun onRewardedAdDismissed(activity: PdfViewerActivity) {
        // The reward is granted first, so isToolEnabled is already true when proceed starts
        // editing.
        grantReward(activity)
        proceed(activity)
    }

    /**
     * Each factory object passed to lazy() returns a new empty MutableLiveData. Since the
     * properties use them once each, no holder is shared between two properties.
     */
    object ToastLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    object PdfFilesLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    object PdfFileLiveDataFactory : Function0<MutableLiveData<Unit?>> {
        override fun invoke(): MutableLiveData<Unit?> {
            return MutableLiveData()
        }
    }

    object ErrorStateLiveDataFactory : Function0<MutableLiveData<Unit?>> {
        override fun invoke(): MutableLiveData<Unit?> {
            return MutableLiveData()
        }
    }

    object PasswordSuccessLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    object PermissionLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    object LoadingLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    object TitleLiveDataFactory : Function0<MutableLiveData<String>> {
        override fun invoke(): MutableLiveData<String> {
            return MutableLiveData()
        }
    }

    object ErrorLiveDataFactory : Function0<MutableLiveData<Any?>> {
        override fun invoke(): MutableLiveData<Any?> {
            return MutableLiveData()
        }
    }

    object PasswordErrorLiveDataFactory : Function0<MutableLiveData<Pair<Any, Boolean>>> {
        override fun invoke(): MutableLiveData<Pair<Any, Boolean>> {
            return MutableLiveData()
        }
    }

    object PageLiveDataFactory : Function0<MutableLiveData<Unit?>> {
        override fun invoke(): MutableLiveData<Unit?> {
            return MutableLiveData()
        }
    }

    object FullScreenLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    object SwipeLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    object ThemeLiveDataFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }
}
