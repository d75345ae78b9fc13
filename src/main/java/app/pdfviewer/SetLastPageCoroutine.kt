/*
 * Stores the page last viewed for the selected file in the repository, then mirrors it in
 * viewModel.lastPage.
 */
package app.pdfviewer

import app.pdf.model.PdfFileSelect

class SetLastPageCoroutine(
    private val viewModel: PdfViewerViewModel,
    private val selection: PdfFileSelect,
    private val pageNumber: Int,
) {
    suspend operator fun invoke() {
        viewModel.repository.updateLastPage(selection.pdfFile.pdfPath, pageNumber)
        viewModel.lastPage = pageNumber
    }
}
