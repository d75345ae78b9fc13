package data.source

import android.content.Context
import app.pdf.model.AccountBrowser
import app.pdf.model.BookMark
import app.pdf.model.LastPage
import app.pdf.model.PdfFile
import com.dropbox.core.v2.DbxClientV2
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import e.j_2

/**
 * The data source of the app: PdfRepository implements it by handing each call on, PdfLocalDataSource
 * (Room) takes the file, bookmark, last-page and account-row calls, DriveAccountManager the Google and
 * Dropbox ones; each leaves the other side's members empty. Results come back through the nested callbacks.
 */
interface CloudCallbacks {
    // Google Drive and Dropbox (DriveAccountManager).

    /** Builds a Google sign-in client for [account] (any account when empty) and hands it to [callback]. */
    fun getSignInClient(account: String, activity: j_2, callback: AuthCallback)

    /** Silent Google sign-in. */
    fun silentSignIn(context: Context)

    /** Reports whether [account] is the Google account signed in now. */
    fun checkSignedInAccount(context: Context, account: AccountBrowser, callback: AccountCheckCallback)

    /** Removes a Google account: removeSignedInAccount when it is the signed-in one, else removeAccount. */
    fun removeAccount(context: Context, account: AccountBrowser, folder: FolderActions)

    /** Starts the Dropbox sign-in. */
    suspend fun startDropboxSignIn(context: Context)

    /** Hands a Dropbox client for the stored token to [callback]. */
    suspend fun getDropboxClient(context: Context, callback: AccountCallback)

    /** Lists the PDFs of the Dropbox [account] into [folder]. */
    suspend fun listDropboxFiles(context: Context, account: AccountBrowser, callback: ListFilesCallback, folder: String)

    /** Checks for a network connection. */
    suspend fun checkInternet(context: Context, callback: InternetCheckCallback)

    /** Downloads the Drive file [fileId] to [path]. */
    suspend fun downloadDriveFile(context: Context, callback: DownloadResultCallback, fileId: String, path: String)

    /** Lists the PDFs of the signed-in Drive account into [folder]. */
    suspend fun listDriveFiles(context: Context, callback: ListFilesCallback, folder: String)

    /** Downloads the Dropbox file [fileId] of [account] to [path]. */
    suspend fun downloadDropboxFile(context: Context, account: AccountBrowser?, callback: DownloadResultCallback, fileId: String, path: String)

    // The Room database (PdfLocalDataSource).

    suspend fun insertAccount(account: AccountBrowser)

    suspend fun deleteAccountRoom(account: AccountBrowser)

    /** Google Drive accounts. */
    suspend fun getListAccount(callback: AccountsListener)

    /** Dropbox accounts. */
    suspend fun getDropboxAccounts(callback: AccountsListener)

    /** The account of the file with id [pdfId]. */
    suspend fun findAccount(pdfId: String, callback: FindAccountCallback)

    /** Starred files ordered by [sortBy] ("name", "size", "date added", "date modified"). */
    suspend fun getListPdfStarred(sortBy: String, ascending: Boolean, callback: PdfListCallback)

    /** The device's PDFs from MediaStore in [sortOrder], merged with their stored rows. */
    suspend fun getDevicePdfFiles(context: Context, sortOrder: String, callback: PdfListCallback)

    /** Recent files (local ones that still exist, cloud ones whose account is linked). */
    suspend fun getListPdf(callback: PdfListCallback)

    suspend fun getListPdfByPath(path: String, callback: PdfListCallback)

    /** Files with the cloud id [browserId]. */
    suspend fun getPdfFilesByBrowserId(browserId: String, callback: PdfListCallback)

    /** Copies id, starred and orderRecent of the stored rows onto [files] (matched by path). */
    suspend fun updatePdfList(files: List<PdfFile>, callback: PdfListCallback)

    /** Inserts the row, or updates starred and orderRecent of the row with its path. */
    suspend fun savePdfFile(pdfFile: PdfFile)

    suspend fun updatePdfFile(pdfFile: PdfFile)

    /** Updates the row with the same id, or inserts it. */
    suspend fun updateByRecentList(pdfFile: PdfFile)

    suspend fun deletePdfFile(pdfFile: PdfFile)

    /** Deletes the file's row, bookmarks and last page. */
    suspend fun deletePdfFileByPath(path: String)

    /** After a rename: the file's row, bookmarks and last page move from [oldPath] to [newPath]. */
    suspend fun updateNamePdfFile(oldPath: String, newPath: String, name: String, pdfId: Long, lastModified: Long)

    /** Name and date of the cloud file [browserId]. */
    suspend fun updateNameAndDate(name: String, lastModified: Long, browserId: String)

    /** The largest orderRecent. */
    suspend fun getMaxOrderRecent(callback: DurationCallback)

    /** The bookmark of [path] at [page]. */
    suspend fun getBookmark(path: String, page: Int, callback: BookmarkCallback)

    /** The bookmarks of [path]. */
    suspend fun getBookmarksByPath(path: String?, callback: BookmarksCallback)

    suspend fun saveBookmark(bookmark: BookMark)

    suspend fun updateBookmark(id: Long, name: String)

    suspend fun getLastPage(path: String, callback: LastPageCallback)

    suspend fun saveLastPage(lastPage: LastPage)

    suspend fun updateLastPage(path: String, page: Int)

    suspend fun deleteAllLastPage()

    interface PdfListCallback {
        fun onPdfListLoaded(pdfFiles: List<PdfFile>)

        fun onDataNotAvailable()
    }

    interface BookmarkCallback {
        fun onBookmarkLoaded(bookMark: BookMark)

        fun onDataNotAvailable()
    }

    interface BookmarksCallback {
        fun onBookmarksLoaded(bookMarks: List<BookMark>)

        fun onBookmarksEmpty()
    }

    interface LastPageCallback {
        fun onLastPageLoaded(lastPage: LastPage)

        fun onDataNotAvailable()
    }

    interface DurationCallback {
        fun onDuration(order: Long)
    }

    interface AccountsListener {
        fun onAccountsLoaded(accounts: List<AccountBrowser>)

        fun onAccountsEmpty()
    }

    interface FindAccountCallback {
        fun onAccountFound(account: AccountBrowser)

        fun onError()
    }

    interface InternetCheckCallback {
        fun onInternetAvailable()

        fun onNoInternet()
    }

    interface AuthCallback {
        fun onClientReady(client: GoogleSignInClient)
    }

    interface AccountCheckCallback {
        fun onAccountValid()

        fun onAccountInvalid(account: AccountBrowser)
    }

    interface FolderActions {
        fun removeAccount(account: AccountBrowser)

        fun removeSignedInAccount(account: AccountBrowser)
    }

    interface AccountCallback {
        fun onAccountResult(client: DbxClientV2)
    }

    interface ListFilesCallback {
        fun onEmpty()

        fun onError(isNetworkError: Boolean)

        fun onLoadListFile(list: ArrayList<PdfFile>)
    }

    interface DownloadResultCallback {
        fun onSuccess()

        fun onError(isNetworkError: Boolean)
    }
}
