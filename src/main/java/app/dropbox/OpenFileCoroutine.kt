/*
 * Opens a cloud-listed PDF, downloading it first when no local copy exists. OpenFileCoroutine
 * checks the local path and selects the file at once if it is present. Otherwise the repository
 * checks connectivity, and OpenFileInternetCallback either shows the no-internet message or
 * launches OpenFileDownloadCoroutine in the view model's scope. That coroutine asks the repository
 * for the files of the file's browser id, and OpenFileCallbacks handles the answer. A loaded list
 * selects the file, while no data either opens a copy that now exists or counts a download turn
 * and starts recentNotExistsCoroutine.
 */
package app.dropbox

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFile
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.launch

/** OpenFileCoroutine coroutine state machine. */
internal class OpenFileCoroutine(private val file: PdfFile, private val viewModel: DropboxViewModel, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * When the local copy is missing, the repository's checkInternet runs with an internet-check callback,
     * so what happens next depends on connectivity. Otherwise the file is selected directly.
     */
    suspend operator fun invoke() {
        if (!File(file.pdfPath).exists()) {
            viewModel.repository.checkInternet(context, OpenFileInternetCallback(viewModel, file, context))
        } else {
            PdfFileViewModel.selectPdfFile(viewModel, file, context)
        }
    } /** OpenFileDownloadCoroutine coroutine state machine. */ internal class OpenFileDownloadCoroutine(private val viewModel: DropboxViewModel, private val file: PdfFile, private val context: Context) {
        suspend operator fun invoke() {
            // The browser id is passed as a string, and the callback keeps the same file and
            // context for whichever branch answers.
            viewModel.repository.getPdfFilesByBrowserId(
                file.browserId.toString(),
                OpenFileCallbacks(viewModel, file, context)
            )
        } /** Opens the file or starts its download once the sync result arrives. */ internal class OpenFileCallbacks(private val viewModel: DropboxViewModel, private val file: PdfFile, private val context: Context) : CloudCallbacks.PdfListCallback {
            override fun onDataNotAvailable() {
                if (File(file.pdfPath).exists()) {
                    // The selection is rebuilt from the file with no password and passwordCorrect
                    // set to true before runPdfAction receives it.
                    viewModel.setSelectedPdfFile(viewModel.toSelectedPdfFile(file))
                    viewModel.password = null
                    viewModel.passwordCorrect = true
                    viewModel.runPdfAction(4, context, viewModel.selectedPdfFile)
                } else if (!File(file.pdfPath).exists()) {
                    // The missing file's path is kept as currentPath for the download that
                    // follows.
                    viewModel.currentPath = file.pdfPath
                    // The download counter in preferences is raised by one and then read back, so
                    // the value passed on includes this attempt; a stored 2 becomes 3.
                    PrefsManager.putInt(
                        PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD") + 1,
                        "KEY_PREFS_TURN_DOWNLOAD"
                    )
                    val turnDownload: Int = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD")
                    // The flag is set synchronously with value, which assumes this callback runs
                    // on the main thread, before the download coroutine is launched.
                    viewModel.passwordRequiredLiveData.value = true
                    viewModel.viewModelScope.launch {
                        viewModel.recentNotExistsCoroutine(context, file, turnDownload)
                    }
                }
            }

            override fun onPdfListLoaded(files: List<PdfFile>) {
                // The returned list is not used here; selection goes through the same path as an
                // existing local file.
                PdfFileViewModel.selectPdfFile(viewModel, file, context)
            }
        }
    } /** Reacts to the result of the internet check. */ internal class OpenFileInternetCallback(private val viewModel: DropboxViewModel, private val file: PdfFile, private val context: Context) : CloudCallbacks.InternetCheckCallback {
        override fun onNoInternet() {
            viewModel.pdfPathLiveData.value = context.getString(R.string.message_check_internet)
        }

        override fun onInternetAvailable() {
            // The download coroutine is tied to viewModelScope, so it is cancelled when the view
            // model is cleared.
            viewModel.viewModelScope.launch {
                OpenFileDownloadCoroutine(viewModel, file, context)()
            }
        }
    }
}
