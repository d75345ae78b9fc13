/*
 * Downloads a Dropbox PDF and opens it with action 4 only when position equals the current
 * KEY_PREFS_TURN_DOWNLOAD value. A stale success or any error deletes the file at pdfPath. Unlike
 * the recent-exists path, this one saves no record through updatePdfFile.
 */
package app.dropbox

import android.content.Context
import app.pdf.model.PdfFile
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import java.io.File

suspend fun DropboxViewModel.recentNotExistsCoroutine(context: Context, file: PdfFile, position: Int) {
    repository.downloadDropboxFile(
        context,
        currentAccountDropbox,
        object : CloudCallbacks.DownloadResultCallback {
            override fun onSuccess() {
                // currentPath is reset on every success, whether the turn is stale or not.
                currentPath = ""
                val turnDownload = PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)
                if (position == turnDownload) {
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
                // Here the file is deleted on every error, whereas the selected-file download
                // deletes it only for the newest turn.
                File(file.pdfPath).delete()
            }
        },
        file.browserId.toString(),
        file.pdfPath
    )
}
