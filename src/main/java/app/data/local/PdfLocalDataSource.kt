/*
 * Persists and reads PDF entries, bookmarks, last-read pages and linked accounts through pdfDao,
 * and builds the on-device PDF list from MediaStore. Every DAO call runs inside withContext on the
 * IO dispatcher. Each read that reports through a callback then switches to Dispatchers.Main
 * before calling it, so listeners may touch UI directly. An empty or null result goes to the
 * listener's empty or not-available method rather than to a loaded method with nothing in it.
 * Lists taken from the device or from a caller get their pdfId, starred and orderRecent copied
 * from stored rows by matching pdfPath.
 */
package app.data.local

import android.content.Context
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.pdf.model.AccountBrowser
import app.pdf.model.BookMark
import app.pdf.model.LastPage
import app.pdf.model.PdfFile
import kotlinx.coroutines.Dispatchers
import data.source.CloudCallbacks
import data.source.CloudCallbacks.AccountCheckCallback
import data.source.CloudCallbacks.DownloadResultCallback
import data.source.CloudCallbacks.InternetCheckCallback
import data.source.CloudCallbacks.PdfListCallback
import data.source.CloudCallbacks.BookmarkCallback
import data.source.CloudCallbacks.DurationCallback
import e.j_2
import kotlinx.coroutines.withContext
import java.io.File

/**
 * All persistent state lives behind pdfDao, which the caller supplies; the class keeps no cache of
 * its own, so every read reflects the database at call time.
 */
class PdfLocalDataSource(
    private val pdfDao: PdfDao
) : CloudCallbacks {
    /**
     * DAO calls and file-system checks run on this dispatcher; results are passed to callbacks
     * only after a switch to Dispatchers.Main.
     */
    private val ioDispatcher = Dispatchers.IO

    override suspend fun savePdfFile(pdfFile: PdfFile) = withContext(ioDispatcher) {
        // Kiểm tra xem PDF đã tồn tại trong cơ sở dữ liệu chưa
        val pdfFiles = pdfDao.getPdfByPath(pdfFile.pdfPath)
        // Upsert keyed by path: a path with no stored row inserts the whole pdfFile, while a known
        // path changes only starred and orderRecent on the stored row and leaves its other columns
        // as they are.
        if (pdfFiles.isEmpty()) {
            pdfDao.insertPdf(pdfFile)
        } else {
            // When several rows share the path, only the first one returned is updated.
            val pdfFileDb = pdfFiles[0]
            pdfFileDb.starred = pdfFile.starred
            pdfFileDb.orderRecent = pdfFile.orderRecent
            pdfDao.updatePdf(pdfFiles[0])
        }
    }

    override suspend fun updatePdfFile(pdfFile: PdfFile) = withContext(ioDispatcher) {
        pdfDao.updatePdf(pdfFile)
    }

    override suspend fun saveBookmark(bookmark: BookMark) = withContext(ioDispatcher) {
        pdfDao.insertBookmark(bookmark)
    }

    override suspend fun saveLastPage(lastPage: LastPage) = withContext(ioDispatcher) {
        pdfDao.insertLastPage(lastPage)
    }

    /**
     * The DAO takes lastModified before name, unlike this method's parameters, so the order must
     * be kept if either signature changes.
     */
    override suspend fun updateNameAndDate(name: String, lastModified: Long, browserId: String) = withContext(ioDispatcher) {
        pdfDao.updatePdfNameAndDate(lastModified, name, browserId)
    }

    /**
     * A null row means nothing is stored for the path and goes to onDataNotAvailable.
     */
    override suspend fun getLastPage(pdfPath: String, callback: CloudCallbacks.LastPageCallback) = withContext(ioDispatcher) {
        val lastPage = pdfDao.getLastPage(pdfPath)
        withContext(Dispatchers.Main) {
            if (lastPage != null) {
                callback.onLastPageLoaded(lastPage)
            } else {
                callback.onDataNotAvailable()
            }
        }
    }

    /**
     * Bookmarks and the last-page row are removed before the PDF row, so no rows keyed by this
     * path are left once the entry is gone.
     */
    override suspend fun deletePdfFileByPath(pdfPath: String) = withContext(ioDispatcher) {
        pdfDao.deleteBookmarksByPath(pdfPath)
        pdfDao.deleteLastPageByPath(pdfPath)
        pdfDao.deletePdfByPath(pdfPath)
    }

    override suspend fun deleteAllLastPage() = withContext(ioDispatcher) {
        pdfDao.deleteAllLastPages()
    }

    override suspend fun getPdfFilesByBrowserId(id: String, callback: PdfListCallback) = withContext(ioDispatcher) {
        val listPdf = pdfDao.getPdfByBrowserId(id)
        withContext(Dispatchers.Main) {
            if (listPdf.isNotEmpty()) {
                callback.onPdfListLoaded(listPdf)
            } else {
                callback.onDataNotAvailable()
            }
        }
    }

    /**
     * Filters the recent list: entries with pdfType 0 are checked on disk, and other entries
     * survive only when their account is still among the stored accounts.
     */
    override suspend fun getListPdf(callback: PdfListCallback) = withContext(ioDispatcher) {
        val listPdfFile = pdfDao.getRecentPdfs()
        val account = pdfDao.getAllAccounts()
        val pdfListStorage = ArrayList<PdfFile>()
        // Tệp cục bộ không còn tồn tại bị xóa khỏi database; tệp trên cloud chỉ giữ lại khi tài khoản còn liên kết
        for (pdf in listPdfFile) {
            // A type-0 entry whose file is missing is removed from the database while the list is
            // being built, so it is gone for later calls as well.
            if (pdf.pdfType == 0) {
                val f = File(pdf.pdfPath)
                if (f.exists())
                    pdfListStorage.add(pdf)
                else
                    pdfDao.deletePdfs(pdf)
            } else {
                // A cloud entry is added once for each stored account whose accountId equals its
                // account. With no stored accounts, every cloud entry is left out of the result
                // but stays in the database.
                for (acc in account) {
                    if (pdf.account == acc.accountId) {
                        pdfListStorage.add(pdf)
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            if (pdfListStorage.isEmpty()) {
                callback.onDataNotAvailable()
            } else {
                callback.onPdfListLoaded(pdfListStorage)
            }
        }
    }

    /**
     * Merges stored state into the caller's list in place. Each item whose pdfPath matches a
     * stored row takes that row's pdfId, starred and orderRecent; the last matching row wins. The
     * same list object, now changed, is what reaches onPdfListLoaded.
     */
    override suspend fun updatePdfList(listPdfRecent: List<PdfFile>, callback: PdfListCallback) = withContext(ioDispatcher) {
        val services = pdfDao.getAllPdfs()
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

    /**
     * Only the DAO query differs from getListAccount below; an empty result calls onAccountsEmpty.
     */
    override suspend fun getDropboxAccounts(callback: CloudCallbacks.AccountsListener) = withContext(ioDispatcher) {
        val listAccount = pdfDao.getDropboxAccounts()
        withContext(Dispatchers.Main) {
            if (listAccount.isEmpty()) {
                callback.onAccountsEmpty()
            } else {
                callback.onAccountsLoaded(listAccount)
            }
        }
    }

    override suspend fun getListAccount(callback: CloudCallbacks.AccountsListener) = withContext(ioDispatcher) {
        val listAccount = pdfDao.getGoogleDriveAccounts()
        withContext(Dispatchers.Main) {
            if (listAccount.isEmpty()) {
                callback.onAccountsEmpty()
            } else {
                callback.onAccountsLoaded(listAccount)
            }
        }
    }

    override suspend fun insertAccount(accountBrowser: AccountBrowser) = withContext(ioDispatcher) {
        pdfDao.insertAccount(accountBrowser)
    }

    override suspend fun deleteAccountRoom(accountBrowser: AccountBrowser) = withContext(ioDispatcher) {
        pdfDao.deleteAccounts(accountBrowser)
    }

    /**
     * Hands the largest orderRecent (0 when none is set) to the callback.
     */
    override suspend fun getMaxOrderRecent(durationCallback: DurationCallback) = withContext(ioDispatcher) {
        // The DAO result goes to the callback unchanged.
        val maxOrderRecent = pdfDao.getMaxOrderRecent()
        withContext(Dispatchers.Main) {
            durationCallback.onDuration(maxOrderRecent)
        }
    }

    override suspend fun updateLastPage(pdfPath: String, page: Int) = withContext(ioDispatcher) {
        pdfDao.updateLastPagePage(page, pdfPath)
    }

    /**
     * Despite its name, this only loads the bookmarks for a path and reports them on Main. An
     * empty result goes to onBookmarksEmpty.
     */
    override suspend fun getBookmarksByPath(pdfPath: String?, bookmarksCallback: CloudCallbacks.BookmarksCallback) = withContext(ioDispatcher) {
        val listBookmark = pdfDao.getBookmarksByPath(pdfPath)
        withContext(Dispatchers.Main) {
            if (listBookmark.isEmpty()) {
                bookmarksCallback.onBookmarksEmpty()
            } else {
                bookmarksCallback.onBookmarksLoaded(listBookmark)
            }
        }
    }

    override suspend fun updateBookmark(bookmarkId: Long, newPdfPath: String) = withContext(ioDispatcher) {
        pdfDao.updateBookmarkName(bookmarkId, newPdfPath)
    }

    /**
     * Upsert keyed by pdfId rather than by path: an id with no stored row causes an insert of the
     * given object.
     */
    override suspend fun updateByRecentList(pdfFile: PdfFile) = withContext(ioDispatcher) {
        val listFile = pdfDao.getPdfById(pdfFile.pdfId)
        if (listFile.isNotEmpty()) {
            pdfDao.updatePdf(pdfFile)
        } else {
            pdfDao.insertPdf(pdfFile)
        }
    }

    override suspend fun deletePdfFile(pdfFile: PdfFile) = withContext(ioDispatcher) {
        pdfDao.deletePdfs(pdfFile)
    }

    /**
     * Renames the PDF row first, then moves bookmarks and the last page from the old path to
     * newPath, so they stay attached to the renamed file. The path DAO calls take the new path
     * first and the old path second.
     */
    override suspend fun updateNamePdfFile(path: String, newPath: String, name: String, pdfId: Long, lastModified: Long) = withContext(ioDispatcher) {
        pdfDao.updatePdfDetailsByPath(pdfId, lastModified, path, name, newPath)
        pdfDao.updateBookmarkPath(newPath, path)
        pdfDao.updateLastPagePath(newPath, path)
    }

    /**
     * Looks up a single bookmark by page and path; null goes to onDataNotAvailable.
     */
    override suspend fun getBookmark(pdfPath: String, page: Int, bookmarkCallback: BookmarkCallback) = withContext(ioDispatcher) {
        val bookMark = pdfDao.getBookmark(page, pdfPath)
        withContext(Dispatchers.Main) {
            if (bookMark != null) bookmarkCallback.onBookmarkLoaded(bookMark) else bookmarkCallback.onDataNotAvailable()
        }
    }

    /**
     * Scans the external Files collection for rows whose MIME type is the one the platform maps to
     * the "pdf" extension. sortBy is passed as the query's sort order. Stored rows are read first
     * so the merge below can fill in their saved state.
     */
    override suspend fun getDevicePdfFiles(context: Context, sortBy: String, callback: PdfListCallback) =
        withContext(ioDispatcher) {

            // Lấy danh sách PDF đã được lưu trong database
            val pdfList = pdfDao.getAllPdfs()
            val pdfListStorage = ArrayList<PdfFile>()

            // Only a SecurityException, as when storage permission is missing, is caught. The
            // error is printed and whatever rows were already collected are still merged and
            // reported.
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
                    // The index of the DATA column is resolved for each row; getColumnIndexOrThrow
                    // throws if the projection lacks it.
                    val pathColumn =
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val pdfPath = cursor.getString(pathColumn)
                    val pdfFile = File(pdfPath)

                    // Kiểm tra xem tệp có tồn tại và không rỗng
                    if (pdfFile.length() > 0) {
                        // File.length() returns 0 for a missing file, so missing and empty files
                        // are both skipped. New entries start with pdfId 0 until the merge below
                        // finds a stored row with the same path.
                        pdfListStorage.add(
                            PdfFile(
                                0L, pdfFile.name,
                                pdfFile.length(),
                                pdfFile.lastModified(),
                                pdfFile.absolutePath
                            )
                        )
                    }
                }
                // A null cursor skips the loop above and this close, so the callback gets
                // onDataNotAvailable.
                cursor?.close()
            } catch (e: SecurityException) {
                // Xử lý lỗi nếu không có quyền truy cập dữ liệu
                e.printStackTrace()
            }

            // So sánh và cập nhật thông tin từ MediaStore với dữ liệu trong database
            pdfListStorage.forEach { i ->
                pdfList.forEach { j ->
                    if (i.pdfPath == j.pdfPath) {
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
        val listPdf = pdfDao.getPdfByPath(path)
        withContext(Dispatchers.Main) {
            if (listPdf.isEmpty()) {
                callback.onDataNotAvailable()
            } else {
                callback.onPdfListLoaded(listPdf)
            }
        }
    }

    /**
     * Unlike getListPdf, type-0 entries are not checked on disk here, and nothing is deleted. type
     * and the ascending flag are only passed on to the DAO.
     */
    override suspend fun getListPdfStarred(type: String, ascending: Boolean, callback: PdfListCallback) =
        withContext(ioDispatcher) {
            val listPdfFile: List<PdfFile> = if (ascending) {
                pdfDao.getStarredPdfsAscending(type)
            } else {
                pdfDao.getStarredPdfsDescending(type)
            }
            val account = pdfDao.getAllAccounts()
            val pdfListStarred = ArrayList<PdfFile>()
            // The same account rule as in getListPdf applies: a cloud entry is repeated once per
            // matching stored account.
            for (pdf in listPdfFile) {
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

    override suspend fun listDropboxFiles(context: Context, accountBrowser: AccountBrowser, callback: CloudCallbacks.ListFilesCallback, urlPdf: String) {

    }

    override suspend fun getDropboxClient(context: Context, insertAccountCallback: CloudCallbacks.AccountCallback) {

    }

    override suspend fun startDropboxSignIn(context: Context) {

    }

    override fun silentSignIn(context: Context) {

    }

    override suspend fun downloadDriveFile(context: Context, callback: DownloadResultCallback, pdfUrl: String, fileName: String) {

    }

    override fun getSignInClient(account: String, context: j_2, listener: CloudCallbacks.AuthCallback) {

    }

    override fun checkSignedInAccount(context: Context, account: AccountBrowser, listener: AccountCheckCallback) {

    }

    override suspend fun checkInternet(context: Context, callback: InternetCheckCallback) {

    }

    /**
     * pdfId must be numeric, because toLong throws NumberFormatException otherwise. With no stored
     * PDF, a null account or no matching account row, accounts ends up null or empty. For example,
     * "42" with no row 42 leads to onError.
     */
    override suspend fun findAccount(pdfId: String, callback: CloudCallbacks.FindAccountCallback) = withContext(ioDispatcher) {
        val accounts = pdfDao.getPdfById(pdfId.toLong()).firstOrNull()?.account?.let { pdfDao.getAccountById(it) }
        withContext(Dispatchers.Main) {
            // When several account rows match, only the first one is reported.
            if (accounts.isNullOrEmpty()) callback.onError() else callback.onAccountFound(accounts[0])
        }
    }

    override suspend fun downloadDropboxFile(context: Context, accountBrowser: AccountBrowser?, callback: DownloadResultCallback, path: String, filePath: String) {

    }

    override suspend fun listDriveFiles(context: Context, callback: CloudCallbacks.ListFilesCallback, pdfUrl: String) {

    }

    override fun removeAccount(context: Context, account: AccountBrowser, callback: CloudCallbacks.FolderActions) {

    }

}
