/*
 * Downloads a Drive file to its pdfPath and, on success, opens it through launchSelection, but
 * only if no newer download has started meanwhile. Each call adds one to a counter kept in
 * preferences and holds the new value as its turn; onSuccess rereads the counter and compares. On
 * error it posts a network or generic message and deletes the local file. The function sets
 * loading to true at the start, and both callbacks post it back to false.
 */
package app.googledrive

import android.content.Context
import app.pdf.model.PdfFileSelect
import com.zenlavo.pdfviewer.freepdfreader.R
import data.AccountsListener
import java.io.File
import app.util.PrefsManager

suspend fun downloadFile(requestCode: Int, context: Context, fileItem: PdfFileSelect, viewModel: GoogleDriverViewModel) {
    viewModel.loading.value = true
    // For example, a stored 3 becomes 4 and this call holds turn 4. If a later call raises the
    // counter to 5 first, this file downloads but is not opened.
    val currentTurn: Int = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD") + 1
    PrefsManager.putInt(currentTurn, "KEY_PREFS_TURN_DOWNLOAD")
    val currentTurnLocked: Int = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD")
    val pdfFileId = fileItem.pdfFile.browserId.toString()
    val pdfFilePath = fileItem.pdfFile.pdfPath
    val downloadCallback =
        object : AccountsListener.DownloadResultCallback {
            override fun onError(isNetworkError: Boolean) {
                if (isNetworkError) {
                    viewModel.account.postValue(context.getString(R.string.message_check_internet))
                } else {
                    viewModel.account.postValue(context.getString(R.string.message_something_wrong))
                }
                viewModel.loading.postValue(false)
                val f = File(fileItem.pdfFile.pdfPath)
                f.delete()
            }

            override fun onSuccess() {
                // This is cleared on every success, whether or not this turn goes on to open the
                // file.
                viewModel.lastRequestedPath = ""

                // only the most recent download request opens its file
                val latestTurn = PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)
                if (currentTurnLocked == latestTurn) {
                    viewModel.pdfFileSelectionBottomSheet = fileItem
                    viewModel.password = null
                    viewModel.autoSelect = true
                    viewModel.launchSelection(requestCode, context, fileItem)
                }
                // Loading ends even when a newer turn means the file is not opened.
                viewModel.loading.postValue(false)
            }
        }
    viewModel.repository.downloadDriveFile(context, downloadCallback, pdfFileId, pdfFilePath)
}
