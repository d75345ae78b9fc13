/*
 * Saves a PdfFile through the repository and swaps it into the in-memory list at the entry with
 * the same pdfPath, then publishes a fresh list.
 */
package app.googledrive

import app.pdf.model.PdfFile
import kotlinx.coroutines.CoroutineScope

class InsertPdfFileDb(private val viewModel: GoogleDriverViewModel, private val pdfFile: PdfFile) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.repository.savePdfFile(pdfFile)
        val list = arrayListOf<PdfFile>()
        (viewModel.pdfFileList.d() as List<PdfFile>?)?.let { list.addAll(it) }
        // Only the first path match is replaced, and with no match the published list keeps its
        // old entries.
        for (i in 0 until viewModel.pdfFiles.size) {
            if (viewModel.pdfFiles[i].pdfPath == pdfFile.pdfPath) {
                viewModel.pdfFiles[i] = pdfFile
                list[i] = pdfFile.copy()
                break
            }
        }
        viewModel.pdfFileList.j(list)
    }
}
