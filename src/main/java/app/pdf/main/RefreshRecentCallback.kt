package app.pdf.main

import app.pdf.model.PdfFile
import data.source.CloudCallbacks

// Publishes the loaded recent PDF files, or an empty list, to the view model.
class RefreshRecentCallback(private val viewModel: MainViewModel) : CloudCallbacks.PdfListCallback {
    override fun onDataNotAvailable() {
        // recentPdfFilesList keeps its old entries on this path.
        viewModel.getRecentPdfFiles().value = ArrayList<PdfFile>()
    }

    override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
        viewModel.recentPdfFilesList.clear()
        viewModel.recentPdfFilesList.addAll(pdfFiles)
        // Publishes the shared list itself; setting value requires the main thread.
        viewModel.getRecentPdfFiles().value = viewModel.recentPdfFilesList
    }
}
