/*
 * Handles a file chosen from the bottom sheet by either opening its local copy or fetching it from
 * Drive first. Before launchSelection runs with the caller's action code, the chosen PdfFileSelect
 * is stored on the view model, its password is cleared and autoSelect is set.
 */
package app.googledrive

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFileSelect
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks.InternetCheckCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Opens the selected file at once when its local copy exists. Otherwise it runs checkInternet and
 * downloads only if a connection is reported.
 */
class OnListenerBottomSheet(
    private val pdfFileSelect: PdfFileSelect,
    private val viewModel: GoogleDriverViewModel,
    private val action: Int,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The only test is whether a file exists at pdfPath, so any file already there is opened
        // without contacting Drive.
        if (File(pdfFileSelect.pdfFile.pdfPath).exists()) {
            viewModel.pdfFileSelectionBottomSheet = pdfFileSelect
            viewModel.password = null
            viewModel.autoSelect = true
            viewModel.launchSelection(
                action,
                context,
                pdfFileSelect
            )
        } else {
            viewModel.repository.checkInternet(
                context,
                OnListenerBottomSheetCallback(viewModel, pdfFileSelect, action, context)
            )
        }
    }

    class OnListenerBottomSheetCallback(
        private val viewModel: GoogleDriverViewModel,
        private val pdfFileSelect: PdfFileSelect,
        private val action: Int,
        private val context: Context
    ) : InternetCheckCallback {
        override fun onNoInternet() {
            viewModel.account.j(context.getString(R.string.message_check_internet))
        }

        override fun onInternetAvailable() {
            // onInternetAvailable is not a suspend function, so the download runs in a coroutine
            // launched on the view model's scope.
            viewModel.viewModelScope.launch {
                downloadFile(action, context, pdfFileSelect, viewModel)
            }
        }
    }
}
