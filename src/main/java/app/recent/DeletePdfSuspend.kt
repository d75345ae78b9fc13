/*
 * Deletes a PDF from disk. On success it asks the media scanner to rescan the path; otherwise it
 * posts a can't-delete message to the toast LiveData.
 */
package app.recent

import android.content.Context
import android.media.MediaScannerConnection
import app.pdf.main.MediaScanListener2
import com.zenlavo.pdfviewer.freepdfreader.R
import java.io.File

class DeletePdfSuspend(private val path: String, private val context: Context, private val viewModel: RecentViewModel) {

    suspend fun execute() {
        val fileToDelete = File(path)
        // This is false both when the file is absent and when deletion fails.
        val deleted = fileToDelete.delete()

        if (deleted) {
            MediaScannerConnection.scanFile(
                context, arrayOf(path), null, MediaScanListener2(
                    viewModel, 1
                )
            )
        } else {
            viewModel.getToastMessage().postValue(context.getString(R.string.cant_delete_file))
        }
    }

}
