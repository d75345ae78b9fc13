/*
 * Deletes only the stored record for a path; the published lists stay unchanged.
 */
package app.pdf.main

suspend fun deletePdfRecordAction(viewModel: MainViewModel, path: String) {
    viewModel.repository.deletePdfFileByPath(path)
}
