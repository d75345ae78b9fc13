/*
 * Checks for internet before triggering Dropbox sign-in. LauncherCallback posts a check-internet
 * message when offline and otherwise launches a coroutine that calls j(true) on signInLiveData.
 */
package app.dropbox

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import kotlinx.coroutines.launch

internal suspend fun launcherActivity(viewModel: DropboxViewModel, context: Context) {
    // The Dropbox browser opens only when checkInternet reports that internet is available.
    viewModel.repository.checkInternet(context, LauncherCallback(viewModel, context))
}

class LauncherCallback(private val viewModel: DropboxViewModel, private val context: Context) :
    CloudCallbacks.InternetCheckCallback {

    override fun onNoInternet() {
        // postValue lets this callback run off the main thread, and the value reaches observers on
        // the main thread later.
        viewModel.pdfPathLiveData.postValue(context.getString(R.string.message_check_internet))
    }

    override fun onInternetAvailable() {
        viewModel.viewModelScope.launch {
            viewModel.signInLiveData.j(true)
        }
    }
}
