/*
 * Sends the selected PDF to the Android print service through PdfPrintAdapter. Without a password
 * the file is first opened and closed with Pdfium, so an unreadable file raises an IOException
 * before printing. With a password, PDFBox decrypts the file into a cache copy and that copy is
 * printed. IO failures pass their message to account, and the protected path also switches loading
 * on and off around the work.
 */
package app.googledrive

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.print.PrintManager
import app.pdf.model.PdfFileSelect
import app.ui.click.PdfPrintAdapter
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException
import pdfiummodule.pdfium.PdfiumCore
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.CoroutineScope

class PrintPdfCoroutine(private val selection: PdfFileSelect, private val context: Context, private val viewModel: PdfSelectViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = printPdf()

    suspend fun printPdf() {
        val path = selection.pdfFile.pdfPath
        val uri = Uri.fromFile(File(path))
        val password = selection.password
        if (password == null) {
            try {
                val pdfiumCore = PdfiumCore(context)
                val pfd = context.getContentResolver().openFileDescriptor(uri, "r")
                // If Pdfium throws, the descriptor is closed here before the error reaches the
                // outer catch. On success the document is closed straight away, since it only
                // served as a check.
                val document = try { pdfiumCore.newDocument(pfd) } catch (e: IOException) { pfd?.close(); throw e }
                pdfiumCore.closeDocument(document)
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val jobName = context.getString(R.string.app_name) + " Document"
                printManager.print(jobName, PdfPrintAdapter(context, uri), null)
            } catch (e: IOException) {
                viewModel.account.k(e.message.toString())
            }
        } else {
            viewModel.loading.k(true)
            // Resolves to <cache dir>/Pictures/load/, which is created on demand.
            var loadPath = context.getCacheDir().toString() + "/" + Environment.DIRECTORY_PICTURES + "/load/"
            val loadFolder = File(loadPath)
            if (!loadFolder.exists()) loadFolder.mkdirs()

            try {
                // The name comes from the current time in milliseconds, so successive copies in
                // this folder do not collide.
                val name = System.currentTimeMillis().toString() + ".jpg"
                val file = File(loadFolder, name)
                PDDocument.load(File(selection.pdfFile.pdfPath), selection.password).use { writer ->
                    writer.isAllSecurityToBeRemoved = true
                    writer.save(file)
                }
                val printUri = Uri.fromFile(file)
                val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val jobName = context.getString(R.string.app_name) + " Document"
                printManager.print(jobName, PdfPrintAdapter(context, printUri), null)
                viewModel.loading.k(false)
            } catch (e: IOException) {
                viewModel.loading.k(false)
                viewModel.account.k(e.message.toString())
            }
        }
    }
}
