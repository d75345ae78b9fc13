/*
 * Reloads the accounts into accountList and publishes the list. error is false when accounts come
 * back and true when none do. An empty result leaves the published list unchanged.
 */
package app.googledrive

import app.pdf.model.AccountBrowser
import data.AccountsListener

suspend fun getListGoogleAccount(viewModel: GoogleDriverViewModel) {
    viewModel.repository.getListAccount(object : AccountsListener.AccountsLoadListener {
        override fun onAccountsLoaded(accountList: List<AccountBrowser>) {
            viewModel.accountList.clear()
            viewModel.accountList.addAll(accountList)
            viewModel.accountListLiveData().postValue(viewModel.accountList)
            viewModel.error.postValue(false)
            viewModel.loading.postValue(false)
        }

        override fun onAccountsEmpty() {
            viewModel.error.postValue(true)
            viewModel.loading.postValue(false)
        }
    })
}
