/*
 * Loads the Dropbox accounts for the first time, posting true to passwordRequiredLiveData before
 * the request and false after either outcome.
 */
package app.dropbox

import app.pdf.model.AccountBrowser
import data.source.CloudCallbacks

suspend fun DropboxViewModel.firstLoadAccountCoroutine() {
    passwordRequiredLiveData.postValue(true)

    repository.getDropboxAccounts(
        object : CloudCallbacks.AccountsListener {

            override fun onAccountsLoaded(account: List<AccountBrowser>) {
                this@firstLoadAccountCoroutine.accounts.clear()
                this@firstLoadAccountCoroutine.accounts.addAll(account)
                pdfFilesLiveData.postValue(this@firstLoadAccountCoroutine.accounts)
                passwordRequiredLiveData.postValue(false)
            }

            override fun onAccountsEmpty() {
                // An empty list is posted so that observers of pdfFilesLiveData still get a result
                // when no account exists.
                pdfFilesLiveData.postValue(arrayListOf<AccountBrowser>())
                passwordRequiredLiveData.postValue(false)
            }
        }
    )
}
