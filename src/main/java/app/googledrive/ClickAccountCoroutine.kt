/*
 * Handles a tap on an account. It checks connectivity first, and only with a connection does it
 * launch work on the view model's scope. That work makes the account current and has the
 * repository verify its sign-in, routing the result into LiveData: an invalid account goes to
 * message and a valid one sets status. With no connection it clears loading and posts a
 * check-internet text to account. The wrapper class fits the call to the suspend (CoroutineScope)
 * -> Unit shape and ignores the scope it receives.
 */
package app.googledrive

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zenlavo.pdfviewer.freepdfreader.R
import data.AccountsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.pdf.model.AccountBrowser

suspend fun clickAccount(viewModel: GoogleDriverViewModel, context: Context, account: AccountBrowser) {
    viewModel.repository.checkInternet(context, object : AccountsListener.InternetCheckCallback {
        override fun onInternetAvailable() {
            // clickAccount can return before the sign-in check ends, because the rest runs in a
            // coroutine started here.
            viewModel.viewModelScope.launch {
                // nếu có mạng sẽ tiến hành.
                viewModel.currentAccountDropbox = account
                val accountLoadListener =
                    object : AccountsListener.AccountLoadListener {
                        override fun onAccountInvalid(accountBrowser: AccountBrowser) {
                            // Observers of message receive the rejected AccountBrowser object
                            // itself, not a text.
                            viewModel.message.value = accountBrowser
                        }

                        override fun onAccountValid() {
                            viewModel.status.value = true
                        }
                    }
                viewModel.repository.checkSignedInAccount(context, account, accountLoadListener)
                // Set once checkSignedInAccount returns, whichever listener method fires.
                viewModel.toast.value = account.accountName
            }
        }

        override fun onNoInternet() {
            viewModel.loading.value = false
            // The text is taken from the application's resources, not from the context passed in.
            viewModel.account.postValue(viewModel.getApplication<android.app.Application>().getString(R.string.message_check_internet))
        }
    })
}

/** The account-click job as the activity launches it. */
class ClickAccountCoroutine(private val context: Context, private val account: AccountBrowser, private val viewModel: GoogleDriveViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clickAccount(viewModel, context, account)
}
