/*
 * Downloads a Drive file into the local path held by a PdfFile and opens it through the view
 * model's selection flow once it arrives. invoke hands the repository a callback that carries the
 * turn number given to this download, and onSuccess compares it with the turn stored in shared
 * preferences so that only the latest request is opened. A failure shows a message, ends the
 * loading state and deletes the target file.
 */
package app.googledrive

import android.content.Context
import app.pdf.model.PdfFile
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks.DownloadResultCallback
import java.io.File

class HandleFileRecentNotExist(
    private val viewModel: GoogleDriverViewModel,
    private val context: Context,
    private val pdfFile: PdfFile,
    private val turn: Int
) {
    /**
     * The file's browserId is passed as the Drive identifier and its pdfPath as the download
     * target.
     */
    suspend operator fun invoke() {
        viewModel.repository.downloadDriveFile(
            context,
            HandleFileRecentNotExistCallback(viewModel, turn, pdfFile, context),
            pdfFile.browserId.toString(),
            pdfFile.pdfPath
        )
    }

    class HandleFileRecentNotExistCallback(
        private val viewModel: GoogleDriverViewModel,
        private val turn: Int,
        private val pdfFile: PdfFile,
        private val context: Context
    ) : DownloadResultCallback {
        override fun onError(checkInternet: Boolean) {
            if (checkInternet) {
                viewModel.account.k(context.getString(R.string.message_check_internet))
            } else {
                viewModel.account.k(context.getString(R.string.message_something_wrong))
            }
            viewModel.loading.k(false)
            // This removes any partial download so that a later open does not find a broken local
            // copy.
            File(pdfFile.pdfPath).delete()
        }

        override fun onSuccess() {
            viewModel.lastRequestedPath = ""
            // A newer download turn has started since this one, so the file is discarded
            if (turn != PrefsManager.sharedPreferences.getInt(
                    "KEY_PREFS_TURN_DOWNLOAD",
                    0
                )
            ) {
                File(pdfFile.pdfPath).delete()
            } else {
                viewModel.pdfFileSelectionBottomSheet =
                    viewModel.createSelection(pdfFile)
                viewModel.password = null
                viewModel.autoSelect = true
                viewModel.launchSelection(
                    4,
                    context,
                    viewModel.pdfFileSelectionBottomSheet
                )
            }
        }
    }
}
