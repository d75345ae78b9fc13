package app.googledrive

import app.pdf.model.AccountBrowser
import data.AccountsListener
import java.util.ArrayList

suspend fun firstLoadGoogleAccount(viewModel: GoogleDriverViewModel) {
    viewModel.loading.value = true
    viewModel.accountManager.getListAccount(
        object : AccountsListener.AccountsLoadListener {
            override fun onAccountsLoaded(accountList: List<AccountBrowser>) {
                // Clear then add, so accountList holds exactly the loaded accounts; the same
                // mutable instance is posted.
                viewModel.accountList.clear()
                viewModel.accountList.addAll(accountList)
                viewModel.accountListLiveData().postValue(viewModel.accountList)
                viewModel.loading.postValue(false)
            }

            override fun onLoadFailed() {
                // Failure posts an empty list instead of keeping the old one and flags
                // firstLoadState; accountListEmpty is not touched.
                viewModel.accountListLiveData().postValue(ArrayList())
                viewModel.loading.postValue(false)
                viewModel.firstLoadState.postValue(true)
            }
        }
    )

}
