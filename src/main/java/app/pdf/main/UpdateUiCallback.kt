package app.pdf.main

import app.pdf.model.PdfFile
import data.source.CloudCallbacks

// Publishes the loaded PDF list, or an empty one, to the view model.
class UpdateUiCallback(private val viewModel: MainViewModel) : CloudCallbacks.PdfListCallback {
    override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
        viewModel.pdfFilesList.clear()
        viewModel.pdfFilesList.addAll(pdfFiles)
        // postValue works from any thread and publishes the shared pdfFilesList itself, not a
        // copy.
        viewModel.getPdfFiles().postValue(viewModel.pdfFilesList)
    }

    override fun onDataNotAvailable() {
        // Replaces the list instance; unlike postValue above, this must run on the main thread.
        viewModel.pdfFilesList = ArrayList<PdfFile>()
        viewModel.getPdfFiles().value = ArrayList<PdfFile>()
    }
}
