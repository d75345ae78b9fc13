/*
 * Passes a listed set of Drive files to the repository's updatePdfList and mirrors the returned
 * list into the view model. On success pdfFiles is replaced as a whole and loading ends. When no
 * data is available, loading also ends, with flag set to true.
 */
package app.googledrive

import app.pdf.model.PdfFile
import data.source.CloudCallbacks.PdfListCallback

class LoadDriveFilesResult(private val viewModel: GoogleDriverViewModel, private val pdfFiles: List<PdfFile>) {
    suspend operator fun invoke() {
        viewModel.repository.updatePdfList(this.pdfFiles,
            LoadDriveFilesCallback(viewModel)
        )
    }

    class LoadDriveFilesCallback(private val viewModel: GoogleDriverViewModel) :
        PdfListCallback {
        override fun onDataNotAvailable() {
            viewModel.flag.k(true)
            viewModel.loading.k(false)
        }

        override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
            viewModel.pdfFiles.clear()
            viewModel.pdfFiles.addAll(pdfFiles)
            viewModel.pdfFileList.k(viewModel.pdfFiles)
            viewModel.loading.k(false)
            viewModel.flag.k(false)
        }
    }
}
