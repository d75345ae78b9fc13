/*
 * Routes each CloudCallbacks operation to one of two delegates and never changes arguments or
 * results. Storage work on PDF files, bookmarks, last pages, recents and account rows goes to the
 * PdfLocalDataSource passed to the constructor. Sign-in, Dropbox and Drive listing and downloads,
 * and the internet check go to DriveAccountManager. Results return through the callback each
 * method forwards, or as the delegate's return value for expression-bodied members. Many suspend
 * members wrap the delegate in coroutineScope plus launch, and the repository holds no state of
 * its own.
 */
package data.source

import android.content.Context
import app.data.local.PdfLocalDataSource
import app.pdf.model.AccountBrowser
import app.pdf.model.BookMark
import app.pdf.model.LastPage
import app.pdf.model.PdfFile
import app.pdf.remote.DriveAccountManager
import data.source.CloudCallbacks.BookmarkCallback
import data.source.CloudCallbacks.DurationCallback
import e.j_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import data.source.CloudCallbacks.FindAccountCallback

/**
 * Implements CloudCallbacks by forwarding each call. remoteSource, a PdfLocalDataSource, takes the
 * PDF, bookmark, last-page, recent and account-row calls. localSource takes silentSignIn, account sync,
 * backup, restore, import, export and clearing.
 */
class PdfRepository(private val remoteSource: PdfLocalDataSource) : CloudCallbacks {

    /**
     * The bare name DriveAccountManager is used here without a constructor call, so every
     * PdfRepository shares that one object; unlike remoteSource, it cannot be swapped through the
     * constructor.
     */
    private val localSource = DriveAccountManager

    /**
     * Not a suspend function, so it runs on the caller's thread and the delegate decides any
     * further threading. silentSignIn, checkSignedInAccount and removeAccount work the same way.
     */
    override fun getSignInClient(
        account: String,
        context: j_2,
        callback: CloudCallbacks.AuthCallback
    ) {
        localSource.getSignInClient(account, context, callback)
    }

    override fun silentSignIn(context: Context) = localSource.silentSignIn(context)

    override fun checkSignedInAccount(
      context: Context,
        account: AccountBrowser,
        callback: CloudCallbacks.AccountCheckCallback
    ) {
        localSource.checkSignedInAccount(context, account, callback)
    }

    override fun removeAccount(context: Context, account: AccountBrowser, driveFolder: CloudCallbacks.FolderActions) {
        localSource.removeAccount(context, account, driveFolder)
    }

    /**
     * coroutineScope returns only after its launched child finishes, so the caller still waits for
     * remoteSource.deleteAccountRoom to return. An exception thrown inside launch cancels the
     * scope and is rethrown here, which makes the wrapper behave like a direct call. The same
     * holds for every member built this way.
     */
    override suspend fun deleteAccountRoom(account: AccountBrowser) {
        coroutineScope {
            launch { remoteSource.deleteAccountRoom(account) }
        }
    }

    /**
     * The list is delivered through callback, not returned. The scope waits only for
     * getListPdfStarred itself to return, so whether callback has fired by then depends on
     * PdfLocalDataSource.
     */
    override suspend fun getListPdfStarred(token: String, starred: Boolean, callback: CloudCallbacks.PdfListCallback) {
        coroutineScope {
            launch { remoteSource.getListPdfStarred(token, starred, callback) }
        }
    }

    /**
     * The expression body returns whatever remoteSource.findAccount returns and skips the scope
     * wrapper, so the delegate runs directly in the caller's coroutine.
     */
    override suspend fun findAccount(token: String ,callback: FindAccountCallback) = remoteSource.findAccount(token, callback)

    override suspend fun getBookmark(token: String, pages: Int, callback: BookmarkCallback) = remoteSource.getBookmark(token, pages, callback)

    override suspend fun getListPdfByPath(folderId: String, callback: CloudCallbacks.PdfListCallback) {
        coroutineScope {
            launch { remoteSource.getListPdfByPath(folderId, callback) }
        }
    }

    override suspend fun deletePdfFileByPath(path: String) {
        coroutineScope {
            launch { remoteSource.deletePdfFileByPath(path) }
        }
    }

    override suspend fun updateBookmark(id: Long,newId: String) {
        coroutineScope {
            launch { remoteSource.updateBookmark(id, newId) }
        }
    }

    override suspend fun deleteAllLastPage() {
        coroutineScope {
            launch { remoteSource.deleteAllLastPage() }
        }
    }

    /**
     * No range check is done here, so a page of zero or below reaches remoteSource unchanged.
     */
    override suspend fun updateLastPage(token: String, page: Int) {
        coroutineScope {
            launch { remoteSource.updateLastPage(token, page) }
        }
    }

    override suspend fun insertAccount(account: AccountBrowser) {
        coroutineScope {
            launch { remoteSource.insertAccount(account) }
        }
    }

    /**
     * Returns the delegate's result directly; the list itself is delivered through callback.
     */
    override suspend fun getListPdf(callback: CloudCallbacks.PdfListCallback) = remoteSource.getListPdf(callback)

    override suspend fun saveBookmark(bookmark: BookMark) {
        coroutineScope {
            launch { remoteSource.saveBookmark(bookmark) }
        }
    }

    override suspend fun deletePdfFile(pdfFile: PdfFile){
        coroutineScope {
            launch { remoteSource.deletePdfFile(pdfFile) }
        }
    }

    override suspend fun getPdfFilesByBrowserId(token: String, callback: CloudCallbacks.PdfListCallback) = remoteSource.getPdfFilesByBrowserId(token, callback)

    /**
     * This call is suspend but goes to localSource rather than remoteSource, as do the other
     * Dropbox and Drive members.
     */
    override suspend fun startDropboxSignIn(context: Context) = localSource.startDropboxSignIn(context)

    override suspend fun savePdfFile(pdfFile: PdfFile) {
        coroutineScope {
            launch { remoteSource.savePdfFile(pdfFile) }
        }
    }

    /**
     * This member calls the delegate directly, with no coroutineScope, yet it still returns only
     * once the delegate returns. The query is forwarded as given, so an empty string reaches
     * getDevicePdfFiles untouched.
     */
    override suspend fun getDevicePdfFiles(context: Context, query: String, callback: CloudCallbacks.PdfListCallback) {
        remoteSource.getDevicePdfFiles(context, query, callback)
    }

    override suspend fun getLastPage(token: String, callback: CloudCallbacks.LastPageCallback) {
        coroutineScope {
            launch { remoteSource.getLastPage(token, callback) }
        }
    }

    override suspend fun getDropboxClient(
        context: Context,
        callback: CloudCallbacks.AccountCallback
    ) = localSource.getDropboxClient(context, callback)

    /**
     * The five values are forwarded in the same order they arrive. Swapping time and duration here
     * would silently store each in the other's place, because both are Long.
     */
    override suspend fun updateNamePdfFile(pdfId: String, name: String, path: String, time: Long, duration: Long) {
        coroutineScope {
            launch { remoteSource.updateNamePdfFile(pdfId, name, path, time, duration) }
        }
    }

    override suspend fun listDropboxFiles(
        context: Context,
        acc: AccountBrowser,
        callback: CloudCallbacks.ListFilesCallback,
        token: String
    ) = localSource.listDropboxFiles(context, acc, callback, token)

    override suspend fun updateByRecentList(pdfFile: PdfFile) {
        coroutineScope {
            launch { remoteSource.updateByRecentList(pdfFile) }
        }
    }

    /**
     * A null token is passed on as null; what it matches is left to remoteSource.
     */
    override suspend fun getBookmarksByPath(token: String?, callback: CloudCallbacks.BookmarksCallback) = remoteSource.getBookmarksByPath(token, callback)

    override suspend fun checkInternet(
        context: Context,
        callback: CloudCallbacks.InternetCheckCallback
    ) = localSource.checkInternet(context, callback)


    override suspend fun saveLastPage(lastPage: LastPage) {
        coroutineScope {
            launch { remoteSource.saveLastPage(lastPage) }
        }
    }

    override suspend fun getListAccount(callback: CloudCallbacks.AccountsListener) = remoteSource.getListAccount(callback)


    /**
     * The argument order context, callback, token, name matches the delegate's and must stay
     * aligned, because token and name are both String.
     */
    override suspend fun downloadDriveFile(
        context: Context,
        callback: CloudCallbacks.DownloadResultCallback,
        token: String,
        name: String
    ) = localSource.downloadDriveFile(context, callback, token, name)

    override suspend fun updatePdfFile(pdfFile: PdfFile) {
        coroutineScope {
            launch { remoteSource.updatePdfFile(pdfFile) }
        }
    }

    /**
     * Like the other expression-bodied members, this passes the delegate's return value straight
     * back to the caller.
     */
    override suspend fun updateNameAndDate(token: String, time: Long, path: String) = remoteSource.updateNameAndDate(token, time, path)

    override suspend fun getDropboxAccounts(callback: CloudCallbacks.AccountsListener) = remoteSource.getDropboxAccounts(callback)

    /**
     * Despite its name, the parameter token is a List of PdfFile, forwarded as is. An empty list
     * still reaches the delegate.
     */
    override suspend fun updatePdfList(token: List<PdfFile>, callback: CloudCallbacks.PdfListCallback) = remoteSource.updatePdfList(token, callback)

    override suspend fun listDriveFiles(
        context: Context,
        callback: CloudCallbacks.ListFilesCallback,
        token: String
    ) = localSource.listDriveFiles(context, callback, token)

    override suspend fun getMaxOrderRecent(
        callback: DurationCallback
    ) = remoteSource.getMaxOrderRecent(callback)

    /**
     * Here acc may be null, unlike listDropboxFiles, which requires a non-null account. The null
     * is handed to localSource unchanged.
     */
    override suspend fun downloadDropboxFile(
        context: Context,
        acc: AccountBrowser?,
        callback: CloudCallbacks.DownloadResultCallback,
        token: String,
        name:String
    ) = localSource.downloadDropboxFile(context, acc, callback, token, name)
}
