/*
 * Saves a changed PdfFile through the repository, then replaces the entry with the same pdfPath in
 * both the view model's pdfFiles and a copy of the published list, and posts that copy.
 */
package app.dropbox

import app.pdf.model.PdfFile
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/** UpdatePdfFileCoroutine coroutine state machine. */
internal class UpdatePdfFileCoroutine(private val viewModel: DropboxViewModel, private val file: PdfFile) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.repository.updatePdfFile(file)
        val files = ArrayList<PdfFile>()
        (viewModel.pdfFileListLiveData.value as List<PdfFile>?)?.let { files.addAll(it) }
        for (i in viewModel.pdfFiles.indices) {
            if (viewModel.pdfFiles[i].pdfPath == file.pdfPath) {
                viewModel.pdfFiles[i] = file.copy()
                // The same index is used in the copied list, which assumes it is ordered like
                // pdfFiles; only the first matching path is replaced.
                files[i] = file.copy()
                break
            }
        }
        viewModel.pdfFileListLiveData.postValue(files)
    }
}
