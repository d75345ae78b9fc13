package app.pdf.remote

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import app.pdf.model.AccountBrowser
import app.pdf.model.BookMark
import app.pdf.model.LastPage
import app.pdf.model.PdfFile
import com.zenlavo.pdfviewer.freepdfreader.R
import com.dropbox.core.android.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.source.CloudCallbacks
import data.source.CloudCallbacks.*
import e.j_2

/**
 * [CloudCallbacks] implementation backed by Google Sign-In, Google Drive and Dropbox.
 *
 * Operations that this implementation does not support do nothing.
 */
object DriveAccountManager:CloudCallbacks {
    /**
     * Builds a Google Sign-In client with read-only Drive access and hands it to [callback].
     *
     * When [accountName] is not empty, the sign-in options are bound to that Google account.
     *
     * @param accountName  the account name to request access for; may be empty.
     * @param activity    the activity used to create the [GoogleSignInClient].
     * @param callback     the [AuthCallback] to receive the created [GoogleSignInClient].
     */
    override fun getSignInClient(
        accountName: String,
        activity: j_2,
        callback: AuthCallback
    ) {
        // A null accountName throws here; an empty one requests the Drive scope without binding
        // the options to any account.
        if (accountName!!.isEmpty()) {
            val options: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.readonly"))
                .build()
            // Both activity and callback must be non-null, or this throws before the callback
            // runs.
            callback!!.onClientReady(GoogleSignIn.getClient(activity!!, options))
        } else {
            // This branch differs from the one above only by setAccountName, which binds the
            // sign-in to that Google account.
            val options: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.readonly"))
                .setAccountName(accountName)
                .build()
            callback!!.onClientReady(GoogleSignIn.getClient(activity!!, options))
        }
    }

    /**
     * Initiates a silent Google Sign-In for the given context.
     *
     * This method builds the Google Sign-In options and calls [GoogleSignInClient.silentSignIn]
     * to attempt a sign-in without user interaction.
     *
     * @param context the Android context used to create the Sign-In client.
     */
    override fun silentSignIn(context: Context) {
        // These are the same options as the unbound branch of getSignInClient: email, profile
        // and read-only Drive scope.
        val options: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.readonly"))
            .build()
        val client: GoogleSignInClient = GoogleSignIn.getClient(context!!, options)
        // The returned task is not observed, so a silent sign-in that fails goes unreported here.
        client.silentSignIn()
    }

    /**
     * Starts the Dropbox OAuth2 authentication with the app key from string resources.
     *
     * @param context the context used to read the app key and start the authentication.
     */
    override suspend fun startDropboxSignIn(context: Context) {
        // The context must be non-null. The Dropbox app key comes from string resources, not from
        // the caller.
        Auth.startOAuth2Authentication(context!!, context.getString(R.string.dropbox_app_key))
    }

    /**
     * Runs [CurrentDropboxAccount] on the IO dispatcher.
     *
     * @param context application context passed to the job
     * @param callback callback used to receive account insertion events
     */
    override suspend fun getDropboxClient(context: Context, callback: AccountCallback) {
        // The caller suspends until the job finishes on the IO dispatcher, so it may be called
        // from the main thread.
        runOnIo(CurrentDropboxAccount(context, callback, null))

    }

    /**
     * Runs [DropboxFileListJob] on the IO dispatcher.
     *
     * @param context application context passed to the job
     * @param account account the job works on
     * @param callback callback used to report the loaded data
     * @param path Dropbox path passed to the job
     */
    override suspend fun listDropboxFiles(context: Context, account: AccountBrowser, callback: ListFilesCallback, path: String) {
        runOnIo(DropboxFileListJob(context, account, callback, path, null))

    }

    /**
     * Not supported here; does nothing.
     */
     override suspend fun getBookmarksByPath(bookmarkKey: String?, callback: BookmarksCallback) {

     }

    /**
     * Not supported here; does nothing.
     */
     override suspend fun getListPdf(callback: PdfListCallback) {

     }

    /**
     * Checks internet connectivity and reports the result through the provided callback.
     *
     * This method verifies network availability using [ConnectivityManager]
     * and notifies the caller via [InternetCheckCallback.onInternetAvailable]
     * or [InternetCheckCallback.onNoInternet].
     *
     * @param context Android context used to access system connectivity services
     * @param callback callback used to report whether internet connectivity is available
     */
    override suspend fun checkInternet(context: Context, callback: InternetCheckCallback) {
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected: Boolean
        // ConnectivityManager.activeNetwork exists from API 23. Older devices fall back to the
        // deprecated NetworkInfo path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            // Any active network that reports capabilities counts as connected. No particular
            // capability, such as internet or validated, is checked.
            isConnected = (network != null
                    && cm.getNetworkCapabilities(network) != null)
        } else {

            // This only silences the lint check. Reading the active network still needs the
            // network-state permission at runtime.
            @SuppressLint("MissingPermission") val nwInfo: NetworkInfo? = cm.activeNetworkInfo
            isConnected = (nwInfo != null && nwInfo.isConnected)
        }

        // Exactly one of the two callbacks runs. A null callback throws after the check has
        // already been done.
        if (isConnected) callback!!.onInternetAvailable()
        else callback!!.onNoInternet()
    }

    /**
     * Validates whether the signed-in Google account matches the provided account.
     *
     * The method retrieves the last signed-in Google account and compares
     * its email with the email of the provided [AccountBrowser].
     *
     * @param context Android context used to obtain the signed-in Google account
     * @param account account metadata to validate against the currently signed-in account
     * @param callback callback used to report account validation result
     */
    override fun checkSignedInAccount(context: Context, account: AccountBrowser, callback: AccountCheckCallback) {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context!!)
        // When nobody is signed in, the left side is null. So an account whose accountEmail is
        // null is reported valid, for example null == null.
        if (lastSignedInAccount?.email == account!!.accountEmail) callback!!.onAccountValid()
        else callback!!.onAccountInvalid(account)
    }

    /**
     * Runs [GoogleDriveDownloadFile] on the IO dispatcher.
     */
    override suspend fun downloadDriveFile(context: Context,
                                   callback: DownloadResultCallback,
                                   arg: String,
                                   destination: String
    ) {
       // The job receives destination before arg, the reverse of this method's parameter order.
       runOnIo(GoogleDriveDownloadFile(context, callback, destination, arg, null))
    }

    /**
     * Refreshes the folder when [account] is the signed-in Google account, otherwise loads it.
     */
    override fun removeAccount(
        context: Context,
        account: AccountBrowser,
        callback: FolderActions
    ) {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context!!)
        // This uses the same email comparison as checkSignedInAccount. With no signed-in account and a
        // null accountEmail, the folder is refreshed rather than loaded.
        if (lastSignedInAccount?.email == account!!.accountEmail) callback!!.removeSignedInAccount(account)
        else callback!!.removeAccount(account)
    }

    /**
     * Runs [GoogleDriveFileListJob] on the IO dispatcher.
     */
    override suspend fun listDriveFiles(
        context: Context,
        callback: ListFilesCallback,
        arg: String
    ) {
        runOnIo(GoogleDriveFileListJob(context, callback, arg, null))
    }

    /**
     * Runs [DropboxDownloadFile] on the IO dispatcher.
     */
    override suspend fun downloadDropboxFile(
        context: Context,
        account: AccountBrowser?,
        callback: DownloadResultCallback,
        arg: String,
        destination: String
    ) {
        // As in downloadDriveFile, destination is passed before arg.
        runOnIo(DropboxDownloadFile(context, account, callback, destination, arg, null))
    }

     /**
      * This and the following overrides are empty. Calling them has no effect and never invokes
      * the given callbacks.
      */
     override suspend fun insertAccount(account: AccountBrowser) {

     }
     override suspend fun getListPdfStarred(fileId: String, isStarred: Boolean, callback: PdfListCallback) {

     }

     override suspend fun findAccount(settings: String, callback: FindAccountCallback) {

     }
     override suspend fun getBookmark(itemId: String, position: Int, callback: BookmarkCallback) {

     }
     override suspend fun getListPdfByPath(fileId: String, callback: PdfListCallback) {

     }
     override suspend fun deletePdfFileByPath(folderName: String) {

     }
     override suspend fun updateBookmark(timestamp: Long, key: String) {

     }
     override suspend fun deleteAllLastPage() {

     }

     override suspend fun updateLastPage(operation: String, progress: Int) {

     }

     override suspend fun deleteAccountRoom(account: AccountBrowser) {

     }

     override suspend fun saveBookmark(bookmark: BookMark) {

     }

     override suspend fun savePdfFile(page: PdfFile) {

     }

     override suspend fun getPdfFilesByBrowserId(message: String, callback: PdfListCallback) {

     }

     override suspend fun getMaxOrderRecent(callback: DurationCallback) {

     }

     override suspend fun updatePdfFile(item: PdfFile) {

     }

     override suspend fun getDevicePdfFiles(context: Context, fileId: String, callback: PdfListCallback) {

     }

     override suspend fun getLastPage(fileId: String, callback: LastPageCallback) {

     }

     override suspend fun updateNamePdfFile(i: String, operation: String, status: String, progress: Long, max: Long) {

     }

     override suspend fun deletePdfFile(file: PdfFile) {

     }
     override suspend fun saveLastPage(quota: LastPage) {

     }
     override suspend fun getListAccount(listener: AccountsListener) {

     }

     override suspend fun updateByRecentList(result: PdfFile) {

     }

     override suspend fun updateNameAndDate(version: String, versionCode: Long, versionName: String) {

     }

     override suspend fun getDropboxAccounts(listener: AccountsListener) {

     }

     override suspend fun updatePdfList(pages: List<PdfFile>, callback: PdfListCallback) {

     }

    /** Runs a job written as a suspend lambda (create, then invokeSuspend) on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun runOnIo(job: Any) {
        withContext(Dispatchers.IO, job as suspend CoroutineScope.() -> Any?)
    }
}
