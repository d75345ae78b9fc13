/*
 * Saves a PDF to the repository, then replaces every entry with its path in copies of the listed
 * and recent files and in pdfFilesList itself, and republishes the copies.
 */
package app.pdf.main

import app.pdf.model.PdfFile

suspend fun insertPdfFileDbAction(viewModel: MainViewModel, pdfFile: PdfFile) {
    viewModel.repository.savePdfFile(pdfFile)
    // A null published list gives an empty copy, so nothing is replaced there.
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
    
    val firstList = list.size
    for (i in 0 until firstList) {
        // A path not yet listed is not appended here.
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
    
    viewModel.getPdfFiles().value = list
    viewModel.getRecentPdfFiles().value = recentCopy
}
