/*
 * Checks a password typed for one of the selected files by opening that file with PdfiumCore on
 * the IO dispatcher, then moves on through the names that still need a password. selectedNames
 * works as that queue: its head is the name being asked about, and posting a name to the error
 * live data asks for it. isCompressing serves as the failure flag between the IO job and the code
 * after join, and it is reset to false before returning.
 */
package app.selectfile

import app.selectfile.FileListViewModel as SelectFileViewModel

import android.os.ParcelFileDescriptor

import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfPasswordException
import pdfiummodule.pdfium.PdfiumCore

suspend fun isCorrectPassword(selectFileViewModel: SelectFileViewModel, index: Int, passwordString: String) {
    // The check runs in its own job, and join suspends the caller until that job ends, so the flag
    // is set before it is read.
    val job = selectFileViewModel.viewModelScope.launch(Dispatchers.IO) {
        val pdfiumCore = PdfiumCore(selectFileViewModel.context)
        var pdfDocument: PdfDocument? = null
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            fileDescriptor = ParcelFileDescriptor.open(File(selectFileViewModel.files[index].pdfFile.pdfPath),
                ParcelFileDescriptor.MODE_READ_ONLY)
            // A wrong password makes newDocument throw PdfPasswordException; opening is only
            // needed to prove the password, so the document is closed right after.
            pdfDocument = pdfiumCore.newDocument(fileDescriptor, passwordString)
        } catch (e: PdfPasswordException) {
            fileDescriptor?.close()
            selectFileViewModel.isCompressing = true
            // The same head name is posted again, so the user is asked for this file once more.
            selectFileViewModel.getErrorLiveData().k(selectFileViewModel.selectedNames[0])
        } catch (e: java.io.IOException) {
            fileDescriptor?.close()
            // The file could not be read, so the password is not accepted.
            selectFileViewModel.isCompressing = true
        }
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument)
        }
    }
    job.join()
    // The flag is false only when no exception was caught, which means the password opened the
    // file.
    if (!selectFileViewModel.isCompressing) {
        selectFileViewModel.files[index].password = passwordString
        selectFileViewModel.pendingFile = selectFileViewModel.files[index]
        // The head name is removed only after a correct password, so a failed try leaves the queue
        // unchanged.
        selectFileViewModel.selectedNames.removeAt(0)
        // The result is published only when processing is under way, no names remain and scanJob
        // is still active; with two locked files, for example, this happens after the second
        // correct password.
        if (selectFileViewModel.isProcessing && selectFileViewModel.selectedNames.isEmpty() &&
            selectFileViewModel.scanJob.isActive
        ) {
            val pendingFile = selectFileViewModel.pendingFile
            if (pendingFile != null) {
                selectFileViewModel.publishResult(pendingFile)
            }
        } else if (!selectFileViewModel.selectedNames.isEmpty()) { // continue
            // Posting the new head asks for the next file's password.
            selectFileViewModel.getErrorLiveData().k(selectFileViewModel.selectedNames[0])
        }
    }
    // Resetting here lets the next call start with the flag false.
    selectFileViewModel.isCompressing = false
}

/** The unlock dialog's check as the body UnlockFileClickListener launches in viewModelScope. */
class IsCorrectPasswordContinuation(
    private val viewModel: SelectFileViewModel,
    private val index: Int,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; isCorrectPassword launches its own job in viewModelScope and
     * waits for it.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = isCorrectPassword(viewModel, index, password)
}
