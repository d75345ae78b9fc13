/*
 * Saves a PDF record, then swaps any entry with the same path for the given file in three places:
 * a copy of the recent LiveData list, a copy of the all-PDF LiveData list, and the view model's
 * recent cache, which is changed in place. Both copies are then handed back.
 */
package app.recent

import app.pdf.model.PdfFile

class InsertPdfFileDbSuspend(private val viewModel: RecentViewModel, private val pdfFile: PdfFile) {

    suspend fun execute() {
        viewModel.repository.savePdfFile(pdfFile)

        val updatedRecentFiles = ArrayList<PdfFile>()
        val updatedPdfFiles = ArrayList<PdfFile>()

        val tempRecentFiles = viewModel.getRecentFiles().value as MutableList<PdfFile>?
        if (tempRecentFiles != null) {
            updatedRecentFiles.addAll(tempRecentFiles)
        }

        val tempPdfFiles = viewModel.pdfFilesLiveData.d() as MutableList<PdfFile>?
        if (tempPdfFiles != null) {
            updatedPdfFiles.addAll(tempPdfFiles)
        }

        // Every entry with the path is replaced rather than just the first, so duplicates all get
        // the new data.
        for (i in updatedRecentFiles.indices) {
            if (updatedRecentFiles[i].pdfPath == pdfFile.pdfPath) {
                updatedRecentFiles[i] = pdfFile
            }
        }

        for (i in updatedPdfFiles.indices) {
            if (updatedPdfFiles[i].pdfPath == pdfFile.pdfPath) {
                updatedPdfFiles[i] = pdfFile
            }
        }

        val cachedRecentFiles = viewModel.recentFilesCache
        for (i in 0 until cachedRecentFiles.size) {
            val cachedPdf = cachedRecentFiles[i]
            if (cachedPdf.pdfPath == pdfFile.pdfPath) {
                cachedRecentFiles[i] = pdfFile
            }
        }

        // postValue lets this run off the main thread, and the value arrives on a later main-loop
        // pass.
        viewModel.getRecentFiles().postValue(updatedRecentFiles)
        viewModel.pdfFilesLiveData.j(updatedPdfFiles)
    }

}
