/*
 * Deletes a PDF from disk and rescans its path, or posts an error toast when deletion fails.
 */
package app.pdf.main

import android.content.Context
import android.media.MediaScannerConnection
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File

fun deletePdfAction(path: String, appContext: Context, viewModel: MainViewModel) {
    // File.delete returns false when the file is missing or cannot be removed.
    val delete = File(path).delete()
    if (delete) {
        MediaScannerConnection.scanFile(appContext, arrayOf(path), null, MediaScanListener2(viewModel, 0))
    } else {
        viewModel.toastMessage.postValue(appContext.getString(R.string.cant_delete_file))
    }
}
