package app.googledrive

import app.pdf.model.PdfFile
import data.source.CloudCallbacks

class RefreshDataCoroutine(private val viewModel: PdfSelectViewModel) {

    suspend fun refreshData() {
        val pdfListCallback = RefreshDataCallback(viewModel)

        viewModel.repository.refreshFiles(viewModel.pdfFiles, pdfListCallback)
    }

    private class RefreshDataCallback(private val viewModel: PdfSelectViewModel) : CloudCallbacks.PdfListCallback {
        override fun onSuccess(pdfFiles: List<PdfFile>) {
            // A mutable copy lets UpdatePdfFileDbCoroutine replace entries by index in
            // viewModel.pdfFiles.
            val files = pdfFiles.toMutableList()
            viewModel.pdfFiles = files

            viewModel.pdfFilesData.setValue(viewModel.pdfFiles)
            viewModel.loading.setValue(false)
        }

        /**
         * On error, the current list and loading flag are left unchanged.
         */
        override fun onError() { }
    }
}
