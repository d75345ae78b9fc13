/*
 * Loads the saved accounts for the first screen, with loading shown in the meantime. A non-empty
 * result replaces accountList's contents and publishes it. An empty result publishes a new empty
 * list and sets recent to true.
 */
package app.googledrive

import app.pdf.model.AccountBrowser
import data.AccountsListener
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

suspend fun firstLoadGoogleAccount(viewModel: GoogleDriverViewModel) {
    viewModel.loading.value = true
    viewModel.repository.getListAccount(
        object : AccountsListener.AccountsLoadListener {
            override fun onAccountsLoaded(accountList: List<AccountBrowser>) {
                viewModel.accountList.clear()
                viewModel.accountList.addAll(accountList)
                viewModel.accountListLiveData().postValue(viewModel.accountList)
                viewModel.loading.postValue(false)
            }

            override fun onAccountsEmpty() {
                // accountList itself is left untouched here; only the published value is empty.
                viewModel.accountListLiveData().postValue(ArrayList<AccountBrowser>())
                viewModel.loading.postValue(false)
                viewModel.recent.postValue(true)
            }
        }
    )

}

/** The first account load as the activity launches it. */
class FirstLoadGoogleAccountCoroutine(private val viewModel: GoogleDriveViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = firstLoadGoogleAccount(viewModel)
}
