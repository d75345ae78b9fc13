/*
 * Deletes a PDF's database record by path, then replaces each entry with the same path by the
 * given object in copies of the listed and recent files and in pdfFilesList, before republishing
 * the copies.
 */
package app.pdf.main

import app.pdf.model.PdfFile

suspend fun deletePdfFileDbAction(viewModel: MainViewModel, pdfFile: PdfFile) {
    val path = pdfFile.pdfPath
    viewModel.repository.deletePdfFileByPath(path)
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
        // All matches are replaced: with paths a, b, b, indices 1 and 2 both become pdfFile.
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
    
    // Unlike the two copies, pdfFilesList is changed in place.
    val mainList = viewModel.pdfFilesList.size
    for (i in 0 until mainList) {
        if (viewModel.pdfFilesList[i].pdfPath.equals(pdfFile.pdfPath)) {
            viewModel.pdfFilesList[i] = pdfFile
        }
    }
    
    viewModel.getPdfFiles().value = list
    viewModel.getRecentPdfFiles().value = recentCopy
}
