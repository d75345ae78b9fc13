/*
 * Reloads the PDF list through the repository and publishes the result. The loaded list replaces
 * pdfFiles as a mutable copy and is set on pdfFileList, then loading is cleared.
 */
package app.googledrive

import app.pdf.model.PdfFile
import data.source.CloudCallbacks
import kotlinx.coroutines.CoroutineScope

class RefreshDataCoroutine(private val viewModel: PdfSelectViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = refreshData()

    suspend fun refreshData() {
        val pdfListCallback = RefreshDataCallback(viewModel)

        viewModel.repository.updatePdfList(viewModel.pdfFiles, pdfListCallback)
    }

    private class RefreshDataCallback(private val viewModel: PdfSelectViewModel) : CloudCallbacks.PdfListCallback {
        override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
            val files = pdfFiles.toMutableList()
            viewModel.pdfFiles = files

            viewModel.pdfFileList.setValue(viewModel.pdfFiles)
            viewModel.loading.setValue(false)
        }

        /**
         * When no data is available, the list and the loading flag stay as they were.
         */
        override fun onDataNotAvailable() { }
    }
}
