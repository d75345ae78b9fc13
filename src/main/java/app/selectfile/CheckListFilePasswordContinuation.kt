/*
 * Opens each selected entry of files with PdfiumCore and its stored password, yields after every
 * index, and stops early once isSorted turns true. A PdfPasswordException records the index and
 * name in selectedNames. An IOException removes the entry and posts the missing-file message. Any
 * document that opened is closed at once. Afterwards isProcessing is set, and if selectedNames is
 * empty, pendingFile is posted to selectedFileLiveData when requestCode is 999 or to
 * selectedLiveData otherwise.
 */
package app.selectfile

import app.selectfile.FileListViewModel as SelectFileViewModel

import android.os.ParcelFileDescriptor
import kotlinx.coroutines.yield as awaitSuspend
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File
import java.io.IOException
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

suspend fun SelectFileViewModel.checkListFilePassword() {
    isSorted = false
    var size = files.size
    var i = 0
    while (i < size && !isSorted) {
        if (files[i].selected) {
            // pendingFile ends as the last selected file visited that still exists.
            val previousPending = pendingFile
            pendingFile = files[i]
            val context = this.context
            val pdfiumCore = PdfiumCore(context)
            var document: PdfDocument? = null
            try {
                document = pdfiumCore.newDocument(
                    ParcelFileDescriptor.open(
                        File(files[i].pdfFile.pdfPath),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    ),
                    files[i].password
                )
            } catch (e0: PdfPasswordException) {
                // A failure is posted only while selectedNames is still empty; every failure is
                // then recorded.
                if (selectedNames.isEmpty()) getErrorLiveData().k(
                    Pair(
                        i, files[i].pdfFile.pdfName.toString()
                    )
                )
                selectedNames.add(Pair(i, files[i].pdfFile.pdfName.toString()))
            } catch (e0: IOException) {
                pendingFile = previousPending
                files.removeAt(i)
                // Shrinking size and stepping i back keeps the next file checked: with size 3 and
                // index 1 removed, size becomes 2 and the loop resumes at index 1.
                size--
                // the next file has moved into this index
                i--
                getSortLiveData().k(context.getString(R.string.no_such_file))
            }
            document?.let { pdfiumCore.closeDocument(it) }
        }
        i++
        awaitSuspend()
    }
    isProcessing = true
    if (selectedNames.isEmpty()) {
        if (requestCode == 999) {
            selectedFileLiveData.k(pendingFile)
        } else {
            selectedLiveData.k(pendingFile)
        }
    }
    isCancelled = false
}
