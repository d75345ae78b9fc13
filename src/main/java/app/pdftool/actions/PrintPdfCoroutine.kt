/*
 * Prints a selected PDF by loading it with PDFBox using the request's password, removing its
 * security, saving that copy into the cache folder and passing the copy's file URI to the Android
 * print service. premiumLiveData is true while the copy is prepared. An IOException sets an error
 * message instead.
 */
package app.pdftool.actions

import android.content.Context
import android.net.Uri
import android.print.PrintManager
import app.pdf.model.PdfFileSelect
import com.tom_roush.pdfbox.pdmodel.PDDocument as PdfImageWriter
import app.ui.click.PdfPrintAdapter
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException

internal suspend fun PdfViewModel.printPdf(
    context: Context, request: PdfFileSelect
) {
    premiumLiveData.value = true
    val cacheDir = context.cacheDir
    val loadDir = cacheDir.toString() + "/Pictures/load/"
    val folder = File(loadDir)
    if (!folder.exists()) {
        folder.mkdirs()
    }

    // Declared outside try so the finally block can close the document even when loading or saving
    // fails.
    var pdfImageWriter: PdfImageWriter? = null

    try {
        // The millisecond timestamp name keeps copies from different runs from overwriting each
        // other.
        val fileName: String = System.currentTimeMillis().toString() + ".jpg"
        val file = File(folder, fileName)
        val pdfBoxFile = File(request.pdfFile.pdfPath)
        pdfImageWriter = PdfImageWriter.load(pdfBoxFile, request.password)
        // The saved copy has no encryption, so the print adapter can read it without the password.
        pdfImageWriter.isAllSecurityToBeRemoved = true
        pdfImageWriter.save(file)

        val pdfUri = Uri.fromFile(file)

        premiumLiveData.setValue(false)
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = context.getString(R.string.app_name) + " Document"
        printManager.print(jobName, PdfPrintAdapter(context, pdfUri), null)
    } catch (e: IOException) {
        premiumLiveData.value = false
        errorLiveData.value = appContext.getString(R.string.cannot_print_malformed_pdf)
    } finally {
        // Runs after success and after any exception.
        pdfImageWriter?.close()
    }
}
