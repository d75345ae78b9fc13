/*
 * Writes the given PdfFile record through the view model's repository.
 */
package starred

import app.pdf.model.PdfFile

class UpdatePdfFileDbRunner(
    private val viewModel: StarredViewModel,
    private val file: PdfFile
) {
    suspend fun invoke() {
        viewModel.repository.updatePdfFile(file)
    }
}
