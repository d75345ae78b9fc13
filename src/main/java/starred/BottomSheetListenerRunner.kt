/*
 * Opens a starred item picked in the bottom sheet, or refreshes its starred entry. The choice
 * depends on two things: whether a file exists at pdfPath, and which method of the callback the
 * repository's checkInternet calls. Both open paths store the item as the bottom-sheet selection,
 * clear password and set isFirstLoad before calling openPdfFile.
 */
package starred

import android.content.Context
import app.pdf.model.PdfFileSelect
import com.zenlavo.pdfviewer.freepdfreader.R
import data.source.CloudCallbacks
import java.io.File

/**
 * Opens a selected starred file according to which connectivity callback AccountManager.checkInternet
 * reports.
 */
class BottomSheetListenerRunner(
    private val context: Context,
    private val item: PdfFileSelect,
    private val position: Int,
    private val viewModel: StarredViewModel
) {
    suspend fun invoke() {
        val callback = object : CloudCallbacks.InternetCheckCallback {
            // Offline, a local copy can still be opened, but with no copy there is nothing to
            // show, so only the check-internet message is passed to j.
            override fun onNoInternet() {
                if (File(item.pdfFile.pdfPath).exists()) {
                    viewModel.pdfFileSelectionBottomSheet = item
                    viewModel.password = null
                    viewModel.isFirstLoad = true
                    viewModel.openPdfFile(
                        position,
                        context,
                        item
                    )
                } else {
                    viewModel.getMessageLiveData().j(context.getString(R.string.message_check_internet))
                }
            }

            override fun onInternetAvailable() {
                // Online with no local copy, the file is not opened here; updateStarredFile gets
                // the position and file instead.
                if (!File(item.pdfFile.pdfPath).exists()) {
                    viewModel.updateStarredFile(position, context, item.pdfFile)
                } else {
                    viewModel.pdfFileSelectionBottomSheet = item
                    viewModel.password = null
                    viewModel.isFirstLoad = true
                    viewModel.openPdfFile(
                        position,
                        context,
                        item
                    )
                }
            }
        }
        // All work happens in the callback; invoke itself does nothing after handing it over.
        viewModel.repository.checkInternet(context, callback)
    }
}
