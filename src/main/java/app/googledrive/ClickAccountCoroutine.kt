package app.googledrive

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zenlavo.pdfviewer.freepdfreader.R
import data.AccountsListener
import kotlinx.coroutines.launch
import app.pdf.model.AccountBrowser

/**
 * Clears accounts first; the sync only runs if the internet check passes.
 */
suspend fun clickAccount(viewModel: GoogleDriverViewModel, context: Context, account: AccountBrowser) {
    viewModel.accountManager.clearAll(context, object : AccountsListener.InternetCheckCallback {
        override fun onInternetAvailable() {
            // The callback is not a suspend function, so the work is launched in viewModelScope
            // and is cancelled with the view model.
            viewModel.viewModelScope.launch {
                // nếu có mạng sẽ tiến hành.
                viewModel.selectedAccount = account
                val accountLoadListener =
                    object : AccountsListener.AccountLoadListener {
                        override fun onAccountLoaded(accountBrowser: AccountBrowser) {
                            viewModel.accountState.value = accountBrowser
                        }

                        override fun onLoadFailed() {
                            // A failed load only raises loginState; accountState keeps its
                            // previous value.
                            viewModel.loginState.value = true
                        }
                    }
                viewModel.accountManager.syncAccount(context, account, accountLoadListener)
                // Set once syncAccount returns, whichever listener method fires.
                viewModel.toast.value = account.accountName
            }
        }

        override fun onNoInternet() {
            viewModel.loading.value = false
            viewModel.message.postValue(viewModel.application.getString(R.string.message_check_internet))
        }
    })
}
