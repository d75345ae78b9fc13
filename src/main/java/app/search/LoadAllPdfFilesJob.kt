/*
 * Loads the search view model's PDF list from one of two repository sources, picked by name. The
 * result comes back through callbacks that fill fileList and selectedFiles and post loadingState
 * false.
 */
package app.search

import android.app.Application
import data.source.CloudCallbacks
import app.pdf.model.PdfFile
import app.util.PrefsManager

class LoadAllPdfFilesJob(
        private val viewModel: SearchViewModel,
        private val name: String
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        // Only the exact string all_file_fragment selects the device scan sorted by getSortText;
        // any other name loads the starred list using the stored sort field (default name) and
        // sort-order flag (default true).
        if (name == "all_file_fragment") {
            val app = viewModel.getApplication<Application>()
            repository.getDevicePdfFiles(app,
                    viewModel.getSortText(),
                    AllFilesLoadCallback(viewModel))
        } else {
            repository.getListPdfStarred(PrefsManager.sharedPreferences.getString("prefs_sort_by", "name")!!,
                    PrefsManager.sharedPreferences.getBoolean("prefs_sort_order", true),
                    SortedFilesLoadCallback(viewModel))
        }
    }

    /**
     * Both callbacks behave the same: no data yields an empty list, loaded files are copied into
     * fileList and appended to selectedFiles, and loadingState is posted false in either case.
     */
    private class AllFilesLoadCallback(
            private val viewModel: SearchViewModel
    ) : CloudCallbacks.PdfListCallback {

        override fun onDataNotAvailable() {
            viewModel.fileList.k(ArrayList())
            viewModel.loadingState.postValue(false)
        }

        override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
            viewModel.fileList.k(ArrayList(pdfFiles))
            // selectedFiles is appended to without being cleared, so a second load adds the same
            // files again.
            viewModel.selectedFiles.addAll(ArrayList(pdfFiles))
            viewModel.loadingState.postValue(false)
        }
    }

    private class SortedFilesLoadCallback(
            private val viewModel: SearchViewModel
    ) : CloudCallbacks.PdfListCallback {

        override fun onDataNotAvailable() {
            viewModel.fileList.k(ArrayList())
            viewModel.loadingState.postValue(false)
        }

        override fun onPdfListLoaded(pdfFiles: List<PdfFile>) {
            viewModel.fileList.k(ArrayList(pdfFiles))
            viewModel.selectedFiles.addAll(ArrayList(pdfFiles))
            viewModel.loadingState.postValue(false)
        }
    }
}
