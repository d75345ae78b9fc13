/*
 * Looks up the account that owns a starred file by pdfId, then starts the matching download flow.
 * When an account is found, a Dropbox file stores that account on the view model and runs
 * DropboxDownloadRunner in viewModelScope. Any other type runs
 * CheckCurrentAccountDriveContinuation with the account passed directly. A lookup error posts a
 * generic message and switches loading off.
 */
package starred

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.AccountBrowser
import app.pdf.model.PdfFile
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import kotlinx.coroutines.launch

class FindAccountRunner(

    private val position: Int,
    private val context: Context,
    private val file: PdfFile,
    private val viewModel: StarredViewModel

) {
    suspend fun invoke() {
        val callback = object : CloudCallbacks.FindAccountCallback {
            override fun onAccountFound(account: AccountBrowser) {
                // Type 2 is a Dropbox file, anything else goes through Drive
                if (file.pdfType == 2) {
                    // This must happen before the runner starts, because DropboxDownloadRunner
                    // reads currentAccountDropbox when it calls downloadDropboxFile.
                    viewModel.currentAccountDropbox = account
                    viewModel.viewModelScope.launch {
                        DropboxDownloadRunner(
                            position,
                            context,
                            file,
                            viewModel
                        ).invoke()
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        // Here the account travels as an argument instead of through a view model
                        // field.
                        CheckCurrentAccountDriveContinuation(
                            viewModel,
                            context,
                            account,
                            file,
                            position, null
                        ).invokeSuspend(Unit)
                    }
                }
            }

            override fun onError() {
                viewModel.getMessageLiveData()
                    .k(context.getString(R.string.message_something_wrong))
                // No download follows an error, so loading is switched off here.
                viewModel.getLoadingLiveData().k(false)
            }
        }
        viewModel.repository.findAccount(file.pdfId.toString(), callback)
    }
}
