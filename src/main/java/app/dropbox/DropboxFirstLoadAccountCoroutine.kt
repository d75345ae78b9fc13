package app.dropbox

import app.pdf.model.AccountBrowser
import data.source.CloudCallbacks

suspend fun DropboxViewModel.firstLoadAccountCoroutine() {
    passwordRequiredLiveData.postValue(true)

    pdfRepository.getRecentFiles(
        object : CloudCallbacks.AccountsListener {

            override fun onSuccess(account: List<AccountBrowser>) {
                // The list is refilled in place, so pdfFilesLiveData holds the same accounts list
                // object.
                this@firstLoadAccountCoroutine.accounts.clear()
                this@firstLoadAccountCoroutine.accounts.addAll(account)
                pdfFilesLiveData.value = this@firstLoadAccountCoroutine.accounts
                passwordRequiredLiveData.value = false
            }

            override fun onFailure() {
                // On failure an empty list is shown, not the previously loaded accounts.
                pdfFilesLiveData.value = arrayListOf()
                passwordRequiredLiveData.value = false
            }
        }
    )
}
