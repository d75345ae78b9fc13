/*
 * Turns a list of page images into a PDF, and renders PDF pages into JPEG thumbnails, publishing
 * the results through LiveData fields that the screen observes. startImageToPdf and the two
 * thumbnail renderers share the pages list, isBusy and conversionJob. The renderers append
 * thumbnails to pages in batches, and startImageToPdf later copies that list and draws each image
 * onto its own PDF page. Each loop checks available memory and conversionJob.isActive before every
 * page, so cancelling or replacing the job stops the work at the next page. Progress, errors and
 * the saved file are posted from background threads with postValue.
 */
package app.extracttext

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.pdf.model.ImageSelectPage
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.util.PdfFileUtils
import com.zenlavo.pdfviewer.freepdfreader.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutionException

/**
 * Holds page thumbnails and conversion state across configuration changes; its work runs in
 * viewModelScope, which is cancelled when the ViewModel is cleared.
 */
class ExtractTextViewModel : ViewModel() {

    /**
     * Shared page list. The renderers append to it, clearSelectedPdf replaces it with copies, and
     * its size is the denominator in updateProgress.
     */
    @JvmField var pages: MutableList<ImageSelectPage> = mutableListOf()

    /**
     * Set while a render or conversion loop runs, and reset where a loop finishes or stops early.
     */
    @JvmField var isBusy: Boolean = false

    // pdf state
    var selectedDocument: PdfFileSelect? = null
    /**
     * Read only in onCleared, which checks that it was initialized first because nothing in this
     * class assigns it.
     */
    lateinit var pdfDocument: PDDocument

    // selected page state
    @JvmField var selectionStart = -1
    @JvmField var selectionEnd = -1
    @JvmField var selectionCount = 0

    @JvmField var pendingRetry = false
    /**
     * Checked when the conversion job turns out to be inactive. False makes startImageToPdf start
     * over, and true lets it stop.
     */
    @JvmField var isCancelled = false

    // coroutine job
    @JvmField var conversionJob: Job = Job()

    /**
     * Each stream is created lazily, but the matching State property reads it during construction,
     * so both names refer to the same object from the start.
     */
    val pagesLiveData by lazy { u_2<List<ImageSelectPage>>() }
    val pagesState: MutableLiveData<List<ImageSelectPage>> = pagesLiveData
    val loadingLiveData by lazy { u_2<Boolean>() }
    val loadingState: MutableLiveData<Boolean> = loadingLiveData
    val statusLiveData by lazy { u_2<Any?>() }
    val statusState: MutableLiveData<Any?> = statusLiveData
    val progressLiveData by lazy { u_2<Int>() }
    val progressState: MutableLiveData<Int> = progressLiveData
    val percentLiveData by lazy { u_2<String>() }
    val percentState: MutableLiveData<String> = percentLiveData
    val toastLiveData by lazy { u_2<Int>() }
    val toastState: MutableLiveData<Int> = toastLiveData
    val resultLiveData by lazy { u_2<Any?>() }
    val resultState: MutableLiveData<Any?> = resultLiveData
    val errorLiveData by lazy { u_2<String>() }
    val errorState: MutableLiveData<String> = errorLiveData
    val countLiveData by lazy { u_2<Any?>() }
    val countState: MutableLiveData<Any?> = countLiveData
    val clearLiveData by lazy { u_2<Any?>() }
    val clearState: MutableLiveData<Any?> = clearLiveData
    val savedLiveData by lazy { u_2<PdfFileSelect?>() }
    val savedState: MutableLiveData<PdfFileSelect?> = savedLiveData

    /** The page list as the Java jobs publish it. */
    fun getPages() = pagesLiveData

    /**
     * Releases the PDFBox document only if one was ever assigned, because reading the lateinit
     * property while it is unset would throw.
     */
    override fun onCleared() {
        if (::pdfDocument.isInitialized) {
            pdfDocument.close()
        }
    }

    /**
     * Builds fileName.pdf under PdfReader/ImageToPdf in external storage from the current pages,
     * with one page per image, then posts the saved file to savedLiveData.
     */
    fun startImageToPdf(context: Context, fileName: String) {
        isCancelled = false
        // Works on a snapshot, so later changes to pages do not alter the loop's size or indices.
        val imageSelectPages: MutableList<ImageSelectPage> = ArrayList()
        imageSelectPages.addAll(pages)
        isBusy = true


        try {
            val fileDirectory = Environment.getExternalStorageDirectory()
                .toString() + "/PdfReader/ImageToPdf/"
            val folder = File(fileDirectory)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val filePath = "$fileDirectory$fileName.pdf"

            // PDFBox needs its resources loaded before the document is created and images are
            // encoded.
            PDFBoxResourceLoader.init(context.applicationContext)

            val imagePdfWriter = PDDocument()
            conversionJob = viewModelScope.launch(Dispatchers.IO) {
                // Stores the running coroutine's own job, so the isActive checks inside the loop
                // look at this conversion.
                conversionJob = coroutineContext.job
                clearLiveData.postValue(null)
                val size = imageSelectPages.size

                // Posts the page count before any work so the screen can size its progress
                // display.
                toastLiveData.postValue(size)

                val actManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                for (i in 0 until size) {
                    try {
                        actManager.getMemoryInfo(memInfo)
                        val availableMemory = memInfo.availMem
                        // Stops adding pages once free memory falls below the fixed threshold.
                        // Pages already added are still saved after the loop.
                        if (availableMemory < 250000008L) {
                            errorLiveData.postValue(
                                context.getString(R.string.out_memory_file_too_large)
                            )
                            isBusy = false
                            break
                        }
                        // The job was cancelled: start over unless the conversion was cancelled for good
                        if (!conversionJob.isActive) {
                            // The restart call takes a fresh copy of pages and creates a new
                            // writer, so nothing from this run is reused.
                            isBusy = false
                            imagePdfWriter.close()
                            if (!isCancelled) {
                                startImageToPdf(context, fileName)
                            }
                            return@launch
                        }
                        // Loads the image synchronously, which blocks this IO thread until Glide
                        // returns the bitmap or throws.
                        val original = Glide.with(context)
                            .asBitmap()
                            .load(imageSelectPages[i]?.bitmapPath.toString())
                            .submit()
                            .get()

                        withContext(Dispatchers.IO) {
                            val scaleImage = 1080f
                            // Every page is 1080 points wide and keeps the image's aspect ratio.
                            // For example, a 2000x3000 image gives 1080 / 2000 * 3000 = 1620
                            // points of height.
                            val heightImage = scaleImage / original.width * original.height

                            val page: PDPage =
                                PDPage(PDRectangle(0f, 0f, scaleImage, heightImage))
                            imagePdfWriter.addPage(page)

                            // The image is encoded losslessly and drawn to fill the whole page
                            // from the lower-left origin.
                            val image: PDImageXObject = LosslessFactory.createFromImage(imagePdfWriter, original)
                            val contentStream: PDPageContentStream = PDPageContentStream(imagePdfWriter, page)
                            contentStream.drawImage(image, 0f, 0f, scaleImage, heightImage)
                            contentStream.close()
                            // Reports the zero-based index of the page just written.
                            updateProgress(i)
                        }
                    } catch (e: OutOfMemoryError) {
                        // Running out of memory ends the loop just as the threshold check does,
                        // keeping the pages written so far.
                        errorLiveData.postValue(context.getString(R.string.out_memory_file_too_large))
                        Log.e(TAG, "Exception thrown out memory: $e")
                        break
                    } catch (e: GlideException) {
                        // A bitmap that fails to load is logged and skipped. The PDF then has one
                        // page fewer, and the loop goes on.
                        Log.e(TAG, "Exception thrown load bitmap: $e")
                    } catch (e: ExecutionException) {
                        Log.e(TAG, "Exception thrown load bitmap: $e")
                    } catch (e: CancellationException) {
                        // Closes the writer before rethrowing so the coroutine still ends as
                        // cancelled.
                        imagePdfWriter.close()
                        throw e
                    } catch (e: IOException) {
                        Log.e(TAG, "Exception thrown file error: $e")
                        break
                    }
                }

                // A failed save closes the writer and clears isBusy without posting a result.
                try {
                    imagePdfWriter.save(File(filePath))
                } catch (e: IOException) {
                    Log.e(TAG, "Exception thrown file error: $e")
                    imagePdfWriter.close()
                    isBusy = false
                    return@launch
                }
                imagePdfWriter.close()

                // Registers the new file with the media scanner so other apps and file lists can
                // find it.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(filePath),
                    arrayOf("application/pdf"),
                    null
                )
                // Only the name and path come from this run; the other arguments are passed as -1.
                val pdfFile = PdfFile(-1, "$fileName.pdf", -1, -1, filePath)
                val pdfFileSelect = PdfFileSelect(pdfFile, true, null)

                savedLiveData.postValue(pdfFileSelect)

                isBusy = false
            }
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown file error: $e")
        }
    }

    /**
     * Deselects every page by replacing the list with copies instead of changing the objects in
     * place. It then posts the new list and clears the status.
     */
    fun clearSelectedPdf() {
        viewModelScope.launch(Dispatchers.IO) {
            selectionCount = 0

            val pagesNew = mutableListOf<ImageSelectPage>()
            pages.forEach { page ->
                val temp = ImageSelectPage.copy(page)
                // Only copies of selected pages need their flag changed; unselected copies are
                // added as they are.
                if (page.selected) {
                    temp.selected = false
                }
                pagesNew.add(temp)
            }
            // Assigning a new list means observers still holding the old list see a different
            // instance.
            pages = pagesNew.toMutableList()

            pagesLiveData.postValue(pages)
            statusLiveData.postValue(null)
        }
    }

    /**
     * Renders each page with Android's PdfRenderer into a 360-pixel-wide JPEG in the cache's
     * ThumbPage folder, and appends a matching ImageSelectPage to pages in batches.
     */
    fun renderWithPdfRenderer(
        context: Context,
        parcelFileDescriptor: ParcelFileDescriptor,
        actManager: ActivityManager,
        memInfo: ActivityManager.MemoryInfo,
        images: ArrayList<ImageSelectPage>,
        pdfFileSelect: PdfFileSelect
    ) {
        isBusy = true
        val pdfRenderer =
            PdfRenderer(parcelFileDescriptor)
        val pages = pdfRenderer.pageCount

        // The PDF path with its slashes replaced becomes a name prefix, and the page index is
        // appended to it. This keeps thumbnails of different files from sharing names.
        val filename = PdfFileUtils.replaceSlashes(pdfFileSelect.pdfFile.pdfPath)
        for (i in 0 until pages) {
            actManager.getMemoryInfo(memInfo)
            if (memInfo.availMem < 250000008L) {
                errorLiveData.postValue(context.getString(R.string.out_memory_file_too_large))
                break
            }
            // Stops at the next page once conversionJob is no longer active, closing the renderer
            // first.
            if (!conversionJob.isActive) {
                pdfRenderer.close()
                return
            }

            val filePath = "${context.cacheDir}/ThumbPage/$filename$i.jpg"
            val page = pdfRenderer.openPage(i)
            val width = 360
            // The height follows the page's aspect ratio in whole pixels. For example, a 612x792
            // page gives 360 * 792 / 612 = 465.
            val height: Int = width * page.height / page.width
            val bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bitmap is filled white before rendering, so transparent areas come out white in
            // the JPEG.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            // JPEG quality 50 keeps these thumbnails small. The same path is stored in the page
            // entry added below.
            val out = FileOutputStream(filePath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)

            images.add(
                ImageSelectPage(
                    i,
                    i,
                    filePath,
                    false
                )
            )
            bitmap.recycle()
            out.close()

            // Publish the thumbnails in batches of 20 and after the last page
            if (images.size == 20 || i == pages - 1) {
                // With 45 pages, batches are posted after indices 19, 39 and 44. Each post carries
                // a copy of the whole list so far, and images is then emptied for the next batch.
                this.pages.addAll(images)

                pagesLiveData.postValue(this.pages.toList())
                images.clear()
            }
        }
        // Reached after a full run or a memory break. It closes the renderer, clears isBusy and
        // ends the loading state.
        pdfRenderer.close()
        isBusy = false
        loadingLiveData.postValue(false)
    }

    /**
     * Does the same thumbnail work as renderWithPdfRenderer through Pdfium, using a PdfiumCore and
     * document supplied by the caller, which this method does not close.
     */
    fun renderWithPdfium(
        context: Context,
        actManager: ActivityManager,
        memInfo: ActivityManager.MemoryInfo,
        images: ArrayList<ImageSelectPage>,
        pdfFileSelect: PdfFileSelect,
        pdfiumCore: PdfiumCore,
        pdfDocument: PdfDocument
    ) {
        isBusy = true
        // The page count and page sizes come from Pdfium, with sizes in points.
        val pages: Int = pdfiumCore.getPageCount(pdfDocument)
        val filename =
            PdfFileUtils.replaceSlashes(pdfFileSelect.pdfFile.pdfPath)

        for (i in 0 until pages) {
            actManager.getMemoryInfo(memInfo)
            if (memInfo.availMem < 250000008L) {
                errorLiveData.postValue(context.getString(R.string.out_memory_file_too_large))
                break
            }
            if (!conversionJob.isActive) {
                return
            }

            val filePath = "${context.cacheDir}/ThumbPage/$filename$i.jpg"
            // Each page is opened before its size is read and before it is rendered.
            pdfiumCore.openPage(pdfDocument, i)

            val width = pdfiumCore.getPageWidthPoint(pdfDocument, i)
            val height = pdfiumCore.getPageHeightPoint(pdfDocument, i)
            // Uses integer arithmetic, as in renderWithPdfRenderer. For example, a 595x842 page
            // gives 360 * 842 / 595 = 509 pixels of height.
            val pageH = 360 * height / width

            val bitmap =
                Bitmap.createBitmap(360, pageH, Bitmap.Config.ARGB_8888)
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, i, 0, 0, 360, pageH)

            images.add(
                ImageSelectPage(
                    i,
                    i,
                    filePath,
                    false
                )
            )

            val out = FileOutputStream(filePath)
            // Uses quality 95, so these files are larger than the PdfRenderer thumbnails written
            // at quality 50.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            bitmap.recycle()
            out.close()

            // Uses the same batching rule as renderWithPdfRenderer: every 20 pages, and after the
            // last page.
            if (images.size == 20 || i == pages - 1) {

                this.pages.addAll(images)
                pagesLiveData.postValue(this.pages.toList())
                images.clear()
            }
        }

        isBusy = false
        loadingLiveData.postValue(false)
    }

    /**
     * Posts the raw index and a percent string relative to the size of pages, not of the snapshot
     * that startImageToPdf uses.
     */
    fun updateProgress(page: Int) {
        progressLiveData.postValue(page)
        // Divides as floats and then truncates. For example, index 3 of 8 pages gives 3 / 8 * 100
        // = 37.5, which is posted as 37%.
        var percent = (page.toFloat() / pages.size * 100).toInt()

        // A computed 100 is shown as 99%, so this method never posts 100%.
        if (percent == 100) {
            percent -= 1
        }
        percentLiveData.postValue("$percent%")
    }

    companion object {
        /**
         * Log tag for the errors logged by the conversion above.
         */
        private val TAG = "ExtractTextActivity"
    }

}
