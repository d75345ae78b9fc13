/*
 * Downloads a Drive file that already has a row and opens it afterwards, if the caller's turn
 * still matches the download counter. Unlike downloadFile, this function does not raise the
 * counter or set loading. The caller passes its turn as requestCode, and the wrapper class
 * forwards its turn field there. On success it builds a selection from the file and launches it
 * with the fixed code 4. A stale turn deletes the downloaded file. Errors post a message, clear
 * loading and delete the file.
 */
package app.googledrive

import android.content.Context
import app.pdf.model.PdfFile
import com.zenlavo.pdfviewer.freepdfreader.R
import data.AccountsListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import app.util.PrefsManager

suspend fun handleFileRecentExits(viewModel: GoogleDriverViewModel, context: Context, file: PdfFile, requestCode: Int) {
    val pdfFileId = file.browserId.toString()
    val pdfFilePath = file.pdfPath
    val downloadCallback =
        object : AccountsListener.DownloadResultCallback {
            override fun onSuccess() {
                viewModel.lastRequestedPath = ""
                val turnNow: Int = PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)
                // For example, if turn 7 is passed but the counter now reads 8, a newer download
                // has begun, so this copy is deleted.
                if (requestCode == turnNow) {
                    viewModel.pdfFileSelectionBottomSheet = viewModel.createSelection(file)
                    viewModel.password = null
                    viewModel.autoSelect = true
                    val item = viewModel.pdfFileSelectionBottomSheet
                    // Code 4 is used here because requestCode carries the turn, not a launch code.
                    viewModel.launchSelection(4, context, item)
                } else {
                    val f = File(file.pdfPath)
                    f.delete()
                }
            }

            override fun onError(isNetworkError: Boolean) {
                if (isNetworkError) {
                    viewModel.account.postValue(context.getString(R.string.message_check_internet))
                } else {
                    viewModel.account.postValue(context.getString(R.string.message_something_wrong))
                }
                viewModel.loading.postValue(false)
                val f = File(file.pdfPath)
                f.delete()
            }
        }
    viewModel.repository.downloadDriveFile(context, downloadCallback, pdfFileId, pdfFilePath)
}

/** The download of a file that has a row, as GoogleDriveViewModel.openOrDownload launches it with its turn. */
class HandleFileRecentExistsCoroutine(
    private val viewModel: GoogleDriveViewModel,
    private val context: Context,
    private val file: PdfFile,
    private val turn: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handleFileRecentExits(viewModel, context, file, turn)
}
