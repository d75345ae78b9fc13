/*
 * Lists Drive files into an app-private download folder and feeds the result into the stored PDF
 * list. Each call raises the download turn counter in shared preferences, and
 * HandleFileRecentNotExistCallback checks that counter to drop downloads started before this load.
 * The callback turns an empty or failed listing into a message plus loading and flag updates, and
 * hands a returned list to LoadDriveFilesResult on the view model's scope.
 */
package app.googledrive

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFile
import app.util.PrefsManager
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks.ListFilesCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class LoadDataInDrive(private val viewModel: GoogleDriverViewModel, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // For example, a stored turn of 3 becomes 4, so a download created with turn 3 is deleted
        // instead of opened when it finishes.
        val turn =
            PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0) + 1
        PrefsManager.sharedPreferences.edit().putInt("KEY_PREFS_TURN_DOWNLOAD", turn)
            .apply()
        val rootPictureDir: String =
            context.filesDir.toString() + "/PdfReader/FileDrive/"
        viewModel.rootPictureDir = rootPictureDir
        val file = File(viewModel.rootPictureDir)
        if (!file.exists()) {
            // mkdirs creates the nested PdfReader/FileDrive folders under the app's files
            // directory in one step.
            file.mkdirs()
        }
        if (viewModel.currentAccountDropbox != null) {
            viewModel.toast.k(viewModel.currentAccountDropbox!!.accountName)
        }
        viewModel.repository.listDriveFiles(
            context,
            LoadDataInDriveCallback(viewModel, context),
            viewModel.rootPictureDir
        )
    }

    class LoadDataInDriveCallback(
        private val viewModel: GoogleDriverViewModel,
        private val context: Context
    ) : ListFilesCallback {
        override fun onEmpty() {
            viewModel.flag.k(true)
            viewModel.loading.k(false)
        }

        override fun onError(checkInternet: Boolean) {
            if (checkInternet) {
                viewModel.account.k(context.getString(R.string.message_check_internet))
            } else {
                viewModel.account.k(context.getString(R.string.message_something_wrong))
            }
            viewModel.loading.k(false)
            viewModel.flag.k(true)
        }

        override fun onLoadListFile(list: ArrayList<PdfFile>) {
            viewModel.viewModelScope.launch {
                LoadDriveFilesResult(
                    viewModel,
                    list
                )()
            }
        }
    }
}
