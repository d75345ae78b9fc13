/*
 * Deletes the stored PDF record whose path matches, through the view model's repository.
 */
package app.recent

class DeletePdfRecordSuspend(private val viewModel: RecentViewModel, private val path: String) {

    suspend fun execute() {
        viewModel.repository.deletePdfFileByPath(path)
    }

}
