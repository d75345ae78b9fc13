/*
 * Downloads a selected Dropbox PDF to its local path and, if no newer download has started
 * meanwhile, opens it through runPdfAction. A turn counter stored in PrefsManager under
 * KEY_PREFS_TURN_DOWNLOAD is bumped before the request and captured as currentTurn. Each callback
 * rereads the counter to tell whether its download is still the latest. passwordRequiredLiveData
 * is posted true at the start and false on both outcomes.
 */
package app.dropbox

import android.content.Context
import app.pdf.model.PdfFileSelect
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import java.io.File

suspend fun DropboxViewModel.downloadFileCoroutine(context: Context, file: PdfFileSelect, position: Int) {
    passwordRequiredLiveData.postValue(true)
    // Each download bumps the counter so that results of older downloads are ignored
    var turnDownload = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD")
    PrefsManager.putInt(turnDownload + 1, "KEY_PREFS_TURN_DOWNLOAD")
    // Reading the counter back after the write makes currentTurn the stored value, so a stored 4
    // becomes 5 here, and the next call stores 6.
    val currentTurn = PrefsManager.getInt("KEY_PREFS_TURN_DOWNLOAD")

    repository.downloadDropboxFile(context, currentAccountDropbox,
        object : CloudCallbacks.DownloadResultCallback {
            override fun onSuccess() {
                currentPath = ""
                turnDownload = PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)
                if (currentTurn == turnDownload) {
                    selectedPdfFile = file
                    password = null
                    passwordCorrect = true
                    runPdfAction(position, context, file)
                }

                // This is posted even when the turn is stale, so it is reset whichever request
                // finishes.
                passwordRequiredLiveData.postValue(false)
            }

            override fun onError(isNetwork: Boolean) {
                if (isNetwork) {
                    pdfPathLiveData.postValue(context.getString(R.string.message_check_internet))
                } else {
                    pdfPathLiveData.postValue(context.getString(R.string.message_something_wrong))
                }
                passwordRequiredLiveData.postValue(false)
                // When the newest download fails, whatever was written at the target path is removed.
                if (currentTurn == PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)) {
                    File(file.pdfFile.pdfPath).delete()
                }
            }
        },
        file.pdfFile.browserId.toString(),
        file.pdfFile.pdfPath
    )
}
