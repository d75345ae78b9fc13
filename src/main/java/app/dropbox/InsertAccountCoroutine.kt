package app.dropbox

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.AccountBrowser
import data.source.CloudCallbacks
import kotlinx.coroutines.launch

/**
 * The account is stored only after the backup callback reports the current account, not when this
 * function returns.
 */
internal suspend fun insertAccount(viewModel: DropboxViewModel, context: Context) {
    viewModel.repository.backupData(context, InsertAccountCallback(viewModel))
}

class InsertAccountCallback(private val viewModel: DropboxViewModel) : CloudCallbacks.AccountCallback {

    override fun onGetCurrentAccount(client: j6.a_2) {
        // Fetches the signed-in account through the users route of the Dropbox client
        val rawClient = client.a.a
        val voidSerializer = h6.l_2.b
        val account = try {
            rawClient.g(
                rawClient.b.a,
                "2/users/get_current_account",
                null,
                voidSerializer,
                q6.c_2.a_2.b,
                voidSerializer
            ) as q6.c_2
        } catch (e: b6.p_2) {
            // Error responses are rethrown as b6.f_2 carrying e.q, so callers see a single
            // exception type.
            throw b6.f_2("Unexpected error response for \"get_current_account\":" + e.q)
        }
        // The callback is not a suspend function, so the suspending save runs in viewModelScope.
        viewModel.viewModelScope.launch { saveAccount(viewModel, account) }
    }
}

private suspend fun saveAccount(viewModel: DropboxViewModel, account: q6.c_2) {
    val acc = AccountBrowser(
        account.a,
        account.b.d,
        account.c,
        "dropbox",
        f9.a_2.j(),
        System.currentTimeMillis()
    )
    viewModel.repository.insertAccount(acc)
    // The list reloads only after the insert has returned, so it includes the new account.
    viewModel.viewModelScope.launch { loadDropboxAccountList(viewModel) }
}
