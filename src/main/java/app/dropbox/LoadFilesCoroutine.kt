/*
 * Passes a fetched file list to the repository's updatePdfList. Through LoadFilesCallback, it
 * replaces pdfFiles with the result and posts it along with both flags, or posts only the flags
 * when no data is available.
 */
package app.dropbox

import app.pdf.model.PdfFile
import data.source.CloudCallbacks

internal suspend fun loadFiles(viewModel: DropboxViewModel, pdfFiles: MutableList<PdfFile>) {
    viewModel.repository.updatePdfList(pdfFiles, LoadFilesCallback(viewModel))
}

class LoadFilesCallback(private val viewModel: DropboxViewModel) : CloudCallbacks.PdfListCallback {

    override fun onDataNotAvailable() {
        viewModel.refreshingLiveData.postValue(true)
        viewModel.passwordRequiredLiveData.postValue(false)
    }

    override fun onPdfListLoaded(list: List<PdfFile>) {
        viewModel.pdfFiles.clear()
        viewModel.pdfFiles.addAll(list)
        viewModel.pdfFileListLiveData.postValue(viewModel.pdfFiles)
        viewModel.passwordRequiredLiveData.postValue(false)
        viewModel.refreshingLiveData.postValue(false)
    }
}
