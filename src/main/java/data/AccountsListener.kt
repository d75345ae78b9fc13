package data

import data.source.CloudCallbacks

/** The names the Google Drive screens give to CloudCallbacks' callbacks. */
interface AccountsListener {
    interface InternetCheckCallback : CloudCallbacks.InternetCheckCallback

    interface DownloadResultCallback : CloudCallbacks.DownloadResultCallback

    /** The Drive accounts list. */
    interface AccountsLoadListener : CloudCallbacks.AccountsListener

    /** Whether an account is the signed-in one. */
    interface AccountLoadListener : CloudCallbacks.AccountCheckCallback
}
