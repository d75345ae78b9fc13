/*
 * Deletes a PDF from disk and then asks the media scanner to rescan its path. Only after the scan
 * finishes is the database row removed, inside the view model's scope. If the delete fails, an
 * error string is passed to invalidNameLiveData.k instead.
 */
package app.document

import android.content.Context
import android.media.MediaScannerConnection
import androidx.lifecycle.viewModelScope
import com.zenlavo.pdfviewer.freepdfreader.R
import kotlinx.coroutines.launch
import java.io.File

object DeletePdfCoroutine {

    fun run(
        pdfPath: String,
        application: Context,
        documentViewModel: DocumentViewModel
    ) {
        val pdfFile = File(pdfPath)
        // File.delete returns false, rather than throwing, when the file is missing or cannot be
        // removed.
        val isDeleted = pdfFile.delete()

        if (isDeleted) {
            MediaScannerConnection.scanFile(
                application,
                arrayOf(pdfPath),
                null
            ) { path, _ ->
                documentViewModel.viewModelScope.launch {
                    // Uses the path that the scanner reports back, not the original argument.
                    deleteDbEntry(documentViewModel, path)
                }
            }
        } else {
            documentViewModel.invalidNameLiveData.k(
                application.getString(R.string.cant_delete_file)
            )
        }
    }

    private suspend fun deleteDbEntry(
        viewModel: DocumentViewModel,
        pdfPath: String
    ) {
        viewModel.repository.deletePdfFileByPath(pdfPath)
    }
}
