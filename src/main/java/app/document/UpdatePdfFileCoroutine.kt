/*
 * Saves an edited PdfFile through the repository, then swaps it in for each entry with the same
 * pdfPath in a copy of the published list and in viewModel.pdfFiles.
 */
package app.document

import app.pdf.model.PdfFile

suspend fun updatePdfFile(
    viewModel: DocumentViewModel, pdfFile: PdfFile
) {
    viewModel.repository.updatePdfFile(pdfFile)

    val pdfFiles: ArrayList<PdfFile> = ArrayList()
    // A null published value leaves the copy empty, so an empty list is published at the end.
    val pdfFilesLiveData = viewModel.getPdfFilesLiveData().d() as List<PdfFile>?
    if (pdfFilesLiveData != null) {
        pdfFiles.addAll(pdfFilesLiveData)
    }
    val pdfFilesLive: ArrayList<PdfFile> = arrayListOf()

    for (i in pdfFiles.indices) {
        if (pdfFiles[i].pdfPath == pdfFile.pdfPath) {
            pdfFiles[i] = pdfFile
        }
    }
    for (i in pdfFilesLive.indices) {
        if (pdfFilesLive[i].pdfPath == pdfFile.pdfPath) {
            pdfFilesLive[i] = pdfFile
        }
    }

    for (i in viewModel.pdfFiles.indices) {
        if (viewModel.pdfFiles[i].pdfPath == pdfFile.pdfPath) {
            viewModel.pdfFiles[i] = pdfFile
        }
    }

    viewModel.getPdfFilesLiveData().j(pdfFiles)
}
