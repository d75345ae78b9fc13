/*
 * Tests the view model's password against the selected PDF by opening it with Pdfium and closing
 * it again at once. On success the password is copied to the bottom-sheet selection, the position
 * goes to progress and a thumbnail is built. A wrong password sends the position to selection
 * instead, and an IO error sends its message to account.
 */
package app.googledrive

import android.content.Context
import android.os.ParcelFileDescriptor
import app.pdf.model.PdfFileSelect
import app.util.PdfUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

class CheckPasswordCoroutine(private val viewModel: PdfSelectViewModel, private val context: Context, private val selection: PdfFileSelect, private val position: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = checkPassword()

    suspend fun checkPassword() {
        viewModel.loading.k(true)

        try {
            val pdfiumCore = PdfiumCore(context)
            val file = File(selection.pdfFile.pdfPath)
            val parcel = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // use closes the descriptor even when newDocument throws, so a rejected password
            // leaves no open handle.
            parcel.use {
                pdfiumCore.closeDocument(pdfiumCore.newDocument(parcel, viewModel.password))
            }
            viewModel.pdfFileSelectionBottomSheet.password = viewModel.password
            viewModel.progress.k(position)
            // Thumbnail generation runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                PdfUtils.generateThumbnail(context, selection.pdfFile.pdfPath, null)
            }
        } catch (e: PdfPasswordException) {
            viewModel.selection.k(position)
        } catch (e: IOException) {
            viewModel.account.k(e.message)
        }

        viewModel.loading.k(false)
    }
}
