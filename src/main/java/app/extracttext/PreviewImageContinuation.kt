/*
 * Opens the chosen PDF twice, once with PDFium and once with PDFBox, then hands page rendering to
 * the view model. A file with no password goes through `renderWithPdfRenderer` with the file
 * descriptor. A file with a password goes through `renderWithPdfium` with the PDFium core and
 * document. The PDFium document is closed at the end.
 */
package app.extracttext

import android.app.ActivityManager
import android.content.Context
import android.os.ParcelFileDescriptor
import android.util.Log
import app.pdf.model.ImageSelectPage
import app.pdf.model.PdfFileSelect
import java.io.File
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.job
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import com.tom_roush.pdfbox.pdmodel.PDDocument as a_2

suspend fun previewImageContinuation(context: Context?, fileInfo: PdfFileSelect, viewModel: ExtractTextViewModel) {
    // The launch assigns conversionJob only after this job has started; the job's checks read it.
    viewModel.conversionJob = coroutineContext.job
    // With a null context this cast throws, so callers must pass a context.
    val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()

    val core = PdfiumCore(context)

    var pdfDocument: PdfDocument? = null
    try {
        val fileDescriptor =
            ParcelFileDescriptor.open(File(fileInfo.pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
        // If PDFium cannot open the file, the descriptor is closed here and the exception
        // rethrown. An IOException is then caught below, and other exceptions leave the function.
        pdfDocument = try {
            core.newDocument(fileDescriptor, fileInfo.password)
        } catch (e: Exception) {
            fileDescriptor.close()
            throw e
        }

        val listPage = arrayListOf<ImageSelectPage>()

        // A SecurityException is only logged and rendering still goes ahead. In that case
        // `viewModel.pdfDocument` keeps whatever it held before.
        try {
            // open the selected file as a document
            viewModel.pdfDocument = fileInfo.let {
                a_2.load(File(it.pdfFile.pdfPath), it.password)
            }
        } catch (e: SecurityException) {
            Log.e(TAG, "Exception thrown file error password: $e")
        }

        // `listPage` starts empty and is handed to whichever renderer runs.
        if (fileInfo.password == null) {
            viewModel.renderWithPdfRenderer(
                context, fileDescriptor, activityManager, memoryInfo, listPage, fileInfo
            )
        } else {
            viewModel.renderWithPdfium(
                context, activityManager, memoryInfo, listPage, fileInfo, core, pdfDocument
            )
        }
    } catch (e: IOException) {
        Log.e(
            TAG, "Exception thrown file error: $e"
        )
    }
    // This is reached after normal completion and after a caught IOException.
    pdfDocument?.let { core.closeDocument(it) }
}

private const val TAG = "ExtractTextActivity"
