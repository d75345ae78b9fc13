/*
 * Saves a PDF record through the repository, then puts it in place of every entry with the same
 * pdfPath. The replacement happens in a fresh copy of fileList and, in place, in selectedFiles,
 * and the copy is then published.
 */
package app.search

import app.pdf.model.PdfFile

class InsertPdfFileJob(
        private val pdfFile: PdfFile,
        private val viewModel: SearchViewModel
) {

    suspend operator fun invoke() {
        viewModel.repository.savePdfFile(pdfFile)
        // If fileList holds no value, temp stays empty and an empty list is published.
        var temp: MutableList<PdfFile> = ArrayList()
        val current = viewModel.fileList.value
        if (current != null) {
            temp.addAll(current)
        }
        for (i in temp.indices) {
            val item = temp[i]
            if (item.pdfPath == pdfFile.pdfPath) {
                temp[i] = pdfFile
            }
        }
        val selectedFiles = viewModel.selectedFiles
        for (i in selectedFiles.indices) {
            val item = selectedFiles[i]
            if (item.pdfPath == pdfFile.pdfPath) {
                selectedFiles[i] = pdfFile
            }
        }
        viewModel.fileList.setValue(temp)
    }
}
