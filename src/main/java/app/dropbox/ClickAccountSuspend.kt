/*
 * Handles picking a Dropbox account. It first passes true to passwordRequiredLiveData and then
 * checks connectivity through the repository. With no connection it passes false back and sends a
 * no-connection message; otherwise it stores the chosen account and signals accountLiveDataLazy.
 */
package app.dropbox

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.AccountBrowser
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import kotlinx.coroutines.launch

class ClickAccountSuspend(private val viewModel: DropboxViewModel, private val context: Context, private val account: AccountBrowser) {

    suspend fun execute() {
        // Passed true before the connectivity check starts, and only the no-internet branch passes
        // false back.
        viewModel.passwordRequiredLiveData.j(true)

        viewModel.repository.checkInternet(context, object : CloudCallbacks.InternetCheckCallback {
            override fun onNoInternet() {
                viewModel.passwordRequiredLiveData.j(false)
                viewModel.pdfPathLiveData.k(viewModel.getApplication<android.app.Application>().getString(R.string.message_check_internet))
            }

            override fun onInternetAvailable() {
                viewModel.viewModelScope.launch {
                    // The account is stored before the signal, so anything reacting to it reads
                    // the new currentAccountDropbox.
                    viewModel.currentAccountDropbox = account
                    viewModel.accountLiveDataLazy.value.j(true)
                }
            }
        })

    }
}
