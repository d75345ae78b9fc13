/*
 * Deletes a PDF record in the repository, then hands pdfFileListLiveData a fresh copy of its list
 * in which the entry with the same path is replaced by the given file.
 */
package app.dropbox

import app.pdf.model.PdfFile
import kotlinx.coroutines.CoroutineScope

class DeletePdfFileDbSuspend(private val viewModel: DropboxViewModel, private val pdfFile: PdfFile) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.repository.deletePdfFile(pdfFile)

        val listFile = ArrayList<PdfFile>()

        val tempList = viewModel.pdfFileListLiveData.d() as MutableList<PdfFile>?
        if (tempList != null) {
            listFile.addAll(tempList)
        }

        // Only the first path match is replaced, and its index i is reused in listFile, so the
        // LiveData list must share the order and length of pdfFiles.
        for (i in 0 until viewModel.pdfFiles.size) {
            if (viewModel.pdfFiles[i].pdfPath == pdfFile.pdfPath) {
                viewModel.pdfFiles[i] = pdfFile
                listFile[i] = pdfFile.copy()
                break
            }
        }
        viewModel.pdfFileListLiveData.j(listFile)
    }

}
