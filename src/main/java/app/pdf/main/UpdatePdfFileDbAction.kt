/*
 * Updates a PDF's stored record, then replaces every entry with its path in copies of the listed
 * and recent files and in pdfFilesList itself, and republishes the two copies.
 */
package app.pdf.main

import app.pdf.model.PdfFile

suspend fun updatePdfFileDbAction(viewModel: MainViewModel, pdfFile: PdfFile) {
    viewModel.repository.updatePdfFile(pdfFile)
    val list = ArrayList<PdfFile>()
    val pdfFiles = viewModel.getPdfFiles().value
    if (pdfFiles != null) {
        list.addAll(pdfFiles)
    }
    
    val recentCopy = ArrayList<PdfFile>()
    val recentPdfFiles = viewModel.getRecentPdfFiles().value
    if (recentPdfFiles != null) {
        recentCopy.addAll(recentPdfFiles)
    }
    
    // Sizes are fixed before looping; entries are only replaced, never added or removed, so
    // indices stay valid.
    val firstList = list.size
    for (i in 0 until firstList) {
        if (list[i].pdfPath.equals(pdfFile.pdfPath)) {
            list[i] = pdfFile
        }
    }
    
    val recentList = recentCopy.size
    for (i in 0 until recentList) {
        if (recentCopy[i].pdfPath.equals(pdfFile.pdfPath)) {
            recentCopy[i] = pdfFile
        }
    }
    
    val mainList = viewModel.pdfFilesList.size
    for (i in 0 until mainList) {
        if (viewModel.pdfFilesList[i].pdfPath.equals(pdfFile.pdfPath)) {
            viewModel.pdfFilesList[i] = pdfFile
        }
    }
    
    // The copies replace the published values only after all three lists are updated.
    viewModel.getPdfFiles().value = list
    viewModel.getRecentPdfFiles().value = recentCopy
}
