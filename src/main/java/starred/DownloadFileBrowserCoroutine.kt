/*
 * Checks connectivity through the repository before handing a file to FindAccountRunner. With no
 * connection, the callback gives a message to messageLiveData. Otherwise it gives true to
 * loadingLiveData and launches the runner in viewModelScope, so the work is cancelled when the
 * view model is cleared.
 */
package starred

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.zenlavo.pdfviewer.freepdfreader.R
import kotlinx.coroutines.launch
import app.pdf.model.PdfFile
import data.source.CloudCallbacks

internal object DownloadFileBrowserCoroutine {
    suspend fun run(viewModel: StarredViewModel, context: Context, mPdfFile: PdfFile, code: Int) {
        viewModel.repository.checkInternet(context, DownloadCallback(viewModel, context, mPdfFile, code))
    }

    private class DownloadCallback(
        val viewModel: StarredViewModel,
        val context: Context,
        val mPdfFile: PdfFile,
        val code: Int
    ) : CloudCallbacks.InternetCheckCallback {
        override fun onNoInternet() {
            viewModel.messageLiveData.j(context.getString(R.string.message_check_internet))
        }

        override fun onInternetAvailable() {
            viewModel.loadingLiveData.j(true)
            viewModel.viewModelScope.launch {
                // The runner gets the same code, context and file that were passed to run.
                FindAccountRunner(code, context, mPdfFile, viewModel).invoke()
            }
        }
    }
}
