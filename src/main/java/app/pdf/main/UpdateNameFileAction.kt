/*
 * After a rename, regenerates the thumbnail, records the new name in the repository, and reloads
 * if the sort changed.
 */
package app.pdf.main

import android.app.Application
import app.util.PdfUtils
import java.io.File

suspend fun updateNameFileAction(viewModel: MainViewModel, filePath: String, folderUri: String, fileNameWithoutExtension: String, initialLastModifiedTime: Long) {
    val application: Application = viewModel.getApplication<Application>()
    PdfUtils.generateThumbnail(application, filePath, null)
    val pdfRepository = viewModel.repository
    // lastModified is read after thumbnail generation and is 0 if the file no longer exists.
    val file = File(filePath)
    pdfRepository.updateNamePdfFile(folderUri, filePath, fileNameWithoutExtension, initialLastModifiedTime, file.lastModified())
    viewModel.reloadIfSortChanged()
}
