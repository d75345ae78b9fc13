/*
 * Loads the Dropbox file list for the current account. LoadDataCoroutine's invoke calls loadData,
 * which bumps a download counter in shared preferences, makes sure the local download folder
 * exists, clears pdfFiles and asks the repository to list files into that folder. LoadDataCallback
 * reports an empty or failed listing through refreshingLiveData, passwordRequiredLiveData and
 * pdfPathLiveData. It passes a loaded list to loadFiles in the view model's scope.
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
import java.util.ArrayList

internal suspend fun loadData(viewModel: DropboxViewModel, context: Context) {
    // Each call adds one to the counter stored under this key, so the first call stores 1.
    var count = PrefsManager.sharedPreferences.getInt("KEY_PREFS_TURN_DOWNLOAD", 0)
    count++
    PrefsManager.sharedPreferences.edit().putInt("KEY_PREFS_TURN_DOWNLOAD", count).apply()
    viewModel.rootPictureDir = context.filesDir.toString() + "/PdfReader/FileDrive/"
    val myDir = File(viewModel.rootPictureDir)
    if (!myDir.exists()) {
        myDir.mkdirs()
    }
    viewModel.pdfFiles.clear()
    // loadData needs currentAccountDropbox to be set, because the listing call below uses it with
    // !!.
    if (viewModel.currentAccountDropbox != null) {
        viewModel.accountNameLiveData.value = viewModel.currentAccountDropbox!!.accountName
    }
    viewModel.repository.listDropboxFiles(context, viewModel.currentAccountDropbox!!, LoadDataCallback(viewModel, context), viewModel.rootPictureDir)
}

class LoadDataCallback(private val viewModel: DropboxViewModel, private val context: Context) :
    CloudCallbacks.ListFilesCallback {

    override fun onEmpty() {
        viewModel.refreshingLiveData.postValue(true)
        viewModel.passwordRequiredLiveData.postValue(false)
    }

    override fun onError(isInternet: Boolean) {
        // When isInternet is true the failure is shown as a connection problem; otherwise a
        // generic error message is shown.
        if (isInternet)
            viewModel.pdfPathLiveData.postValue(context.getString(R.string.message_check_internet))
        else
            viewModel.pdfPathLiveData.postValue(context.getString(R.string.message_something_wrong))
        viewModel.passwordRequiredLiveData.postValue(false)
        viewModel.refreshingLiveData.postValue(true)
    }

    override fun onLoadListFile(list: ArrayList<PdfFile>) {
        viewModel.viewModelScope.launch {
            loadFiles(viewModel, list)
        }
    }
}

/** The file list load as DropboxFragment launches it. */
class LoadDataCoroutine(private val viewModel: DropboxViewModel, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadData(viewModel, context)
}
