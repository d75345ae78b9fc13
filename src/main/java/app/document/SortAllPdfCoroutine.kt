/*
 * Reloads the device PDF list in the current sort order, only when the storage permission value is
 * true. Results arrive through a PdfListCallback that replaces viewModel.pdfFiles and republishes
 * it.
 */
package app.document

import android.app.Application
import app.pdf.model.PdfFile
import data.source.CloudCallbacks

suspend fun sortAllPdf(viewModel: DocumentViewModel) {
    if (viewModel.storagePermissionLiveData.d() == true) {
        viewModel.getLoadingLiveData().k(true)
        // The lazy list is emptied before the query and gets viewModel.pdfFiles once
        // getDevicePdfFiles returns.
        viewModel.fileListLazy.value.k(ArrayList())
        viewModel.repository.getDevicePdfFiles(
            viewModel.getApplication<Application>(),
            viewModel.buildSortOrderQuery(),
            object : CloudCallbacks.PdfListCallback {
                override fun onDataNotAvailable() {
                    // When no data is available, a new empty list replaces pdfFiles instead of the
                    // existing one being cleared.
                    viewModel.pdfFiles = arrayListOf()
                    viewModel.getPdfFilesLiveData().j(arrayListOf())
                }

                override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
                    viewModel.pdfFiles.clear()
                    viewModel.pdfFiles.addAll(pdfFiles)
                    viewModel.getPdfFilesLiveData().j(viewModel.pdfFiles)
                }
            })
        viewModel.fileListLazy.value.k(viewModel.pdfFiles)
        viewModel.getLoadingLiveData().k(false)
    }
}
