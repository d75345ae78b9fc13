/*
 * Reloads device PDFs when storage permission is granted, otherwise signals sortChangedHolder,
 * then reloads the recent list.
 */
package app.pdf.main

import android.app.Application
import java.io.IOException

suspend fun updateUiAction(viewModel: MainViewModel) {
    try {
        // A null permission value counts as not granted.
        if (viewModel.storagePermissionLiveData.value == true) {
            val pdfRepository = viewModel.repository
            val application: Application = viewModel.getApplication<Application>()
            val buildSortClause = MainViewModel.buildSortClause(viewModel)
            pdfRepository.getDevicePdfFiles(application, buildSortClause, UpdateUiCallback(viewModel))
        } else {
            viewModel.sortChangedHolder.value.postValue(true)
        }
        viewModel.loadRecentPdfFiles()
        // The pull-to-refresh spinners stop once the scan has been handed its result.
        viewModel.manageStorageHolder.value.postValue(true)
    } catch (e: IOException) {
        // An IOException skips the recent reload and the holder post that follow the failing call.
        e.printStackTrace()
    }
}
