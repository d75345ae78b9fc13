/*
 * Refreshes the cloud file list by passing the current list to the repository's updatePdfList with
 * RefreshDataCallback. When the list arrives, the callback replaces pdfFiles with a mutable copy,
 * publishes it and sets passwordRequiredLiveData to false. onDataNotAvailable does nothing,
 * leaving the list and that flag unchanged.
 */
package app.dropbox

import app.pdf.model.PdfFile
import data.source.CloudCallbacks
import kotlinx.coroutines.CoroutineScope

/** RefreshDataCoroutine coroutine state machine. */
internal class RefreshDataCoroutine(private val viewModel: DropboxViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.repository.updatePdfList(viewModel.pdfFiles, RefreshDataCallback(viewModel))
    } /** Stores the refreshed file list and publishes it. */ internal class RefreshDataCallback(private val viewModel: DropboxViewModel) : CloudCallbacks.PdfListCallback {
        override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
            viewModel.pdfFiles = pdfFiles.toMutableList()
            viewModel.pdfFileListLiveData.value = viewModel.pdfFiles
            viewModel.passwordRequiredLiveData.value = false
        }

        override fun onDataNotAvailable() {}
    }
}
