/*
 * Opens a starred Dropbox file, downloading it first when no file exists at pdfPath. The download
 * branch sets pendingName, bumps the shared turn counter and switches loading on. It then launches
 * the repository download in viewModelScope with the view model's currentAccountDropbox, and the
 * callback opens the file only if its turn is still the latest. When a local copy exists, name and
 * date are updated on the IO dispatcher in the background while the file opens at once at
 * position.
 */
package starred

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFile
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class DropboxDownloadRunner(
    private val position: Int,
    private val context: Context,
    private val file: PdfFile,
    private val viewModel: StarredViewModel
) {
    suspend fun invoke() {
        // File existence alone picks download versus open, so a partial file left on disk would be
        // opened as if complete.
        if (!File(file.pdfPath).exists()) {
            viewModel.pendingName = file.pdfPath
            // Each download gets a new turn number; only the latest one opens its file
            PrefsManager.putInt(
                PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD") + 1,
                "KEY_PREFS_TURN_DOWNLOAD"
            )
            // Example: if the stored turn was 4, this download is turn 5. If another download then
            // stores 6, this one's onSuccess sees 6 ≠ 5 and does not open its file.
            val turn = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD")
            // onError switches loading off again. onSuccess leaves it unchanged.
            viewModel.getLoadingLiveData().k(true)
            // invoke returns as soon as this is launched; the result arrives later through the
            // callback.
            viewModel.viewModelScope.launch {
                val callback = object : CloudCallbacks.DownloadResultCallback {
                    override fun onError(isOffline: Boolean) {
                        if (isOffline) {
                            viewModel.getMessageLiveData().k(context.getString(R.string.message_check_internet))
                        } else {
                            viewModel.getMessageLiveData().k(context.getString(R.string.message_something_wrong))
                        }
                        viewModel.getLoadingLiveData().k(false)
                        File(file.pdfPath).delete()
                    }

                    override fun onSuccess() {
                        // pendingName is cleared before the turn check, so it is reset even when
                        // this download turns out to be stale.
                        viewModel.pendingName = ""
                        var prevTurn = PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)
                        if (turn == prevTurn) {
                            viewModel.pdfFileSelectionBottomSheet = (
                                viewModel.createFileSelection(file)
                            )
                            viewModel.password = null
                            viewModel.isFirstLoad = true
                            // This branch opens with the constant 4; only the local-copy branch
                            // passes position.
                            viewModel.openPdfFile(
                                4,
                                context,
                                viewModel.pdfFileSelectionBottomSheet
                            )
                        } else {
                            // A stale download's file is deleted. The next invoke for this path
                            // therefore finds no file and downloads again, instead of opening a
                            // copy that no current request asked for.
                            File(file.pdfPath).delete()
                        }
                    }
                }
                // currentAccountDropbox must already be set; FindAccountRunner stores it just
                // before starting this runner.
                viewModel.repository.downloadDropboxFile(
                    context,
                    viewModel.currentAccountDropbox,
                    callback,
                    "${file.browserId}",
                    file.pdfPath
                )
            }
        } else {
            // This update is launched and not awaited, so openPdfFile below runs without waiting
            // for the database write.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.repository.updateNameAndDate(
                    "${file.pdfName}",
                    file.pdfLastModified,
                    "${file.browserId}"
                )
            }
            viewModel.pdfFileSelectionBottomSheet = viewModel.createFileSelection(file)
            viewModel.password = null
            viewModel.isFirstLoad = true
            viewModel.openPdfFile(
                position,
                context,
                viewModel.pdfFileSelectionBottomSheet
            )
        }
    }
}
