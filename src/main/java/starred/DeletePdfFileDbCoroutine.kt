/*
 * Removes the given PdfFile record through the view model's repository.
 */
package starred

import app.pdf.model.PdfFile

internal suspend fun deletePdfFileDbCoroutine(viewModel: StarredViewModel, pdfSelectedFile: PdfFile) {
    viewModel.repository.deletePdfFile(pdfSelectedFile)
}
