package app.dropbox

import app.pdf.model.AccountBrowser
import data.source.CloudCallbacks

/**
 * Unlike the first load, no loading flag is raised, and on failure the accounts already shown
 * stay.
 */
suspend fun DropboxViewModel.accountListCoroutine() {
    pdfRepository.getRecentFiles(
        object : CloudCallbacks.AccountsListener {

            override fun onSuccess(account: List<AccountBrowser>) {
                this@accountListCoroutine.accounts.clear()
                this@accountListCoroutine.accounts.addAll(account)
                pdfFilesLiveData.value = this@accountListCoroutine.accounts
                passwordRequiredLiveData.value = false
            }

            override fun onFailure() {
                passwordRequiredLiveData.value = false
            }
        }
    )
}
