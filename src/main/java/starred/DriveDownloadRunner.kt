/*
 * Downloads a Drive file to its pdfPath through the repository and handles the result callback.
 * pendingName holds the path while the download runs, and onSuccess clears it. On success the file
 * is opened with option only if turn still equals KEY_PREFS_TURN_DOWNLOAD in shared preferences.
 * On error, an offline or generic message is posted, loading is switched off and the file at
 * pdfPath is deleted.
 */
package starred

import android.content.Context
import app.pdf.model.PdfFile
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import java.io.File

class DriveDownloadRunner(
    private val viewModel: StarredViewModel,
    private val file: PdfFile,
    private val context: Context,
    private val turn: Int,
    private val option: Int
) {
    suspend fun invoke() {
        val callback = object : CloudCallbacks.DownloadResultCallback {
            override fun onError(isOffline: Boolean) {
                if (isOffline) {
                    viewModel.getMessageLiveData().k(context.getString(R.string.message_check_internet))
                } else {
                    viewModel.getMessageLiveData().k(context.getString(R.string.message_something_wrong))
                }
                viewModel.getLoadingLiveData().k(false)
                // Removing the partly written file means a later existence check on this path, as
                // in DropboxDownloadRunner, finds nothing and downloads again rather than opening
                // a broken copy.
                File(file.pdfPath).delete()
            }

            override fun onSuccess() {
                var prevTurn = PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)
                // Only open the file if no newer download was started meanwhile
                if (turn == prevTurn) {
                    // A fresh selection is built from the file and stored on the view model, so
                    // openPdfFile receives that same object.
                    viewModel.pdfFileSelectionBottomSheet = viewModel.createFileSelection(file)
                    viewModel.password = null
                    viewModel.isFirstLoad = true
                    viewModel.openPdfFile(
                        option,
                        context,
                        viewModel.pdfFileSelectionBottomSheet
                    )
                }
                // pendingName and loading are reset even for a stale turn, for example turn 5 when
                // 6 is stored. Unlike the Dropbox runner, the stale file is kept.
                viewModel.pendingName = ""
                viewModel.getLoadingLiveData().k(false)
            }
        }


        // Marks the path as pending until onSuccess clears it.
        viewModel.pendingName = file.pdfPath
        // The Drive id is passed as a string alongside the local path to write to.
        viewModel.repository.downloadDriveFile(
            context,
            callback,
            "${file.browserId}",
            file.pdfPath
        )
    }

}
