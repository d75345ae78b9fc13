/*
 * Sends a PDF to the Android print service through PdfPrintAdapter. Files without a stored
 * password are first opened and closed with PdfiumCore as a readability check, then printed from
 * their own URI. Files with a password are loaded with PDFBox using it, saved with security
 * removed to a new cache file, and that copy is printed instead. I/O failures put their message on
 * pdfPathLiveData.
 */
package app.dropbox

import android.content.Context
import android.net.Uri
import android.print.PrintManager
import app.pdf.model.PdfFileSelect
import app.ui.click.PdfPrintAdapter
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.CoroutineScope
import pdfiummodule.pdfium.PdfiumCore

/** PrintFileCoroutine coroutine state machine. */
internal class PrintFileCoroutine(private val pdfInfo: PdfFileSelect, private val context: Context, private val viewModel: DropboxViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val path: String = pdfInfo.pdfFile.pdfPath
        val uri: Uri = Uri.fromFile(File(path))
        if (pdfInfo.password == null) {
            try {
                val pdfiumCore = PdfiumCore(context)
                // use closes the descriptor even when newDocument throws.
                context.contentResolver.openFileDescriptor(
                    uri,
                    "r"
                ).use { fd -> pdfiumCore.closeDocument(pdfiumCore.newDocument(fd)) }
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val jobName = context.getString(R.string.app_name) + " " + "Document"
                printManager.print(jobName, PdfPrintAdapter(context, uri), null)
            } catch (e: IOException) {
                viewModel.pdfPathLiveData.k(e.message.toString())
            }
        } else {
            viewModel.passwordRequiredLiveData.k(true)
            // Copies go under cacheDir/Pictures/load/, created with any missing parent folders.
            val directory = context.cacheDir.toString() + "/Pictures/load/"
            val folder = File(directory)
            if (!folder.exists()){
                folder.mkdirs()
            }

            try {
                // A millisecond timestamp names each copy, so repeated prints write separate
                // files.
                val outputFile = File(folder, System.currentTimeMillis().toString()+".jpg")

                PDDocument.load(File(pdfInfo.pdfFile.pdfPath), pdfInfo.password).use { pdfWriter ->
                    pdfWriter.isAllSecurityToBeRemoved = true
                    pdfWriter.save(outputFile)
                }

                val photoURI = Uri.fromFile(outputFile)
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val jobName: String = context.getString(R.string.app_name) + " " + "Document"
                printManager.print(jobName, PdfPrintAdapter(context, photoURI), null)
                viewModel.passwordRequiredLiveData.k(false)
            } catch (e: IOException) {
                // The progress flag is cleared on failure as well as after the print job is handed
                // over.
                viewModel.passwordRequiredLiveData.k(false)
                viewModel.pdfPathLiveData.k(e.message.toString())
            }
        }
    }
}
