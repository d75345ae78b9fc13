package app.googledrive

import app.pdf.model.AccountBrowser
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class InsertAccount(private val account: GoogleSignInAccount, private val viewModel: GoogleDriverViewModel) {
    suspend operator fun invoke() {
        // The account is stored and set as current only when z is non-null. The Google account
        // list is refreshed either way.
        if (this.account.z != null) {
            val accountBrowser = AccountBrowser(
                account.w.toString(),
                account.z.toString(),
                account.y.toString(),
                "google_drive",
                null,
                System.currentTimeMillis()
            )
            viewModel.currentAccountDropbox = accountBrowser
            viewModel.AccountManager.insertAccount(accountBrowser)
        }
        viewModel.getListGoogleAccount()
    }
}
