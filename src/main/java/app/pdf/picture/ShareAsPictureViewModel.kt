package app.pdf.picture

import android.content.Context
import android.os.ParcelFileDescriptor
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.pdf.model.ImagePage
import app.pdf.model.PdfFileSelect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import java.io.File

/**
 * State of the share-as-picture screen. The page thumbnails, the selection count and the render
 * work are PdfPictureViewModel's; this class adds the names the screen and its coroutine bodies
 * use for them (imagePages = pictures, selectionCount = progress) and runs those bodies.
 */
class ShareAsPictureViewModel : PdfPictureViewModel() {

    /** Range of list positions a drag has touched, -1 when none is pending (ImageReorderCallback). */
    @JvmField var rangeStart = -1
    @JvmField var rangeEnd = -1

    /** True while the first render of the thumbnails runs. */
    val mutableLoading: u_2<Boolean> by lazy { u_2() }

    var fileSelect: PdfFileSelect
        get() = pdfFileSelect
        set(value) { pdfFileSelect = value }

    /** The folder that gets load/ (thumbnails) and share/ (full pages); it must end with a separator. */
    var cacheFolder: String
        get() = strAllPdfPictureDir
        set(value) { strAllPdfPictureDir = value }

    var selectedCount: Int
        get() = progress
        set(value) { progress = value }

    var isDeleting: Boolean
        get() = busy
        set(value) { busy = value }

    val mutablePictures: u_2<MutableList<ImagePage>> get() = picturesLiveData
    val mutableSelectedCount: u_2<Int> get() = pageCountLiveData

    fun getImagePagesLiveData(): u_2<MutableList<ImagePage>> = picturesLiveData
    fun getSelectionCountLiveData(): u_2<Int> = pageCountLiveData

    /** Renders the thumbnails of the file at uri (a file:// or content:// URI) into cacheFolder/load/. */
    fun createPictures(context: Context, uri: String, password: String?) {
        try {
            LoadPdfPictureThumb(this, context, uri, password, null).h(Unit)
        } finally {
            mutableLoading.postValue(false)
        }
    }

    /** Renders the selected pages at full width into cacheFolder/share/ and opens the share chooser. */
    fun shareSelectedPictures(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // SaveAndShareImage stops once availabilityChecker is inactive; it still held the finished thumbnail job.
            availabilityChecker = coroutineContext.job
            tempList.clear()
            val password = pdfFileSelect.password
            var opened: PdfDocument? = null
            try {
                // The thumbnail job closed its document; a protected file is opened again for the
                // full-size pages (an unprotected one is read by PdfRenderer).
                if (password != null) {
                    pdfiumCore = PdfiumCore(context)
                    val descriptor = ParcelFileDescriptor.open(File(pdfFileSelect.pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
                    opened = pdfiumCore.newDocument(descriptor, password)
                    newDocument = opened
                }
                SaveAndShareImage(this@ShareAsPictureViewModel, context).run()
            } catch (e: Exception) {
                // Also reached when no page could be written (nothing to share).
                e.printStackTrace()
                messageLiveData.postValue(e.message)
                doneLiveData.postValue(false)
            } finally {
                opened?.let { pdfiumCore.closeDocument(it) }
            }
        }
    }

    fun deleteSelectedPictures() {
        DeleteFilesContinuation(this, null).invoke(null, null)
    }

    fun clearSelectedPages() {
        ClearSelectedPdfContinuation(this, null).invoke(null, null)
    }

    fun deselectAllPictures() {
        DeselectAll(this, null).h(Unit)
    }

    fun selectAllPictures() {
        SelectAllImage(this, null).h(Unit)
    }
}
