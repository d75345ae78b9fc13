package app.data.local

import android.content.Context
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.dropbox.InsertAccountCallback
import app.dropbox.LoadDataCallback
import app.googledrive.LoadDataInDriveCallback
import app.googledrive.PdfFolderActions
import app.pdf.bookmarks.BookmarksCallback
import app.pdf.model.AccountBrowser
import app.pdf.model.BookMark
import app.pdf.model.LastPage
import app.pdf.model.PdfFile
import app.pdfviewer.BookmarkCallback
import app.pdfviewer.DurationCallback
import kotlinx.coroutines.Dispatchers
import data.source.CloudCallbacks
import data.source.CloudCallbacks.AccountCheckCallback
import data.source.CloudCallbacks.DownloadResultCallback
import data.source.CloudCallbacks.InternetCheckCallback
import data.source.CloudCallbacks.PdfListCallback
import data.source.CloudCallbacks.SyncCallback
import data.source.CloudCallbacks.ValidateAccountCallback
import ui.Activity2
import kotlinx.coroutines.withContext
import java.io.File
import starred.FindAccountCallback

/**
 * Local data source backed only by pdfDao. List results are filtered or merged with stored rows
 * before they are handed to the listeners.
 */
class PdfLocalDataSource(
    private val pdfDao: PdfDao
) : CloudCallbacks {
    /**
     * The DAO calls in this class run on this dispatcher.
     */
    private val ioDispatcher = Dispatchers.IO

    /**
     * Upsert keyed by path. When a row already exists, only starred and orderRecent are copied
     * onto the first matching row, and its other stored fields are kept.
     */
    override suspend fun savePdfFile(pdfFile: PdfFile) = withContext(ioDispatcher) {
        // Kiểm tra xem PDF đã tồn tại trong cơ sở dữ liệu chưa
        val pdfFiles = pdfDao.getPdfFilesByPath(pdfFile.pdfPath)
        if (pdfFiles.isEmpty()) {
            pdfDao.insertPdfFile(pdfFile)
        } else {
            val pdfFileDb = pdfFiles[0]
            pdfFileDb.starred = pdfFile.starred
            pdfFileDb.orderRecent = pdfFile.orderRecent
            pdfDao.updatePdfFile(pdfFiles[0])
        }
    }

    override suspend fun updatePdfFile(pdfFile: PdfFile) = withContext(ioDispatcher) {
        pdfDao.updatePdfFile(pdfFile)
    }

    override suspend fun saveBookmark(bookmark: BookMark) = withContext(ioDispatcher) {
        pdfDao.saveBookmark(bookmark)
    }

    override suspend fun saveLastPage(lastPage: LastPage) = withContext(ioDispatcher) {
        pdfDao.saveLastPage(lastPage)
    }

    override suspend fun updatePdfByIdBrowse(browseId: String, pdfId: Long, pdfPath: String) = withContext(ioDispatcher) {
        pdfDao.updateBrowsePdf(pdfId, browseId, pdfPath)
    }

    override suspend fun getLastPage(pdfPath: String, callback: CloudCallbacks.LastPageListener) = withContext(ioDispatcher) {
        val lastPage = pdfDao.getLastPageByPath(pdfPath)
        // The listener is called on Main. A missing row gives onDataNotAvailable.
        withContext(Dispatchers.Main) {
            if (lastPage != null) {
                callback.onLastPageLoaded(lastPage)
            } else {
                callback.onDataNotAvailable()
            }
        }
    }

    override suspend fun deletePdfFileByPath(pdfPath: String) = withContext(ioDispatcher) {
        // Bookmarks and the last page are removed before the file row, so nothing keyed by this
        // path is left behind.
        pdfDao.deleteBookmarksByPath(pdfPath)
        pdfDao.deleteLastPageByPath(pdfPath)
        pdfDao.deletePdfFilesByPath(pdfPath)
    }

    override suspend fun deleteAllLastPage() = withContext(ioDispatcher) {
        pdfDao.deleteAllLastPages()
    }

    override suspend fun getPdfByIdBrowse(id: String, callback: SyncCallback) = withContext(ioDispatcher) {
        val listPdf = pdfDao.getPdfByBrowseId(id)
        if (listPdf.isNotEmpty()) {
            callback.onPdfListLoaded(listPdf)
        } else {
            callback.onDataNotAvailable()
        }
    }

    override suspend fun getListPdfFileRecent(callback: PdfListCallback) = withContext(ioDispatcher) {
        val listPdfFile = pdfDao.getRecentPdfFiles()
        val account = pdfDao.getAccounts()
        val pdfListStorage = ArrayList<PdfFile>()
        // Tệp cục bộ không còn tồn tại bị xóa khỏi database; tệp trên cloud chỉ giữ lại khi tài khoản còn liên kết
        for (pdf in listPdfFile) {
            if (pdf.pdfType == 0) {
                val f = File(pdf.pdfPath)
                if (f.exists())
                    pdfListStorage.add(pdf)
                else
                    pdfDao.deletePdfFile(pdf)
            } else {
                // A cloud file is kept only if its account is still linked, and it is added once
                // for each matching account entry. Cloud files with no linked account are left out
                // of the result but stay in the database.
                for (acc in account) {
                    if (pdf.account == acc.accountId) {
                        pdfListStorage.add(pdf)
                    }
                }
            }
        }
        // An empty list after filtering is reported as onDataNotAvailable rather than as an empty
        // list.
        withContext(Dispatchers.Main) {
            if (pdfListStorage.isEmpty()) {
                callback.onDataNotAvailable()
            } else {
                callback.onPdfListLoaded(pdfListStorage)
            }
        }
    }

    /**
     * The caller's list is changed in place. Id, starred and orderRecent are copied from the
     * stored row with the same path, and if several rows share a path, the last one wins.
     */
    override suspend fun getListBrowserRecent(listPdfRecent: List<PdfFile>, callback: PdfListCallback) = withContext(ioDispatcher) {
        val services = pdfDao.getAllPdfFiles()
        listPdfRecent.forEach { i ->
            services.forEach { j ->
                if (i.pdfPath == j.pdfPath) {
                    i.pdfId = j.pdfId
                    i.starred = j.starred
                    i.orderRecent = j.orderRecent
                }
            }
        }

        withContext(Dispatchers.Main) {
            if (listPdfRecent.isEmpty()) {
                callback.onDataNotAvailable()
            } else {
                callback.onPdfListLoaded(listPdfRecent)
            }
        }
    }

    override suspend fun getListDropboxAccount(callback: CloudCallbacks.AccountsListener) = withContext(ioDispatcher) {
        val listAccount = pdfDao.getDropboxAccounts()
        if (listAccount.isEmpty()) {
            callback.onAccountsEmpty()
        } else {
            callback.onAccountsLoaded(pdfDao.getDropboxAccounts())
        }
    }

    override suspend fun getListDriveAccount(callback: CloudCallbacks.AccountsListener) = withContext(ioDispatcher) {
        val listAccount = pdfDao.getDriveAccounts()
        if (listAccount.isEmpty()) {
            callback.onAccountsEmpty()
        } else {
            callback.onAccountsLoaded(pdfDao.getDriveAccounts())
        }
    }

    override suspend fun insertAccount(accountBrowser: AccountBrowser) = withContext(ioDispatcher) {
        pdfDao.insertAccount(accountBrowser)
    }

    override suspend fun deleteAccountRoom(accountBrowser: AccountBrowser) = withContext(ioDispatcher) {
        pdfDao.deleteAccount(accountBrowser)
    }

    /**
     * Each duration entry adds to the file's running pdfTime, and the total is written after every
     * match. For example, entries of 30 and 45 for one path on a stored pdfTime of 100 give 175.
     */
    override suspend fun syncPdfFiles(durationCallback: DurationCallback) = withContext(ioDispatcher) {
        val listDurations = pdfDao.getAllDurations()
        val pdfFiles = pdfDao.getPdfFilesDuration()
        for (d in listDurations) {
            for (pdf in pdfFiles) {
                if (d.pdfPath == pdf.pdfPath) {
                    pdf.pdfTime += d.pdfDuration
                    pdfDao.updatePdfTime(pdf.pdfTime, pdf.pdfPath)
                }
            }
        }
        withContext(Dispatchers.Main) {
            durationCallback.onUpdateDuration()
        }
    }

    override suspend fun updateLastPage(pdfPath: String, page: Int) = withContext(ioDispatcher) {
        pdfDao.updateLastPage(page, pdfPath)
    }

    /**
     * Despite its name, this only loads the bookmarks for a path and reports them on Main. An
     * empty result goes to onBookMarkNotAvailable.
     */
    override suspend fun updatePdfFileLocation(pdfPath: String, bookmarksCallback: BookmarksCallback) = withContext(ioDispatcher) {
        val listBookmark = pdfDao.getBookmarksByPdfPath(pdfPath)
        withContext(Dispatchers.Main) {
            if (listBookmark.isEmpty()) {
                bookmarksCallback.onBookMarkNotAvailable()
            } else {
                bookmarksCallback.onBookMarksLoaded(listBookmark)
            }
        }
    }

    override suspend fun updateBookmark(bookmarkId: Long, newPdfPath: String) = withContext(ioDispatcher) {
        pdfDao.updateBookmark(bookmarkId, newPdfPath)
    }

    /**
     * Upsert keyed by pdfId rather than by path, and the whole passed object overwrites the stored
     * row.
     */
    override suspend fun updateByRecentList(pdfFile: PdfFile) = withContext(ioDispatcher) {
        val listFile = pdfDao.getPdfFilesById(pdfFile.pdfId)
        if (listFile.isNotEmpty()) {
            pdfDao.updatePdfFile(pdfFile)
        } else {
            pdfDao.insertPdfFile(pdfFile)
        }
    }

    override suspend fun deletePdfFile(pdfFile: PdfFile) = withContext(ioDispatcher) {
        pdfDao.deletePdfFile(pdfFile)
    }

    /**
     * The old path is the key for every update. After this, the file row and its last-page row
     * point at newPath.
     */
    override suspend fun updateNamePdfFile(path: String, newPath: String, name: String, size: Long, lastModified: Long) = withContext(ioDispatcher) {
        pdfDao.updatePdfFileDetails(size, lastModified, path, name, newPath)
        pdfDao.updatePdfPath(newPath, path)
        pdfDao.updateLastPagePath(newPath, path)
    }

    override suspend fun updatePdfPageCount(pdfPath: String, countPage: Int, bookmarkCallback: BookmarkCallback) = withContext(ioDispatcher) {
        pdfDao.updatePageNumber(countPage, pdfPath)
        pdfDao.updateBookmarkPageCount(pdfPath, countPage)
        withContext(Dispatchers.Main) {
            bookmarkCallback.onBookmarkUpdated()
        }
    }

    override suspend fun getListPdfFile(context: Context, sortBy: String, callback: PdfListCallback) =
        withContext(ioDispatcher) {

            // Lấy danh sách PDF đã được lưu trong database
            val pdfList = pdfDao.getAllPdfFiles()
            val pdfListStorage = ArrayList<PdfFile>()

            // Without storage permission the query throws SecurityException. The list then stays
            // empty and onDataNotAvailable is reported.
            try {
                // Sử dụng ContentResolver để truy vấn MediaStore
                val cursor = context.contentResolver?.query(
                    MediaStore.Files.getContentUri("external"),
                    arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns._ID),
                    "${MediaStore.Files.FileColumns.MIME_TYPE}=?",
                    arrayOf(
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension("pdf")
                    ),
                    sortBy
                )
                // Kiểm tra xem con trỏ có dữ liệu hay không
                while (cursor?.moveToNext() == true) {
                    // MediaStore may list paths that no longer exist on disk, so each entry is
                    // checked with File below.
                    val pathColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val pdfPath = cursor.getString(pathColumn)
                    val pdfFile = File(pdfPath)

                    // Kiểm tra xem tệp có tồn tại và không rỗng
                    if (pdfFile.length() > 0) {
                        // New entries carry only the on-disk details. Database state such as id
                        // and starred is merged in below.
                        pdfListStorage.add(
                            PdfFile(
                                pdfName = pdfFile.name,
                                pdfSize = pdfFile.length(),
                                pdfLastModify = pdfFile.lastModified(),
                                pdfPath = pdfFile.absolutePath
                            )
                        )
                    }
                }
                cursor?.close()
            } catch (e: SecurityException) {
                // Xử lý lỗi nếu không có quyền truy cập dữ liệu
                e.printStackTrace()
            }

            // So sánh và cập nhật thông tin từ MediaStore với dữ liệu trong database
            pdfListStorage.forEach { i ->
                pdfList.forEach { j ->
                    if (i.pdfPath == j.pdfPath) {
                        // Copies the stored state onto the scanned entry with the same path, so
                        // starred and recent order survive a rescan.
                        i.pdfId = j.pdfId
                        i.starred = j.starred
                        i.orderRecent = j.orderRecent
                    }
                }
            }

            // Trả về danh sách kết quả trên Main Dispatcher
            withContext(Dispatchers.Main) {
                if (pdfListStorage.isEmpty()) {
                    callback.onDataNotAvailable()
                } else {
                    callback.onPdfListLoaded(pdfListStorage)
                }
            }
        }

    override suspend fun getListPdfByPath(path: String, callback: PdfListCallback) = withContext(ioDispatcher) {
        val listPdf = pdfDao.getPdfFilesByPath(path)
        withContext(Dispatchers.Main) {
            if (listPdf.isEmpty()) {
                callback.onDataNotAvailable()
            } else {
                callback.onPdfListLoaded(listPdf)
            }
        }
    }

    override suspend fun getListPdfStarred(type: String, isAllowStorage: Boolean, callback: PdfListCallback) =
        withContext(ioDispatcher) {
            // isAllowStorage chooses between the starred query and getPdfFiles for the same type.
            val listPdfFile: List<PdfFile> = if (isAllowStorage) {
                pdfDao.getStarredPdfFiles(type)
            } else {
                pdfDao.getPdfFiles(type)
            }
            val account = pdfDao.getAccounts()
            val pdfListStarred = ArrayList<PdfFile>()
            for (pdf in listPdfFile) {
                // Unlike the recent list, local starred files are not checked on disk here.
                if (pdf.pdfType == 0) {
                    pdfListStarred.add(pdf)
                } else {
                    for (acc in account) {
                        if (pdf.account == acc.accountId) {
                            pdfListStarred.add(pdf)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                if (pdfListStarred.isEmpty()) {
                    callback.onDataNotAvailable()
                } else {
                    callback.onPdfListLoaded(pdfListStarred)
                }
            }
        }

    override suspend fun backupAccount(context: Context, accountBrowser: AccountBrowser, callback: LoadDataCallback, urlPdf: String) {

    }

    override suspend fun restoreBackup(context: Context, insertAccountCallback: InsertAccountCallback) {

    }

    override suspend fun onContextReady(context: Context) {

    }

    override fun validateContext(context: Context) {

    }

    override suspend fun exportPdfFiles(context: Context, callback: DownloadResultCallback, pdfUrl: String, fileName: String) {

    }

    override fun validateAccount(account: String, context: Activity2, listener: ValidateAccountCallback) {

    }

    override fun checkAccountContext(context: Context, account: AccountBrowser, listener: AccountCheckCallback) {

    }

    override suspend fun importPdfFiles(context: Context, callback: InternetCheckCallback) {

    }

    override suspend fun updateAccountPath(pdfPath: String, callback: FindAccountCallback) = withContext(ioDispatcher) {
    }

    override suspend fun exportDropboxFiles(context: Context, accountBrowser: AccountBrowser, callback: DownloadResultCallback, path: String, filePath: String) {

    }

    override suspend fun importDropboxFiles(context: Context, callback: LoadDataInDriveCallback, pdfUrl: String) {

    }

    override fun validateDriveContext(context: Context, account: AccountBrowser, callback: PdfFolderActions) {

    }

}
