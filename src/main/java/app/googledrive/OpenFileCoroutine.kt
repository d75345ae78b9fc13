/*
 * Opens a PDF from the list, fetching it first when its local path is missing. A file that is
 * already present goes straight to GoogleDriveViewModel.openOrDownload. Otherwise the repository
 * checks the connection, and only when it is up does a coroutine in viewModelScope ask the
 * repository for files by browser id. The sync callback then opens the file, starts a selection if
 * the file has since appeared locally, or records the path, bumps a stored turn counter and
 * launches HandleFileRecentNotExist with that turn.
 */
package app.googledrive

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFile
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenFileCoroutine(private val viewModel: PdfSelectViewModel, private val pdfFile: PdfFile, private val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = openFile()

    suspend fun openFile() {
        if (!File(pdfFile.pdfPath).exists()) {
            viewModel.repository.checkInternet(context, OpenFileNetworkCallback(viewModel, pdfFile, context))
        } else {
            GoogleDriveViewModel.openOrDownload(viewModel, pdfFile, context)
        }
    }

    private class OpenFileNetworkCallback(private val viewModel: PdfSelectViewModel, private val pdfFile: PdfFile, private val context: Context) : CloudCallbacks.InternetCheckCallback {
        override fun onNoInternet() {
            // With no connection the check-internet message is passed to account and nothing is
            // fetched.
            viewModel.account.k(context.getString(R.string.message_check_internet))
        }

        override fun onInternetAvailable() {
            viewModel.viewModelScope.launch { OpenFileDownloadCoroutine(viewModel, pdfFile, context).downloadFile() }
        }
    }

    private class OpenFileDownloadCoroutine(private val viewModel: PdfSelectViewModel, private val pdfFile: PdfFile, private val context: Context) {
        suspend fun downloadFile() {
            val syncCallback = OpenFileSyncCallback(viewModel, pdfFile, context)

            // The lookup is keyed by browserId as a string, not by path.
            viewModel.repository.getPdfFilesByBrowserId(pdfFile.browserId.toString(), syncCallback)
        }
    }

    private class OpenFileSyncCallback(private val viewModel: PdfSelectViewModel, private val pdfFile: PdfFile, private val context: Context) : CloudCallbacks.PdfListCallback {
        override fun onDataNotAvailable() {
            // The file may exist by now even though it was missing before the check. In that case
            // it opens as a fresh selection with no password and auto-select on.
            if (File(pdfFile.pdfPath).exists()) {
                viewModel.pdfFileSelectionBottomSheet = viewModel.createSelection(pdfFile)
                viewModel.password = null
                viewModel.autoSelect = true
                viewModel.launchSelection(0x4, context, viewModel.pdfFileSelectionBottomSheet)
                return
            }

            if (!File(pdfFile.pdfPath).exists()) {
                viewModel.lastRequestedPath = pdfFile.pdfPath
                // Count this download attempt and pass the current count on
                PrefsManager.putInt(PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD") + 1, "KEY_PREFS_TURN_DOWNLOAD")
                // The value is read back after the write, so a stored 2 becomes 3 and 3 is passed
                // as correctTurn.
                val correctTurn = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD")
                viewModel.loading.k(true)
                viewModel.viewModelScope.launch { HandleFileRecentNotExist(viewModel, context, pdfFile, correctTurn)() }
            }
        }

        override fun onPdfListLoaded(listFile: List<PdfFile>) {
            GoogleDriveViewModel.openOrDownload(viewModel, pdfFile, context)
        }
    }
}
