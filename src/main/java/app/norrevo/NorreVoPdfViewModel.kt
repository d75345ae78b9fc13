package app.norrevo

import android.app.Application
import android.content.Context
import android.media.MediaScannerConnection
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.u_2
import app.pdf.model.PdfFileSelect
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/**
 * State of the merge screen (NorreVoPdfActivity): the files to merge in their current order, the
 * selection, and the LiveData the screen observes while startMergeFiles runs.
 */
class NorreVoPdfViewModel(application: Application) : AndroidViewModel(application) {
    // Files in the order they will be merged; the screen reorders and deletes in place.
    @JvmField val files = ArrayList<PdfFileSelect>()
    var lastFileId = 0L
    var selectedCount = 0
    var fileCount = 0
    var isBusy = false
    var isDestroyed = false
    var pageCount = 0
    var outputPath = ""
    var mergeJob: Job = Job()

    val fileList = u_2<List<PdfFileSelect>>()
    // The list the screen draws is the one it posts to fileList.
    val pdfListState: u_2<List<PdfFileSelect>> get() = fileList
    val isEmptyList = u_2<Boolean>()
    val toastEvents = u_2<String>()
    val loadingVisibility = u_2<Boolean>()
    val progressValue = u_2<Int>()
    val progressText = u_2<String>()
    val mergeDone = u_2<PdfFileSelect>()
    val taskResult = u_2<Any?>()
    val scrollTarget = u_2<Int>()
    // Posts the progress maximum when a merge starts.
    val mergeError = u_2<Int>()

    fun getNewFiles(): List<PdfFileSelect> = files

    fun getPageCountLiveData(): u_2<Int> = mergeError

    fun getErrorLiveData(): u_2<String> = toastEvents

    fun getFailedLiveData(): u_2<Any?> = taskResult

    fun getDoneLiveData(): u_2<PdfFileSelect> = mergeDone

    /** Progress of a merge: step of pageCount, and the same as a percentage such as "50%". */
    fun updateProgress(step: Int) {
        progressValue.k(step)
        val percent = if (pageCount > 0) step * 100 / pageCount else 0
        progressText.k("$percent%")
    }

    /**
     * Merges files, in their current order, into PdfReader/Merged/<name>.pdf. A blank name gets
     * "Merged_<time in ms>". A cancelled merge leaves no output file.
     */
    suspend fun mergePdfFiles(name: String, context: Context) {
        val fileName = name.trim().ifEmpty { "Merged_" + System.currentTimeMillis() }
        try {
            coroutineScope { startMergeFiles(this@NorreVoPdfViewModel, fileName, context) }
        } catch (e: CancellationException) {
            if (outputPath.isNotEmpty()) {
                File(outputPath).delete()
                MediaScannerConnection.scanFile(context, arrayOf(outputPath), arrayOf("application/pdf"), null)
            }
            getFailedLiveData().k(null)
            throw e
        }
    }

    /** Adds files picked later (deselected, with new ids) after the current ones. */
    fun addFiles(context: Context, newFiles: List<PdfFileSelect>) {
        val firstNew = files.size
        for (item in newFiles) {
            item.selected = false
            lastFileId += 1L
            item.pdfFile.pdfId = lastFileId
            files.add(item)
        }
        fileCount = files.size
        fileList.k(ArrayList(files))
        isEmptyList.k(files.isEmpty())
        if (newFiles.isNotEmpty()) scrollTarget.k(firstNew)
        loadMergeFiles(context)
    }

    /** Ends the list loading state; the thumbnails are read by the adapter from the cache. */
    fun loadMergeFiles(context: Context) {
        fileCount = files.size
        loadingVisibility.k(false)
    }

    fun cancelMerge(source: Any?) {
        mergeJob.cancel()
    }

    fun clearSelection() {
        selectedCount = 0
        for (i in files.indices) {
            if (files[i].selected) {
                val copy = PdfFileSelect.copy(files[i])
                copy.selected = false
                files[i] = copy
            }
        }
        fileList.k(ArrayList(files))
    }

    /** Back to the file list after a merge panel was closed. */
    fun restoreMode(context: Context) {
        if (mergeJob.isActive) mergeJob.cancel()
        fileList.k(ArrayList(files))
    }
}
