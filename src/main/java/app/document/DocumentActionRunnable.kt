/*
 * Runs one of three actions on the document screen once an ad callback finishes, with target and
 * context cast by actionType. Type 0 prints the PDF chosen in DocumentActivity's bottom sheet, 1
 * launches PagePreviewActivity's file picker with the Intent in context, and any other value
 * starts that Intent from RecentActivity. Printing follows the same two paths as the main screen:
 * Pdfium checks that an unprotected file opens before PdfPrintAdapter prints it, while a protected
 * file is loaded with its password, saved without security into the cache and that copy is
 * printed.
 */
package app.document

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.print.PrintManager
import app.ads.AdsManager
import app.ui.click.PdfPrintAdapter
import com.valledex.pdfreader.ui.component.document.DocumentActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import com.valledex.pdfreader.ui.component.recent.RecentActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import com.tom_roush.pdfbox.pdmodel.PDDocument as a_2
import java.io.File
import java.io.IOException

class DocumentActionRunnable(
    private val target: Any, private val actionType: Int, private val context: Any
) : AdsManager.AdCallback {
    override fun onFinished() {
        when (actionType) {
            0 -> {
                val viewModel = target as DocumentViewModel
                val activity = context as DocumentActivity
                val pdfFileSheet = activity.getViewModel().pdfFileSelectionBottomSheet
                val uriPdf = Uri.fromFile(File(pdfFileSheet.pdfFile.pdfPath))
                // A null password means the file can be opened as is, so no decrypted copy is
                // made.
                if (pdfFileSheet.password == null) {
                    var pdfDocument: PdfDocument? = null
                    var pdfiumCore: PdfiumCore? = null
                    try {
                        pdfiumCore = PdfiumCore(viewModel.getApplication<Application>())
                        val pfd = activity.contentResolver.openFileDescriptor(uriPdf, "r")
                        // If Pdfium cannot open the file, the descriptor is closed before
                        // rethrowing, and the outer catch skips printing.
                        pdfDocument = try { pdfiumCore.newDocument(pfd) } catch (e: IOException) { pfd?.close(); throw e }
                        val printManager =
                            activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName: String = activity.getString(R.string.app_name) + " Document"
                        printManager.print(jobName, PdfPrintAdapter(activity, uriPdf), null)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Both values are set only when newDocument succeeded, so only a document that
                    // was actually opened is closed.
                    if (pdfDocument != null && pdfiumCore != null) {
                        pdfiumCore.closeDocument(pdfDocument)
                    }
                } else {
                    viewModel.getLoadingLiveData().k(true)
                    // Cache folder for the decrypted copy; mkdirs creates it the first time.
                    val directory = activity.cacheDir.toString() + "/Pictures" + "/load/"
                    val tem = File(directory)
                    if (!tem.exists()) {
                        tem.mkdirs()
                    }
                    try {
                        val fileName: String = System.currentTimeMillis().toString() + ".jpg"
                        val outputUri = File(tem, fileName)
                        // Writes a copy of the protected file into the cache; that copy is printed
                        val myPdfImageWriter = a_2.load(
                            File(
                                pdfFileSheet.pdfFile.pdfPath
                            ), pdfFileSheet.password
                        )
                        // Removing security and saving share one try, so the document is closed
                        // even if either step throws.
                        try {
                            myPdfImageWriter.isAllSecurityToBeRemoved = true
                            myPdfImageWriter.save(outputUri)
                        } finally {
                            myPdfImageWriter.close()
                        }
                        val path = Uri.fromFile(outputUri)
                        val printManager =
                            activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName: String = activity.getString(R.string.app_name) + " Document"
                        printManager.print(jobName, PdfPrintAdapter(activity, path), null)
                        // Called on both the success and the IOException path, balancing the
                        // k(true) call before the copy is written.
                        viewModel.getLoadingLiveData().k(false)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        viewModel.getLoadingLiveData().k(false)
                    }
                }
            }

            1 -> {
                val activity = target as PagePreviewActivity
                val intent = context as Intent
                // The chooser Intent from context is launched through the activity's registered
                // file picker launcher.
                activity.filePickerLauncher.launch(intent)
            }

            else -> {
                (target as RecentActivity).startActivity(context as Intent)
            }
        }
    }
}
