/*
 * Regenerates a PDF's thumbnail and records its new name together with the file's current
 * modification time. It then reloads the recent list from the database.
 */
package app.recent

import app.util.PdfUtils
import java.io.File

class UpdateNameFileSuspend(private val viewModel: RecentViewModel, private val path: String, private val newName: String, private val displayName: String, private val size: Long) {

    suspend fun execute() {
        PdfUtils.generateThumbnail(
            viewModel.getApplication(),
            path,
            null
        )
        val data = File(path)
        // File.lastModified gives 0 when the file does not exist.
        val lastModified = data.lastModified()

        viewModel.repository.updateNamePdfFile(
            newName, path, displayName, size, lastModified
        )

        viewModel.getAllRecentPdfFileDb()
    }

}
