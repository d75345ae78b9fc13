/*
 * Loads the device's PDFs through the repository, using the view model's sort order, but only when
 * storagePermissionLiveData is true; a null value counts as not granted. The callback stores the
 * result in viewModel.pdfFiles and passes it to pdfFilesLiveData.j, or passes empty lists when no
 * data is available. After a successful load, if permission still holds and loadFromSystemIfEmpty
 * is set, removeDeletedFiles runs on the Default dispatcher. Whether or not permission was
 * granted, storageAccessLiveData and scanLiveData both get true.
 */
package app.document

import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFile
import data.source.CloudCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

object GetAllPdfFilesDbCoroutine {

    suspend fun run(
        viewModel: DocumentViewModel,
        loadFromSystemIfEmpty: Boolean
    ) {
        if (viewModel.storagePermissionLiveData.value == true) {
            viewModel.repository.getDevicePdfFiles(
                viewModel.getApplication(),
                viewModel.buildSortOrderQuery(),
                PdfLoadCallback(viewModel, loadFromSystemIfEmpty)
            )
            // Runs as soon as getDevicePdfFiles returns, and only on the permitted path.
            viewModel.loadingLiveData.k(false)
        }

        viewModel.storageAccessLiveData.k(true)
        viewModel.scanLiveData.k(true)
    }

    private class PdfLoadCallback(
        private val viewModel: DocumentViewModel,
        private val loadFromSystemIfEmpty: Boolean
    ) : CloudCallbacks.PdfListCallback {
        override fun onDataNotAvailable() {
            viewModel.pdfFiles = ArrayList()
            viewModel.pdfFilesLiveData.j(ArrayList())
        }

        override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
            // The copy keeps later edits to pdfFiles from touching the caller's list, and that
            // same copy is what gets published.
            viewModel.pdfFiles = ArrayList(pdfFiles)
            viewModel.pdfFilesLiveData.j(viewModel.pdfFiles)
            // Permission is checked again when the callback fires, not taken from the value seen
            // before the load.
            if (viewModel.storagePermissionLiveData.value == true && loadFromSystemIfEmpty) {
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.Default) { viewModel.removeDeletedFiles() }
                }
            }
        }
    }
}
