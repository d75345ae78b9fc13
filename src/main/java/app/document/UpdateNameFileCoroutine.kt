/*
 * Regenerates the thumbnail for the old path, stores the rename with the old file's modification
 * time, and then reloads the file list.
 */
package app.document

import android.app.Application
import app.util.PdfUtils
import java.io.File

suspend fun updateNameFile(
    viewModel: DocumentViewModel,
    oldFilePath: String,
    newFileName: String,
    newFilePath: String,
    id: Long
) {
    PdfUtils.generateThumbnail(viewModel.getApplication<Application>(), oldFilePath, null)
    // Read from oldFilePath, so this is 0 when no file exists there.
    val timeCreated = File(oldFilePath).lastModified()
    viewModel.repository.updateNamePdfFile(
        newFileName, oldFilePath,
        newFilePath, id, timeCreated
    )
    viewModel.onLoadNewFile()
}
