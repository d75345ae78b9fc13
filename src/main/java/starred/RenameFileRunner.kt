/*
 * After a rename, regenerates the thumbnail for path and writes the new name, extension, size and
 * on-disk modification time to the repository. The starred list is then reloaded, last, so it
 * reads the updated record.
 */
package starred

import android.app.Application
import app.util.PdfUtils
import java.io.File

class RenameFileRunner(

    private val viewModel: StarredViewModel,
    private val path: String,
    private val newName: String,
    private val extension: String,
    private val size: Long

) {
    suspend fun invoke() {
        PdfUtils.generateThumbnail(
            viewModel.getApplication<Application>(),
            path,
            null
        )
        viewModel.repository.updateNamePdfFile(
            newName,
            path,
            extension,
            size,
            File(path).lastModified()
        )
        viewModel.getAllStarredFile()
    }
}
