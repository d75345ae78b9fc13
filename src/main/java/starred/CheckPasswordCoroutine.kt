/*
 * Opens the selected PDF with Pdfium using the view model's stored password and reports the result
 * through the view model's live data. A successful open keeps the password on the bottom-sheet
 * selection and then builds a thumbnail on the IO dispatcher. An opened document is closed on
 * every exit, and loadingLiveData is reached last.
 */
package starred

import android.content.Context
import android.os.ParcelFileDescriptor
import com.zenlavo.pdfviewer.freepdfreader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.pdf.model.PdfFileSelect
import app.util.PdfUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

internal suspend fun checkPasswordCoroutine(
    isPasswordProtectedMessageId: Int,
    context: Context,
    mPdfSelect: PdfFileSelect,
    viewModel: StarredViewModel
) {
    var pdfiumCore: PdfiumCore? = null
    var pdfDocument: PdfDocument? = null
    var fd: ParcelFileDescriptor? = null
    try {
        pdfiumCore = PdfiumCore(context)
        fd = ParcelFileDescriptor.open(File(mPdfSelect.pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
        // A password that does not unlock the file throws PdfPasswordException here, so the
        // password is not stored and no thumbnail is made.
        pdfDocument = pdfiumCore.newDocument(fd, viewModel.password)
        viewModel.pdfFileSelectionBottomSheet.password = viewModel.password
        viewModel.renameLiveData.k(isPasswordProtectedMessageId)

        withContext(Dispatchers.IO) {
            PdfUtils.generateThumbnail(context, mPdfSelect.pdfFile.pdfPath, null)
            viewModel.selectedCountLiveData.k(viewModel.selectedCount)
        }
    } catch (ignored: PdfPasswordException) {
        runCatching { fd?.close() }
        viewModel.pdfFileLiveData.k(isPasswordProtectedMessageId)
    } catch (ignored: FileNotFoundException) {
        // Caught ahead of IOException, its parent type, which would otherwise take it; the
        // permission flag goes out only when storage access is missing.
        val storageHelperPermission = viewModel.hasStoragePermission()
        if (!storageHelperPermission) {
            viewModel.permissionDeniedLiveData.k(true)
        }
    } catch (ignored: IOException) {
        viewModel.messageLiveData.k(context.getString(R.string.no_such_file))
    }
    // pdfDocument is non-null only if newDocument succeeded, so pdfiumCore is set too.
    pdfDocument?.let { pdfiumCore!!.closeDocument(it) }
    viewModel.loadingLiveData.k(false)
}
