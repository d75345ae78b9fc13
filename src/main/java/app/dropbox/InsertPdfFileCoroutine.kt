/*
 * Saves a PDF row and puts the updated file, matched by pdfPath, into both the view model's
 * pdfFiles and a copy of the published list.
 */
package app.dropbox

import app.pdf.model.PdfFile
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

internal suspend fun insertPdfFile(viewModel: DropboxViewModel, pdfFile: PdfFile) {
    viewModel.repository.savePdfFile(pdfFile)

    val newList = ArrayList<PdfFile>()
    (viewModel.pdfFileListLiveData.value as List<PdfFile>?)?.let { newList.addAll(it) }
    // newList is indexed with the same i, so the published list must hold pdfFiles' items in the
    // same order. Only the first path match is replaced.
    for (i in 0 until viewModel.pdfFiles.size) {
        if (viewModel.pdfFiles[i].pdfPath == pdfFile.pdfPath) {
            viewModel.pdfFiles[i] = pdfFile
            newList[i] = pdfFile.copy()
            break
        }
    }
    viewModel.pdfFileListLiveData.value = newList
}

/** The star job (the file's row is saved) as StarredClickCoroutine launches it. */
class InsertPdfFileCoroutine(private val pdfFile: PdfFile, private val viewModel: DropboxViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = insertPdfFile(viewModel, pdfFile)
}
