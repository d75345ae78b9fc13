/*
 * Reloads the stored PDFs from the repository into pdfFilesLiveData, then passes true to the
 * permission and toast lazy values.
 */
package app.recent

import app.pdf.model.PdfFile
import data.source.CloudCallbacks

class RefreshRecentSuspend(private val viewModel: RecentViewModel) {

    suspend fun execute() {
        viewModel.repository.getListPdf(object : CloudCallbacks.PdfListCallback {
            override fun onDataNotAvailable() {
                viewModel.pdfFilesLiveData.j(ArrayList())
            }

            override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
                // update the existing ArrayList instead of creating a new list
                viewModel.pdfFiles.clear()
                viewModel.pdfFiles.addAll(pdfFiles)

                // The same pdfFiles instance is handed over on every load, so only its contents
                // change.
                viewModel.pdfFilesLiveData.j(viewModel.pdfFiles)
            }
        })

        // This runs as soon as getListPdf returns, without waiting for either callback.
        viewModel.permissionLiveDataLazy.value.k(true)

        viewModel.toastLazy.value.k(true)
    }

}
