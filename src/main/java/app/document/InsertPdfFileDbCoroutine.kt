/*
 * Saves newPdfFile through the repository, then swaps it into every entry with the same path, both
 * in a copy of the LiveData list and in viewModel.pdfFiles, and hands that copy to
 * pdfFilesLiveData.j. An entry is only replaced, never added, so a file that is not listed stays
 * unlisted.
 */
package app.document

import app.pdf.model.PdfFile

object InsertPdfFileDbCoroutine {

    suspend fun run(
        newPdfFile: PdfFile,
        viewModel: DocumentViewModel
    ) {
        viewModel.repository.savePdfFile(newPdfFile)

        val mPdfFiles: MutableList<PdfFile> =
            viewModel.pdfFilesLiveData.value?.let { ArrayList(it) } ?: ArrayList()

        // Every matching index is replaced, so duplicate entries for one path all get the new
        // object.
        for (i in mPdfFiles.indices) {
            if (mPdfFiles[i].pdfPath == newPdfFile.pdfPath) {
                mPdfFiles[i] = newPdfFile
            }
        }

        val recentFilesTemporarily = ArrayList<PdfFile>()
        for (i in recentFilesTemporarily.indices) {
            if (recentFilesTemporarily[i].pdfPath == newPdfFile.pdfPath) {
                recentFilesTemporarily[i] = newPdfFile
            }
        }

        for (i in viewModel.pdfFiles.indices) {
            if (viewModel.pdfFiles[i].pdfPath == newPdfFile.pdfPath) {
                viewModel.pdfFiles[i] = newPdfFile
            }
        }

        viewModel.pdfFilesLiveData.j(mPdfFiles)
    }
}
