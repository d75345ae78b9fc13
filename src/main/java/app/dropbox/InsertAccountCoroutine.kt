/*
 * Saves the Dropbox account the user signed into as an AccountBrowser row and then refreshes the
 * account list. insertAccount asks the repository for a client. InsertAccountCallback reads the
 * current account from that client and launches saveAccount in the view model's scope. saveAccount
 * inserts the row and then launches accountListCoroutine.
 */
package app.dropbox

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.AccountBrowser
import com.dropbox.core.android.Auth
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.users.FullAccount
import data.source.CloudCallbacks
import kotlinx.coroutines.launch

internal suspend fun insertAccount(viewModel: DropboxViewModel, context: Context) {
    viewModel.repository.getDropboxClient(context, InsertAccountCallback(viewModel))
}

class InsertAccountCallback(private val viewModel: DropboxViewModel) : CloudCallbacks.AccountCallback {

    override fun onAccountResult(client: DbxClientV2) {
        // Fetches the signed-in account through the users route of the Dropbox client
        val account = client.users().currentAccount
        viewModel.viewModelScope.launch { saveAccount(viewModel, account) }
    }
}

private suspend fun saveAccount(viewModel: DropboxViewModel, account: FullAccount) {
    // The provider field is the fixed "dropbox", and the last field is the save time in
    // milliseconds.
    val acc = AccountBrowser(
        account.accountId,
        account.name.displayName,
        account.email,
        "dropbox",
        Auth.getOAuth2Token(),
        System.currentTimeMillis()
    )
    viewModel.repository.insertAccount(acc)
    viewModel.viewModelScope.launch { viewModel.accountListCoroutine() }
}
