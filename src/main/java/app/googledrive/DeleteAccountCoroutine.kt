package app.googledrive

import app.pdf.model.AccountBrowser

suspend fun deleteAccount(viewModel: GoogleDriverViewModel, account: AccountBrowser) {
    viewModel.accountManager.deleteAccountRoom(account)
    viewModel.accountList.remove(account)
    // The flag is set directly while the list is posted, so observers may see the flag first.
    viewModel.accountListEmpty.value = viewModel.accountList.isEmpty()
    viewModel.accountListLiveData().postValue(viewModel.accountList)
}
