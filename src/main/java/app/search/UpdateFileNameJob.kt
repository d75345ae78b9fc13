/*
 * Handles a rename. It regenerates the thumbnail for filePath and updates the repository record
 * with the new name, size and the file's modification time. It then rewrites the matching entry in
 * a copy of fileList and in selectedFiles and publishes the copy.
 */
package app.search

import android.app.Application
import app.pdf.model.PdfFile
import app.util.PdfUtils
import java.io.File

class UpdateFileNameJob(
        private val viewModel: SearchViewModel,
        private val filePath: String,
        private val oldName: String,
        private val newName: String,
        private val fileSize: Long
) {

    suspend operator fun invoke() {
        PdfUtils.generateThumbnail(viewModel.getApplication<Application>(), filePath, null)
        viewModel.repository.updateNamePdfFile(oldName, filePath, newName, fileSize,
                File(filePath).lastModified())
        var temp: MutableList<PdfFile> = ArrayList()
        val current = viewModel.fileList.value
        if (current != null) {
            temp.addAll(current)
        }
        for (i in temp.indices) {
            var item = temp[i]
            // Only the first entry whose pdfPath equals oldName is changed, and the loop then
            // stops; the entry returned by PdfFile.copy gets the new path, name and length.
            if (item.pdfPath == oldName) {
                item = PdfFile.copy(item, 1023)
                item.pdfPath = filePath
                item.pdfName = newName
                item.pdfLength = fileSize
                temp[i] = item
                break
            }
        }
        val selectedFiles = viewModel.selectedFiles
        // The same first-match rule applies to selectedFiles, which is changed in place rather
        // than copied.
        for (i in selectedFiles.indices) {
            var item = selectedFiles[i]
            if (item.pdfPath == oldName) {
                item = PdfFile.copy(item, 1023)
                item.pdfPath = filePath
                item.pdfName = newName
                item.pdfLength = fileSize
                selectedFiles[i] = item
                break
            }
        }
        viewModel.fileList.setValue(temp)
    }
}
