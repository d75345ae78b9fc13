/*
 * Handles taps on a search-screen menu item by numeric id, working on the file stored in the view
 * model's pdfFileSelectionBottomSheet, which must be assigned before any tap. Ids 1 and 2 each put
 * that selection into an intent as "extra_file_selection" and open another screen through
 * showAdThenOpen; id 1 also logs an analytics event. Id 3 logs an event and sends the file to the
 * system print service. A password-protected file is first written to the cache as a copy without
 * security, and the loading value is raised for that work. Any other id, including null, does
 * nothing.
 */
package app.search

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.print.PrintManager
import androidx.core.os.bundleOf
import app.ads.AdLaunchKt.showAdThenStart as showAdThenOpen
import app.imageio.AnalyticsHolder
import com.tom_roush.pdfbox.pdmodel.PDDocument as PdfImageWriter
import app.ui.click.PdfPrintAdapter
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity
import com.valledex.pdfreader.ui.component.search.SearchActivity
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import java.io.File
import java.io.IOException

/**
 * Implementing (Int?) -> Unit lets an instance be passed wherever a function taking a nullable id
 * is expected.
 */
class SearchMenuClickAction(
    private val viewModel: SearchViewModel,
    private val activity: SearchActivity
) : (Int?) -> Unit {
    override fun invoke(id: Int?) {
        // Every tap is dropped while isProcessing is true, so no action starts on top of one in
        // progress.
        if (viewModel.isProcessing) return
        val activity = activity
        when (id) {
            1 -> {
                val bundle = bundleOf("activity_viewer" to "MainActivity")
                AnalyticsHolder.firebaseAnalytics.logEvent("share_file_picture", bundle)
                val intent = Intent(activity, ShareAsPictureActivity::class.java)
                intent.putExtra("extra_file_selection", viewModel.pdfFileSelectionBottomSheet)
                showAdThenOpen(activity, intent)
            }
            2 -> {
                val intent = Intent(activity, PdfToolActivity::class.java)
                intent.putExtra("extra_file_selection", viewModel.pdfFileSelectionBottomSheet)
                showAdThenOpen(activity, intent)
            }
            3 -> {
                val bundle = bundleOf("activity_viewer" to "MainActivity")
                AnalyticsHolder.firebaseAnalytics.logEvent("print_file", bundle)
                val fileSelection = activity.viewModel.pdfFileSelectionBottomSheet
                val file = fileSelection.pdfFile
                val uri = Uri.fromFile(File(file.pdfPath))
                if (fileSelection.password == null) {
                    // Without a password the document is opened with Pdfium first, so an
                    // unreadable file raises IOException before print is reached; the stack trace
                    // is printed and no print job starts.
                    var pdfiumCore: PdfiumCore? = null
                    var pdfDocument: PdfDocument? = null
                    try {
                        pdfiumCore = PdfiumCore(viewModel.getApplication<Application>())
                        val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(uri, "r")
                        // If Pdfium cannot open the descriptor, the descriptor is closed here
                        // before the exception is rethrown, because pdfDocument stays null and the
                        // cleanup below would not touch it.
                        pdfDocument = try { pdfiumCore.newDocument(parcelFileDescriptor) } catch (e: IOException) { parcelFileDescriptor?.close(); throw e }
                        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        printManager.print("${activity.getString(R.string.app_name)} Document",
                            PdfPrintAdapter(activity, uri), null
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Runs after success and after a caught IOException alike; only a document
                    // that was actually opened is closed.
                    if (pdfDocument != null && pdfiumCore != null) {
                        pdfiumCore.closeDocument(pdfDocument)
                    }
                } else {
                    // The loading flag is posted before the protected copy is written and cleared
                    // once printing has started or the copy could not be written.
                    viewModel.loading.postValue(true)
                    // Copies go under cacheDir/Pictures/load/, and the folder is created on first
                    // use.
                    val output = "${activity.cacheDir}/Pictures/load/"
                    val myDir = File(output)
                    if (!myDir.exists()) myDir.mkdirs()
                    try {
                        // The current time in milliseconds names the copy.
                        val uuid = System.currentTimeMillis().toString()
                        val file1 = File(myDir, "$uuid.jpg")
                        // Write an unprotected copy of the password-protected file so it can be printed
                        val writer = PdfImageWriter.load(File(file.pdfPath), fileSelection.password)
                        try {
                            // The document is loaded with the password and all security is marked
                            // for removal, so save writes a copy that opens without one; the
                            // finally block closes the document even when save throws.
                            writer.isAllSecurityToBeRemoved = true
                            writer.save(file1)
                        } finally {
                            writer.close()
                        }
                        val imgUri = Uri.fromFile(file1)
                        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        printManager.print("${activity.getString(R.string.app_name)} Document",
                            PdfPrintAdapter(activity, imgUri), null
                        )
                        // Only IOException is caught, and both of its exits clear the loading flag
                        // that was set above.
                        viewModel.loading.postValue(false)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        viewModel.loading.postValue(false)
                    }
                }
            }
        }
    }

}
