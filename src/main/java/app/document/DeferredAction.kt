/*
 * DeferredAction carries out an action that was held back until an ad callback reports it has
 * finished, picking what to do from mode and casting target and payload to match. Modes 0 to 2
 * hand the payload Intent to a document, signature or contents activity: start it, launch it
 * through the result launcher, or return it as an OK result and finish. Mode 3 prints the PDF
 * selected in the recent list. An unlocked file is printed straight from its path; a file with a
 * password is first saved without security to the cache and printed from there. Any other mode
 * starts the payload Intent from target as a plain Context.
 */
package app.document

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.print.PrintManager
import com.valledex.pdfreader.ui.component.document.DocumentActivity
import com.valledex.pdfreader.ui.component.pdfviewer.contents.ContentsActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity
import com.valledex.pdfreader.ui.component.recent.RecentActivity
import app.recent.RecentViewModel
import com.zenlavo.pdfviewer.freepdfreader.R
import app.ads.AdsManager
import app.ui.click.PdfPrintAdapter
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import com.tom_roush.pdfbox.pdmodel.PDDocument as PdfImageWriter
import java.io.File
import java.io.IOException

/**
 * Which types target and payload must have depends on mode, for example mode 3 needs a
 * RecentViewModel and a RecentActivity; a mismatched pair throws ClassCastException only once
 * onFinished runs.
 */
class DeferredAction(
    val target: Any,
    val mode: Int,
    val payload: Any
) : AdsManager.AdCallback {

    override fun onFinished() {
        when (mode) {
            0 -> (target as DocumentActivity).startActivity(payload as Intent)
            1 -> (target as SignatureViewerActivity).resultLauncher.launch(payload as Intent)
            2 -> {
                val activity = target as ContentsActivity
                activity.setResult(Activity.RESULT_OK, payload as Intent)
                activity.finish()
            }
            3 -> {
                val document = target as RecentViewModel
                val activity = payload as RecentActivity
                // The file and its password come from the bottom-sheet selection held by the
                // activity's own view model, not from the payload.
                val selection = activity.getViewModel().pdfFileSelectionBottomSheet
                val pdfFile = selection.pdfFile
                val uri = Uri.fromFile(File(pdfFile.pdfPath))
                val password = selection.password
                // A null password means the file is opened directly; any non-null value, even an
                // empty one, takes the unlock-and-copy path.
                if (password == null) {
                    val pdfiumCore = PdfiumCore(document.getApplication())
                    var pdfDocument: PdfDocument? = null
                    try {
                        val pfd = activity.contentResolver.openFileDescriptor(uri, "r")
                        // If Pdfium cannot open the descriptor, the descriptor is closed here and
                        // the IOException is rethrown to the outer catch, which only logs it, so
                        // nothing is printed.
                        pdfDocument = try { pdfiumCore.newDocument(pfd) } catch (e: IOException) { pfd?.close(); throw e }
                        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName = activity.getString(R.string.app_name) + " Document"
                        printManager.print(jobName, PdfPrintAdapter(activity, uri), null)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Runs after both the success and the IOException path, so a document Pdfium
                    // opened is closed either way.
                    pdfDocument?.let { pdfiumCore.closeDocument(it) }
                } else {
                    // Protected files are first written out unlocked to the cache, then printed from there
                    document.isLoading.postValue(true)
                    // The cache folder is created the first time it is needed and reused after
                    // that.
                    val printDir =
                        File("${activity.cacheDir}/Pictures/load/").also { if (!it.exists()) it.mkdirs() }
                    try {
                        // The name is the current time in milliseconds, so a call at 1234 ms gives
                        // "1234.jpg".
                        val imageFile = File(printDir, "${System.currentTimeMillis()}.jpg")
                        val pdfImageWriter = PdfImageWriter.load(File(pdfFile.pdfPath), password)
                        try {
                            // Removing all security makes the saved copy open without the
                            // password, so the print adapter can read it like an ordinary file.
                            pdfImageWriter.isAllSecurityToBeRemoved = true
                            pdfImageWriter.save(imageFile)
                        } finally {
                            pdfImageWriter.close()
                        }
                        val uriPrinter = Uri.fromFile(imageFile)
                        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName = activity.getString(R.string.app_name) + " Document"
                        printManager.print(jobName, PdfPrintAdapter(activity, uriPrinter), null)
                        document.isLoading.postValue(false)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // On an IOException the loading flag is cleared here as well and the
                        // message is shown in a short toast.
                        document.isLoading.postValue(false)
                        android.widget.Toast.makeText(activity, e.localizedMessage ?: e.toString(), android.widget.Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> (target as Context).startActivity(payload as Intent)
        }
    }
}
