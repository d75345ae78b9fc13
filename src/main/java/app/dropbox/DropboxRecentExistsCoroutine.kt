/*
 * Downloads a recent Dropbox PDF again and opens it with action 4 when its turn still matches the
 * stored KEY_PREFS_TURN_DOWNLOAD value. Otherwise, or when the download fails, the local file at
 * pdfPath is deleted. A matching success also saves the file record through
 * repository.updatePdfFile in viewModelScope. DropboxRecentExistsCoroutine wraps the call as a
 * suspending function of a CoroutineScope and passes its turn as the position.
 */
package app.dropbox

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFile
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

suspend fun DropboxViewModel.recentExistsCoroutine(context: Context, file: PdfFile, position: Int) {
    repository.downloadDropboxFile(
        context,
        currentAccountDropbox,
        object : CloudCallbacks.DownloadResultCallback {
            override fun onSuccess() {
                currentPath = ""
                val turnDownload = PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)
                // Here position carries the turn rather than a list index. For example, turn 5
                // against a stored 6 means a newer download has started, so this file is deleted.
                if (position == turnDownload) {
                    // updatePdfFile runs in its own coroutine, so the selection and runPdfAction
                    // go ahead without waiting for it.
                    viewModelScope.launch {
                        repository.updatePdfFile(file)
                    }

                    selectedPdfFile = toSelectedPdfFile(file)
                    password = null
                    passwordCorrect = true
                    runPdfAction(4, context, selectedPdfFile)
                } else {
                    File(file.pdfPath).delete()
                }
            }

            override fun onError(isNetwork: Boolean) {
                if (isNetwork) {
                    pdfPathLiveData.postValue(context.getString(R.string.message_check_internet))
                } else {
                    pdfPathLiveData.postValue(context.getString(R.string.message_something_wrong))
                }
                passwordRequiredLiveData.postValue(false)
                File(file.pdfPath).delete()
            }
        },
        file.browserId.toString(),
        file.pdfPath
    )
}

/** The download of a selected file, as PdfFileViewModel.selectPdfFile launches it with its turn. */
class DropboxRecentExistsCoroutine(
    private val viewModel: DropboxViewModel,
    private val context: Context,
    private val file: PdfFile,
    private val turn: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.recentExistsCoroutine(context, file, turn)
}
