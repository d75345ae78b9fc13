/*
 * Deletes a PDF by path, then reloads the starred list.
 */
package starred

internal suspend fun deletePdfCoroutine(viewModel: StarredViewModel, pdfSelectPath: String) {
    viewModel.repository.deletePdfFileByPath(pdfSelectPath)
    viewModel.getAllStarredFile()
}
