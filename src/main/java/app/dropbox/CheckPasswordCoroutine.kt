/*
 * Checks a user-entered PDF password by opening the file with PdfiumCore. On success it stores the
 * password on the selected file, sends the requested page number, and builds a thumbnail through
 * LoadPdfInfoCoroutine on the Default dispatcher. A wrong password sends the page number to
 * passwordErrorLiveData instead, and an I/O error sends its message to pdfPathLiveData.
 * passwordRequiredLiveData gets true before the attempt and false after success or either handled
 * error.
 */
package app.dropbox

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

/** CheckPasswordCoroutine coroutine state machine. */
internal class CheckPasswordCoroutine(private val viewModel: DropboxViewModel, private val context: Context, private val pdfInfo: PdfFileSelect, private val pageNumber: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.passwordRequiredLiveData.k(true)
        try {
            val pdfiumCore = PdfiumCore(context)
            val pfd = ParcelFileDescriptor.open(File(pdfInfo.pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
            val document = try {
                // Opening with viewModel.password is the test itself; a wrong password makes this
                // throw PdfPasswordException.
                pdfiumCore.newDocument(pfd, viewModel.password)
            } catch (e: Exception) {
                // The descriptor is closed on this failure path before rethrowing, so the outer
                // catches still receive the original exception type.
                pfd.close()
                throw e
            }
            pdfiumCore.closeDocument(document)
            val selectedPdfFile = viewModel.selectedPdfFile
            selectedPdfFile.password = viewModel.password
            viewModel.pageNumberLiveData.k(pageNumber)
            withContext(Dispatchers.Default) { LoadPdfInfoCoroutine(context, pdfInfo).invoke() }
        } catch (e: PdfPasswordException) {
            viewModel.passwordErrorLiveData.k(pageNumber)
        } catch (e: IOException) {
            viewModel.pdfPathLiveData.k(e.message)
        }
        viewModel.passwordRequiredLiveData.k(false)
    } /** LoadPdfInfoCoroutine coroutine state machine. */ internal class LoadPdfInfoCoroutine(private val context: Context, private val pdfInfo: PdfFileSelect) {
        suspend operator fun invoke(): Any? {
            return PdfUtils.generateThumbnail(context, pdfInfo.pdfFile.pdfPath, null)
        }
    }
}
