/*
 * Deletes an account from the Room store, removes it from the view model's accounts list and posts
 * the updated list.
 */
package app.dropbox

import app.pdf.model.AccountBrowser

/** RemoveAccountCoroutine coroutine state machine. */
internal class RemoveAccountCoroutine(private val viewModel: DropboxViewModel, private val account: AccountBrowser) {
    suspend operator fun invoke() {
        viewModel.repository.deleteAccountRoom(account)
        viewModel.accounts.remove(account)
        viewModel.pdfFilesLiveData.postValue(viewModel.accounts)
    }
}
