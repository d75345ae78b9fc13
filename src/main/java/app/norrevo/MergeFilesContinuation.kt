/*
 * Merges the files listed by getNewFiles() into one output file in the folder PdfReader/Merged on
 * external storage, and reports progress, errors and the result through the view model's live
 * data. The first file is opened with its password and paired with the output path, which makes it
 * document. a_2 wraps document, and each later file is passed to pw.a in list order. After the
 * loop the output goes to the media scanner; a failed or cancelled run deletes it and rescans
 * instead, and only a successful run reaches the done live data.
 */
package app.norrevo

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment

import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect

import ef.a_2

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

import xe.h0_2
import xe.m0_2
import xe.o0_2
import xe.p_2

import com.zenlavo.pdfviewer.freepdfreader.R

// A failed or cancelled merge removes the partly written output file.
suspend fun CoroutineScope.startMergeFiles(
    norreVoPdfViewModel: NorreVoPdfViewModel,
    name: String,
    context: Context
) {
    // pageCount is one more than the file count: with three files it is 4, while updateProgress
    // below reaches 1, 2 and 3.
    norreVoPdfViewModel.pageCount = norreVoPdfViewModel.getNewFiles().size + 1
    norreVoPdfViewModel.getPageCountLiveData().k(norreVoPdfViewModel.pageCount)
    val root =
        Environment.getExternalStorageDirectory().toString() + "/PdfReader/Merged/"
    val myDir = File(root)
    if (!myDir.exists()) myDir.mkdirs()
    // The output name is the caller's name plus .pdf in the folder made above; outputPath stays on
    // the view model so the cleanup and done steps reuse it.
    norreVoPdfViewModel.outputPath =
        Environment.getExternalStorageDirectory().toString() + "/PdfReader/Merged/" + name + ".pdf"
    // document and r2 are declared outside the try so that finally can close whichever is still
    // open when an exception or a cancellation stops the merge.
    var failed = false
    var document: p_2? = null
    var r2: p_2? = null
    try {
        val properties = o0_2()
        // getNewFiles() must hold at least one entry, because index 0 is read unchecked and that
        // exception is not among those caught; a null password leaves q null.
        properties.q = norreVoPdfViewModel.getNewFiles()[0].password?.toByteArray()
        val r = h0_2(
            norreVoPdfViewModel.getNewFiles()[0].pdfFile.pdfPath,
            properties
        )
        document = p_2(r, m0_2(norreVoPdfViewModel.outputPath))
        norreVoPdfViewModel.updateProgress(1)
        val pw = a_2(document)
        var index = 1
        // Starts at index 1 because the first file already forms the base of document.
        while (index < norreVoPdfViewModel.getNewFiles().size) {
            val pType = o0_2()
            pType.q = norreVoPdfViewModel.getNewFiles()[index].password?.toByteArray()
            val p = h0_2(
                norreVoPdfViewModel.getNewFiles()[index].pdfFile.pdfPath,
                pType
            )
            r2 = p_2(p)
            pw.a(r2, r2.f())
            r2.close()
            // Clearing r2 after closing it keeps finally from closing the same source twice.
            r2 = null
            // Progress counts the files merged so far, so after the second file it is 2.
            norreVoPdfViewModel.updateProgress(index + 1)
            index++
            yield()
        }
        pw.a.close()
        // Setting document to null after pw.a.close() keeps finally from closing it again.
        document = null
        // The scanner is told about the new file with MIME type application/pdf so other apps can
        // list it.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(norreVoPdfViewModel.outputPath), arrayOf("application/pdf"),
            null
        )
    } catch (e: IOException) {
        e.printStackTrace()
        norreVoPdfViewModel.getErrorLiveData()
            .k(context.getString(R.string.message_something_wrong))
        failed = true
    } catch (e: OutOfMemoryError) {
        norreVoPdfViewModel.getErrorLiveData().k(
            context.getString(R.string.out_memory_file_too_large)
        )
        e.printStackTrace()
        failed = true
    } catch (e: CancellationException) {
        failed = true
    } finally {
        // Only sources that were still open at the point of failure are non-null here.
        r2?.close()
        document?.close()
    }
    // isActive is checked as well as failed, because a cancellation that arrives without an
    // exception must still discard the output.
    if (!isActive || failed) {
        File(norreVoPdfViewModel.outputPath).delete()
        // Scanning the deleted path again lets the media store drop its entry for the file.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(norreVoPdfViewModel.outputPath), arrayOf("application/pdf"),
            null
        )
        norreVoPdfViewModel.getFailedLiveData().k(null)
        return
    }
    // This yield lets a cancellation that arrives now stop the coroutine before the result is
    // published.
    yield()
    norreVoPdfViewModel.getDoneLiveData().k(
        PdfFileSelect(
            PdfFile(
                -1L,
                File(norreVoPdfViewModel.outputPath).name,
                -1L,
                -1L,
                norreVoPdfViewModel.outputPath
            ),
            true,
            null
        )
    )
}
