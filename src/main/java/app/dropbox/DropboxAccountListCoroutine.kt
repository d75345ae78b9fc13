/*
 * Reloads the Dropbox accounts through the repository, replaces the view model's accounts list
 * with the result and posts that list to pdfFilesLiveData.
 */
package app.dropbox

import app.pdf.model.AccountBrowser
import data.source.CloudCallbacks

suspend fun DropboxViewModel.accountListCoroutine() {
    repository.getDropboxAccounts(
        object : CloudCallbacks.AccountsListener {

            override fun onAccountsLoaded(account: List<AccountBrowser>) {
                this@accountListCoroutine.accounts.clear()
                this@accountListCoroutine.accounts.addAll(account)
                pdfFilesLiveData.postValue(this@accountListCoroutine.accounts)
                passwordRequiredLiveData.postValue(false)
            }

            // With no accounts, the old list is kept and nothing is posted to pdfFilesLiveData;
            // only passwordRequiredLiveData is reset.
            override fun onAccountsEmpty() {
                passwordRequiredLiveData.postValue(false)
            }
        }
    )
}
