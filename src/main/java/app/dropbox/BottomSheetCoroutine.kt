/*
 * Runs a bottom-sheet action on a selected PDF, either at once when its file is on disk or after
 * an internet check when it is not. BottomSheetCoroutine's invoke calls bottomSheetAction. For a
 * missing file, bottomSheetAction hands a BottomSheetCallback to the repository's checkInternet.
 * That callback then either shows a check-internet message or launches downloadFileCoroutine in
 * the view model's scope.
 */
package app.dropbox

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.pdf.model.PdfFileSelect
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun bottomSheetAction(
    position: Int,
    context: Context,
    pdfFileSelect: PdfFileSelect,
    viewModel: DropboxViewModel
) {
    // Both pdfFile and its pdfPath must be non-null here, because the !! throws otherwise.
    val fileLoad = File(pdfFileSelect.pdfFile!!.pdfPath!!)
    if (fileLoad.exists()) {
        viewModel.setSelectedPdfFile(pdfFileSelect)
        // The stored password is cleared and passwordCorrect is set before runPdfAction runs for
        // this file.
        viewModel.password = null
        viewModel.passwordCorrect = true
        viewModel.runPdfAction(position, context, pdfFileSelect)
    } else {
        viewModel.repository.checkInternet(context, BottomSheetCallback(viewModel, pdfFileSelect, position, context))
    }
}

class BottomSheetCallback(
    private val viewModel: DropboxViewModel,
    private val pdfFile: PdfFileSelect,
    private val position: Int,
    private val context: Context
) : CloudCallbacks.InternetCheckCallback {

    override fun onNoInternet() {
        // The value is set directly rather than posted, so this callback must be called on the
        // main thread.
        viewModel.pdfPathLiveData.value = context.getString(R.string.message_check_internet)
    }

    override fun onInternetAvailable() {
        viewModel.viewModelScope.launch {
            viewModel.downloadFileCoroutine(context, pdfFile, position)
        }
    }
}

/** The bottom sheet's action job as PdfFileViewModel.processPdfFile launches it. */
class BottomSheetCoroutine(
    private val position: Int,
    private val context: Context,
    private val pdfFileSelect: PdfFileSelect,
    private val viewModel: DropboxViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = bottomSheetAction(position, context, pdfFileSelect, viewModel)
}
