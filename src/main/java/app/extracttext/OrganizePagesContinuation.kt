/*
 * Copies the chosen pages of the selected PDF into a new PDF under PdfReader/OrganizePages on
 * external storage, then reports the new file. The view model supplies the source document, the
 * page list and the LiveData outputs. Before each page it checks free memory and whether the job
 * is still active. Cancellation, low memory and errors each close the writer and stop the work
 * without saving.
 */
package app.extracttext

import android.app.ActivityManager
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.job
import com.tom_roush.pdfbox.pdmodel.PDDocument as a_2

suspend fun organizePagesContinuation(context: Context, viewModel: ExtractTextViewModel, fileName: String) {
    // The launch assigns conversionJob only after this job has started; the job's checks read it.
    viewModel.conversionJob = coroutineContext.job
    val folderPath = Environment.getExternalStorageDirectory().toString() + "/PdfReader/OrganizePages/"
    val folder = File(folderPath)
    if (!folder.exists()) folder.mkdirs()

    val filePath = "$folderPath$fileName.pdf"

    // The `!!` throws if no document is selected. The loaded source is kept on the view model and
    // is not closed here.
    viewModel.pdfDocument = viewModel.selectedDocument!!.let {
        val file = File(it.pdfFile.pdfPath)
        a_2.load(
            file, it.password
        )
    }

    // The empty output document that receives the pages. Every exit path below closes it.
    val writer = a_2()
    viewModel.clearState.postValue(null)
    // The toast state gets the number of pages that will be copied.
    viewModel.toastState.postValue(viewModel.pages.size)

    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()

    try {
        var index = 0
        // `index` grows only after a page is added, so `updateProgress` gets the count done so
        // far. For example, it gets 1 after the first page and `pages.size` after the last.
        while (index < viewModel.pages.size) {
            viewModel.isBusy = true
            activityManager.getMemoryInfo(memoryInfo)
            // stop adding pages when too little free memory is left
            if (memoryInfo.availMem < 250000008L) {
                viewModel.errorState.postValue(context.getString(R.string.out_memory_file_too_large))
                viewModel.isBusy = false
                writer.close()
                return
            }

            // A cancelled job leaves the loop without saving and without posting a result or an
            // error.
            if (viewModel.conversionJob.isActive) {
                // `pageNumber` is passed straight to PDFBox `getPage`, which takes a zero-based
                // index.
                writer.addPage(viewModel.pdfDocument.getPage(viewModel.pages[index].pageNumber))
                viewModel.updateProgress(++index)
            } else {
                viewModel.isBusy = false
                writer.close()
                return
            }
        }

        // The file is written only once every page has been added.
        writer.save(File(filePath))
        writer.close()

        // The media scan makes the new file visible to other apps that query media storage.
        MediaScannerConnection.scanFile(context, arrayOf(filePath), arrayOf("application/pdf"), null)

        // The numeric fields of the result are set to -1, and the path points at the file just
        // saved.
        viewModel.resultState.postValue(
            PdfFileSelect(
                PdfFile(
                    -1L,
                    "${fileName}.pdf",
                    -1L,
                    -1L,
                    filePath
                ), true, null
            )
        )
        viewModel.isBusy = false
    } catch (e: IOException) {
        viewModel.isBusy = false
        // `runCatching` keeps a failing close from replacing the error being reported.
        runCatching { writer.close() }
        viewModel.errorState.postValue(e.toString())
        Log.e(TAG, "Exception thrown file error: $e")
    } catch (e: OutOfMemoryError) {
        viewModel.isBusy = false
        runCatching { writer.close() }
        viewModel.errorState.postValue(context.getString(R.string.out_memory_file_too_large))
        Log.e(TAG, "Exception thrown out memory: $e")
    }
}

private const val TAG = "ExtractTextActivity"
