package app.googledrive

import android.content.Context
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks.InternetCheckCallback
import kotlinx.coroutines.CoroutineScope

/**
 * checkInternet reports through an internet check. Without a connection the check-internet message is
 * shown; with one, internetSource is set to true.
 */
class LauncherActivity(private val viewModel: GoogleDriverViewModel, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.repository.checkInternet(
            context,
            LauncherActivityCallback(viewModel, context)
        )
    }

    class LauncherActivityCallback(private val viewModel: GoogleDriverViewModel, private val context: Context) :
        InternetCheckCallback {
        override fun onNoInternet() {
            viewModel.account.k(context.getString(R.string.message_check_internet))
        }

        override fun onInternetAvailable() {
            viewModel.sync.k(true)
        }
    }
}
