/*
 * Removes an account from Room and from the in-memory accountList. It then sets error from whether
 * the list is now empty and republishes the list.
 */
package app.googledrive

import app.pdf.model.AccountBrowser
import kotlinx.coroutines.CoroutineScope

suspend fun deleteAccount(viewModel: GoogleDriverViewModel, account: AccountBrowser) {
    viewModel.repository.deleteAccountRoom(account)
    viewModel.accountList.remove(account)
    // For example, deleting the only account leaves the list empty and sets error to true.
    viewModel.error.value = viewModel.accountList.isEmpty()
    viewModel.accountListLiveData().postValue(viewModel.accountList)
}

/** The account-removal job as PdfFolderActions launches it. */
class DeleteAccountCoroutine(private val viewModel: GoogleDriveViewModel, private val account: AccountBrowser) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteAccount(viewModel, account)
}
