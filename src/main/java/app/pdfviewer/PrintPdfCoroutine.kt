/*
 * Prints the viewer's current PDF. It loads the file with its password through PDFBox, writes an
 * unencrypted copy into the app cache, and passes that copy's Uri to the system print service
 * through PdfPrintAdapter. loadingLiveData is set while the copy is made and cleared on success.
 * On an IOException it is also cleared, and a print-failure message is posted to titleLiveData
 * instead.
 */
package app.pdfviewer

import android.content.Context
import android.net.Uri
import android.print.PrintManager
import com.zenlavo.pdfviewer.freepdfreader.R
import com.tom_roush.pdfbox.pdmodel.PDDocument as a_2
import app.ui.click.PdfPrintAdapter
import java.io.File
import java.io.IOException

class PrintPdfCoroutine(
    private val viewModel: PdfViewerViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        viewModel.loadingLiveData.postValue(true)
        val extStorageDirectory =
            context.cacheDir.toString() + "/Pictures/load/"
        val file = File(extStorageDirectory)
        // mkdirs creates the whole Pictures/load path under the cache directory when it is
        // missing.
        if (!file.exists()) file.mkdirs()

        var writer: a_2? = null
        try {
            val fileName = "${System.currentTimeMillis()}.jpg"
            val imgFile = File(file, fileName)

            // Copy the document into the cache folder before printing
            writer = a_2.load(
                File(viewModel.currentFile?.pdfFile?.pdfPath.toString()),
                viewModel.currentFile?.password,
            )
            // This must be set before save; otherwise the copy keeps the source's encryption.
            writer.isAllSecurityToBeRemoved = true
            writer.save(imgFile)
            val data = Uri.fromFile(imgFile)
            viewModel.loadingLiveData.postValue(false)
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager

            val title = "${context.getString(R.string.app_name)} Document"

            val printAdapter = PdfPrintAdapter(context, data)
            // Create a PrintJob for the PrintAdapter
            printManager.print(title, printAdapter, null)
        } catch (e: IOException) {
            viewModel.loadingLiveData.postValue(false)
            viewModel.titleLiveData.postValue(
                context.getString(
                    R.string.cannot_print_malformed_pdf,
                ),
            )
        }
        // Runs after both the success path and the IOException path, and releases the loaded
        // document.
        writer?.close()
    }
}
