/*
 * Saves one changed PdfFile through the repository, then swaps it into both pdfFiles and a copy of
 * the pdfFileList value, matching on pdfPath, and posts that copy.
 */
package app.googledrive

import app.pdf.model.PdfFile
import kotlinx.coroutines.CoroutineScope

class UpdatePdfFileDbCoroutine(private val viewModel: PdfSelectViewModel, private val pdfFile: PdfFile) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = updatePdfFileDb()

    suspend fun updatePdfFileDb() {
        viewModel.repository.updatePdfFile(pdfFile)

        // Update the LiveData value
        val updatedData: MutableList<PdfFile> = ArrayList()
        val currentValue = viewModel.pdfFileList.getValue()
        if (currentValue != null) updatedData.addAll(currentValue)

        for (position in viewModel.pdfFiles.indices) {
            if (viewModel.pdfFiles[position].pdfPath == pdfFile.pdfPath) {
                viewModel.pdfFiles[position] = pdfFile
                // The index found in pdfFiles is reused here, so the two lists must keep the same
                // order. With no match, the posted list equals the old value.
                updatedData[position] = pdfFile.copy()
                break
            }
        }

        viewModel.pdfFileList.postValue(updatedData)
    }
}
