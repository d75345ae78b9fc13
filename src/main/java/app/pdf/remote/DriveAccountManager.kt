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
import app.pdfviewer.BookmarkCallback
import app.pdfviewer.DurationCallback
import app.dropbox.InsertAccountCallback
import app.dropbox.LoadDataCallback
import app.googledrive.LoadDataInDriveCallback
import app.googledrive.PdfFolderActions
import com.zenlavo.pdfviewer.freepdfreader.R
import com.dropbox.core.android.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.source.CloudCallbacks
import activity.Activity2
import starred.FindAccountCallback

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
     * @param callback     the [SignInCallback] to receive the created [GoogleSignInClient].
     */
    override fun requestDriveAccess(
        accountName: String?,
        activity: Activity2?,
        callback: SignInCallback?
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
    override fun signInSilently(context: Context?) {
        // These are the same options as the unbound branch of requestDriveAccess: email, profile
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
    override suspend fun initDropboxKey(context: Context?) {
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
    override suspend fun loadFiles(context: Context?, callback: InsertAccountCallback?) {
        // The caller suspends until the job finishes on the IO dispatcher, so it may be called
        // from the main thread.
        withContext(Dispatchers.IO, CurrentDropboxAccount(context, callback))

    }

    /**
     * Runs [DropboxFileListJob] on the IO dispatcher.
     *
     * @param context application context passed to the job
     * @param account account the job works on
     * @param callback callback used to report the loaded data
     * @param path Dropbox path passed to the job
     */
    override suspend fun uploadFile(context: Context?, account: AccountBrowser?, callback: LoadDataCallback?, path: String?) {
        withContext(Dispatchers.IO, DropboxFileListJob(context, account, callback, path))

    }

    /**
     * Not supported here; does nothing.
     */
     override suspend fun onBookmarksRequested(bookmarkKey: String?, callback: BookmarksCallback?) {

     }

    /**
     * Not supported here; does nothing.
     */
     override suspend fun onErrorReported(callback: PdfListCallback) {

     }

    /**
     * Checks internet connectivity and reports the result through the provided callback.
     *
     * This method verifies network availability using [ConnectivityManager]
     * and notifies the caller via [InternetCheckCallback.onInternetAvailable]
     * or [InternetCheckCallback.onInternetUnavailable].
     *
     * @param context Android context used to access system connectivity services
     * @param callback callback used to report whether internet connectivity is available
     */
    override suspend fun checkNetwork(context: Context?, callback: InternetCheckCallback?) {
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
        else callback!!.onInternetUnavailable()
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
    override fun validateAccount(context: Context?, account: AccountBrowser?, callback: AccountValidationCallback?) {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context!!)
        // When nobody is signed in, the left side is null. So an account whose accountEmail is
        // null is reported valid, for example null == null.
        if (lastSignedInAccount?.email == account!!.accountEmail) callback!!.onAccountValid()
        else callback!!.onAccountInvalid(account)
    }

    /**
     * Runs [GoogleDriveDownloadFile] on the IO dispatcher and returns its result.
     */
    override suspend fun listFiles(context: Context?,
                                   callback: DownloadResultCallback?,
                                   arg: String?,
                                   destination: String?
    ): Any {
       // The job receives destination before arg, the reverse of this method's parameter order.
       return withContext(Dispatchers.IO, GoogleDriveDownloadFile(context, callback, destination, arg))
    }

    /**
     * Refreshes the folder when [account] is the signed-in Google account, otherwise loads it.
     */
    override fun checkAccountOwnership(
        context: Context?,
        account: AccountBrowser?,
        callback: PdfFolderActions?
    ) {
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context!!)
        // This uses the same email comparison as validateAccount. With no signed-in account and a
        // null accountEmail, the folder is refreshed rather than loaded.
        if (lastSignedInAccount?.email == account!!.accountEmail) callback!!.refreshFolder(account)
        else callback!!.loadFolder(account)
    }

    /**
     * Runs [GoogleDriveFileListJob] on the IO dispatcher and returns its result.
     */
    override suspend fun downloadBackup(
        context: Context?,
        callback: LoadDataInDriveCallback?,
        arg: String?
    ): Any {
        // The job's result is returned as is, typed Any. Callers must know its actual type.
        return withContext(Dispatchers.IO, GoogleDriveFileListJob(context, callback, arg))
    }

    /**
     * Runs [DropboxDownloadFile] on the IO dispatcher.
     */
    override suspend fun uploadBackup(
        context: Context?,
        account: AccountBrowser?,
        callback: DownloadResultCallback?,
        arg: String?,
        destination: String?
    ) {
        // As in listFiles, destination is passed before arg.
        withContext(Dispatchers.IO, DropboxDownloadFile(context, account, callback, destination, arg))
    }

     /**
      * This and the following overrides are empty. Calling them has no effect and never invokes
      * the given callbacks.
      */
     override suspend fun onAccountChanged(account: AccountBrowser?) {

     }
     override suspend fun onFileUpdated(fileId: String?, isStarred: Boolean, callback: PdfListCallback?) {

     }

     override suspend fun onSettingsSaved(settings: String?, callback: FindAccountCallback?) {

     }
     override suspend fun onItemChanged(itemId: String?, position: Int, callback: BookmarkCallback?) {

     }
     override suspend fun onFileDeleted(fileId: String?, callback: PdfListCallback?) {

     }
     override suspend fun onFolderCreated(folderName: String?) {

     }
     override suspend fun onTimestampUpdated(timestamp: Long, key: String?) {

     }
     override suspend fun onSyncFinished() {

     }

     override suspend fun onProgressChanged(operation: String?, progress: Int) {

     }

     override suspend fun onAccountRemoved(account: AccountBrowser?) {

     }

     override suspend fun onBookmarkSynced(bookmark: BookMark?) {

     }

     override suspend fun onPageSynced(page: PdfFile?) {

     }

     override suspend fun onConflictDetected(message: String?, callback: SyncCallback?) {

     }

     override suspend fun onRemoteChanged(callback: DurationCallback?) {

     }

     override suspend fun onLocalChanged(item: PdfFile?) {

     }

     override suspend fun onDownloadStarted(context: Context?, fileId: String?, callback: PdfListCallback?) {

     }

     override suspend fun onUploadStarted(fileId: String?, callback: UploadCallback?) {

     }

     override suspend fun onTransferProgress(i: String?, operation: String?, status: String?, progress: Long, max: Long) {

     }

     override suspend fun onFileRemoved(file: PdfFile?) {

     }
     override suspend fun onQuotaChecked(quota: LastPage) {

     }
     override suspend fun onAuthRequired(listener: AccountsListener?) {

     }

     override suspend fun onBackupRestored(result: PdfFile?) {

     }

     override suspend fun onVersionUpdated(version: String?, versionCode: Long, versionName: String?) {

     }

     override suspend fun onAuthCompleted(listener: AccountsListener?) {

     }

     override suspend fun onBatchSynced(pages: MutableList<PdfFile?>, callback: PdfListCallback?) {

     }
}
