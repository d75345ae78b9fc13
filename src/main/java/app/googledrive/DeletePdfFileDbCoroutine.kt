/*
 * Deletes the file's row by its path. It then puts the given file in place of the entry with the
 * same path in pdfFiles, and a copy of it at the same index in a fresh copy of pdfFileList's
 * value. Setting that new list notifies observers.
 */
package app.googledrive

import app.pdf.model.PdfFile
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

suspend fun deletePdfFileDb(viewModel: GoogleDriverViewModel, file: PdfFile) {
    viewModel.repository.deletePdfFileByPath(file.pdfPath)
    val currentFileList: MutableList<PdfFile> = ArrayList()
    viewModel.pdfFileList.value?.let {
        currentFileList.addAll(it)
    }
    for (i in viewModel.pdfFiles.indices) {
        if (viewModel.pdfFiles[i].pdfPath == file.pdfPath) {
            viewModel.pdfFiles[i] = file
            // Index i comes from pdfFiles and is reused in the copy, so both lists must hold the
            // same files in the same order.
            currentFileList[i] = file.copy()
            break
        }
    }
    viewModel.pdfFileList.value = currentFileList
}

/** The unstar job (the file's row is deleted) as OnClickStarredContinuation launches it. */
class DeletePdfFileDbCoroutine(private val file: PdfFile, private val viewModel: GoogleDriveViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deletePdfFileDb(viewModel, file)
}
