/*
 * Runs one of four actions once an ad callback finishes, chosen by actionType, with target and
 * context cast to whatever that action needs. Type 0 and any unlisted type start the Intent held
 * in context, from DocumentActivity or RecentActivity respectively. Type 1 prints the PDF selected
 * in the main view model, passing unprotected files straight to PdfPrintAdapter and printing a
 * security-free cache copy of password-protected ones. Type 2 dismisses a dialog, leaves edit mode
 * in the PDF viewer and starts OverwriteFileAction on the IO dispatcher.
 */
package app.document

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.print.PrintManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.ads.AdsManager
import app.pdfviewer.OverwriteFileAction
import app.ui.click.PdfPrintAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valledex.pdfreader.ui.component.document.DocumentActivity
import com.valledex.pdfreader.ui.component.main.MainActivity
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity
import com.valledex.pdfreader.ui.component.recent.RecentActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import com.tom_roush.pdfbox.pdmodel.PDDocument as a_2
import java.io.File
import java.io.IOException
import app.pdf.main.MainViewModel

/**
 * target and context are untyped, so a pair that does not match actionType fails with
 * ClassCastException only when onFinished runs.
 */
class ActivityActionRunnable(
    private val target: Any,
    private val actionType: Int,
    private val context: Any
) : AdsManager.AdCallback {
    override fun onFinished() {
        when (actionType) {
            0 -> {
                (target as DocumentActivity).startActivity(context as Intent)
            }

            1 -> {
                val viewModel = target as MainViewModel
                val activity = context as MainActivity
                // Falls back to the activity itself when localizedContext is null; the content
                // resolver, print service, string and cache dir below all come from this context.
                val fileLocalizedContext = activity.localizedContext ?: activity
                val pdfFileSheet = activity.viewModel.selectedPdfFileSheet
                val uriPdf = Uri.fromFile(File(pdfFileSheet.pdfFile.pdfPath))
                // A null password marks an unprotected file, which is printed from its own path.
                if (pdfFileSheet.password == null) {
                    var pdfDocument: PdfDocument? = null
                    var pdfiumCore: PdfiumCore? = null
                    try {
                        pdfiumCore = PdfiumCore(viewModel.getApplication<Application>())
                        val pfd = fileLocalizedContext.contentResolver.openFileDescriptor(uriPdf, "r")
                        // Opening with Pdfium checks the file is readable before printing; on
                        // failure the descriptor is closed here and the rethrown IOException skips
                        // the print call.
                        pdfDocument = try { pdfiumCore.newDocument(pfd) } catch (e: IOException) { pfd?.close(); throw e }
                        val printManager =
                            fileLocalizedContext.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName: String =
                            fileLocalizedContext.getString(R.string.app_name) + " Document"
                        printManager.print(
                            jobName,
                            PdfPrintAdapter(fileLocalizedContext, uriPdf),
                            null
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Both are non-null only when newDocument succeeded; a failed open has already
                    // closed its descriptor.
                    if (pdfDocument != null && pdfiumCore != null) {
                        pdfiumCore.closeDocument(pdfDocument)
                    }
                } else {
                    viewModel.getLoading().k(true)
                    val directory =
                        fileLocalizedContext.cacheDir.toString() + "/Pictures" + "/load/"
                    val tem = File(directory)
                    if (!tem.exists()) {
                        tem.mkdirs()
                    }
                    try {
                        // Named from the current time in milliseconds, so separate prints get
                        // separate cache files unless two fall in the same millisecond.
                        val fileName: String = System.currentTimeMillis().toString() + ".jpg"
                        val outputUri = File(tem, fileName)
                        // Writes a copy of the protected file into the cache; that copy is printed
                        val myPdfImageWriter = a_2.load(
                            File(
                                pdfFileSheet.pdfFile.pdfPath
                            ), pdfFileSheet.password
                        )
                        // With all security removed, save writes an unencrypted copy that
                        // PdfPrintAdapter can read without the password.
                        myPdfImageWriter.isAllSecurityToBeRemoved = true
                        // The finally block closes the loaded document even when save throws,
                        // before the outer catch handles the IOException.
                        try {
                            myPdfImageWriter.save(outputUri)
                        } finally {
                            myPdfImageWriter.close()
                        }
                        val path = Uri.fromFile(outputUri)
                        val printManager =
                            fileLocalizedContext.getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName: String =
                            fileLocalizedContext.getString(R.string.app_name) + " Document"
                        printManager.print(
                            jobName,
                            PdfPrintAdapter(fileLocalizedContext, path),
                            null
                        )
                        // k(false) appears on both the success path and the IOException path, so
                        // it always follows the k(true) above.
                        viewModel.getLoading().k(false)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        viewModel.getLoading().k(false)
                    }
                }
            }

            2 -> {
                val dialog = target as AlertDialog
                val activity1 = context as PdfViewerActivity
                // The dialog is dismissed and edit state cleared before the progress bar is shown,
                // so the viewer leaves edit mode before the overwrite starts.
                dialog.dismiss()
                activity1.binding.pdfView.setTypeTool(-1)
                activity1.binding.pdfView.k()
                activity1.setEditMode(false)
                activity1.selectEditTool(null)
                activity1.binding.progressOpenPdf.visibility = View.VISIBLE
                val viewModel = activity1.viewModel
                // OverwriteFileAction is passed as the coroutine body and runs on Dispatchers.IO
                // inside the view model's scope, which cancels it if the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = OverwriteFileAction(viewModel, true, activity1, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

            else -> {
                (target as RecentActivity).startActivity(context as Intent)
            }
        }
    }
}
