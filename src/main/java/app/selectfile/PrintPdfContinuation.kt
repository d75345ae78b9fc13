/*
 * Prints a selected document. It opens the document with PdfBox using its stored password, saves
 * an unencrypted copy under the cache directory, and passes that copy's file URI to PrintManager
 * through PdfPrintAdapter. The loading live data is set first and cleared on both the success path
 * and the IOException path, and the error message goes out through getSortLiveData's j.
 */
package app.selectfile

import app.selectfile.FileListViewModel as SelectFileViewModel

import android.content.Context
import android.net.Uri
import android.print.PrintManager

import app.pdf.model.PdfFileSelect
import app.ui.click.PdfPrintAdapter

import com.tom_roush.pdfbox.pdmodel.PDDocument as a_2

import java.io.File
import java.io.IOException

import com.zenlavo.pdfviewer.freepdfreader.R

// Writes a copy of the document to the cache folder and prints that copy.
fun printerPdf(selectFileViewModel: SelectFileViewModel, context: Context, pdfFile: PdfFileSelect) {
    selectFileViewModel.getLoadingLiveData().k(true)
    val root = context.cacheDir.toString() + "/Pictures/load/"
    val myDir = File(root)
    if (!myDir.exists()) myDir.mkdirs()
    // The file name comes from the current time in milliseconds, so each print writes a new file
    // in the folder.
    val fileName = System.currentTimeMillis().toString() + ".jpg"
    val file = File(myDir, fileName)
    var document: a_2? = null
    try {
        document = a_2.load(
            File(pdfFile.pdfFile.pdfPath), pdfFile.password)
        // Setting isAllSecurityToBeRemoved makes save write the copy without encryption, so the
        // print adapter can read it without the password.
        document.isAllSecurityToBeRemoved = true
        document.save(file)
        val uriPrinter = Uri.fromFile(file)
        selectFileViewModel.getLoadingLiveData().k(false)
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName: String = context.getString(R.string.app_name) + " Document"
        printManager.print(jobName, PdfPrintAdapter(context, uriPrinter), null)
    } catch (e: IOException) {
        selectFileViewModel.getLoadingLiveData().k(false)
        selectFileViewModel.getSortLiveData().j(selectFileViewModel.context.getString(
                R.string.cannot_print_malformed_pdf))
    }
    // document is still null if load failed, so close runs only when a document was opened.
    document?.close()
}
