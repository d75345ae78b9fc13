/*
 * Checks the file at index on the IO dispatcher and joins that job, so the decision below sees its
 * outcome. A PdfPasswordException records the file in selectedNames and posts it to the error live
 * data. An IOException removes the file, clears pendingFile and posts loading false plus the
 * missing-file message. Afterwards publishResult runs only if isSorted is false, no names were
 * recorded, shareJob is active and pendingFile is non-null.
 */
package app.selectfile

import app.selectfile.FileListViewModel as SelectFileViewModel

import android.os.ParcelFileDescriptor
import androidx.lifecycle.viewModelScope
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

suspend fun SelectFileViewModel.checkSingleFilePassword(index: Int) {
    viewModelScope.launch(Dispatchers.IO) {
        var document: PdfDocument? = null
        val pdfiumCore = PdfiumCore(context)
        try {
            pendingFile = files[index]
            val pfd = ParcelFileDescriptor.open(
                File(files[index].pdfFile.pdfPath),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            document = pdfiumCore.newDocument(
                pfd,
                files[index].password
            )
        } catch (e0: PdfPasswordException) {
            selectedNames.add(Pair(index, files[index].pdfFile.pdfName.toString()))
            getErrorLiveData().k(Pair(index, files[index].pdfFile.pdfName.toString()))
        } catch (e0: IOException) {
            files.removeAt(index)
            pendingFile = null
            getLoadingLiveData().k(false)
            getSortLiveData().k(context.getString(R.string.no_such_file))
        }
        document?.let {
            pdfiumCore.closeDocument(it)
        }
    }.join()
    if (isSorted) return
    isProcessing = true
    if (selectedNames.isNotEmpty() || !shareJob.isActive) return
    pendingFile?.let { publishResult(it) }
}
