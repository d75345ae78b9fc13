package app.googledrive

import app.pdf.model.PdfFile
import java.util.ArrayList

suspend fun deletePdfFileDb(viewModel: GoogleDriverViewModel, file: PdfFile) {
    viewModel.accountManager.deletePdfFileByPath(file.pdfPath)
    // The new value is a separate list instance from the one observers hold.
    val currentFileList: MutableList<PdfFile> = ArrayList()
    viewModel.pdfFileListLiveData().value?.let {
        currentFileList.addAll(it)
    }
    for (i in viewModel.pdfFiles.indices) {
        if (viewModel.pdfFiles[i].pdfPath == file.pdfPath) {
            viewModel.pdfFiles[i] = file
            // Positions from pdfFiles index the LiveData copy, so both lists must keep the same
            // order and length.
            currentFileList[i] = file.copy()
            break
        }
    }
    viewModel.pdfFileListLiveData().value = currentFileList
}
