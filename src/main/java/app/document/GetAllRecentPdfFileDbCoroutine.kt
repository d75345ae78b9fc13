/*
 * Fills viewModel.pendingFiles from the repository's list. With no data, pendingFiles is swapped
 * for a new empty list; with data, the existing list is emptied and refilled.
 */
package app.document

import app.pdf.model.PdfFile
import data.source.CloudCallbacks

object GetAllRecentPdfFileDbCoroutine {

    suspend fun run(viewModel: DocumentViewModel) {
        viewModel.repository.getListPdf(RecentPdfLoadCallback(viewModel))
    }

    private class RecentPdfLoadCallback(
        private val viewModel: DocumentViewModel
    ) : CloudCallbacks.PdfListCallback {
        override fun onDataNotAvailable() {
            viewModel.pendingFiles = ArrayList()
        }

        override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
            // Refilling in place means any code holding this list object sees the new contents.
            viewModel.pendingFiles.clear()
            viewModel.pendingFiles.addAll(pdfFiles)
        }
    }
}
