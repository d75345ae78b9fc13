/*
 * Records a signed-in Google account as the view model's current account and stores it through the
 * repository. It then refreshes the account list with getListGoogleAccount.
 */
package app.googledrive

import app.pdf.model.AccountBrowser
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineScope

class InsertAccount(private val account: GoogleSignInAccount, private val viewModel: GoogleDriverViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // An account without a display name is neither stored nor made current, but the list
        // refresh below still runs.
        if (this.account.displayName != null) {
            val accountBrowser = AccountBrowser(
                account.id.toString(),
                account.displayName.toString(),
                account.email.toString(),
                "google_drive",
                null,
                System.currentTimeMillis()
            )
            viewModel.currentAccountDropbox = accountBrowser
            viewModel.repository.insertAccount(accountBrowser)
        }
        getListGoogleAccount(viewModel)
    }
}
