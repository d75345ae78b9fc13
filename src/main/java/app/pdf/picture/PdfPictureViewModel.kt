/*
 * Renders a PDF's pages into 360-pixel-wide JPEG thumbnails in a cache folder and publishes the
 * growing list through observable holders. There are two render paths: one uses pdfiumCore with
 * newDocument, which must be set beforehand, and the other opens the file itself with Android's
 * PdfRenderer. Both stop early on low memory or once availabilityChecker is no longer active. Both
 * report failures through the message and done holders. clearCachedPictures empties the cache
 * folders, sharePictures hands URIs to a share chooser, and the companion exposes static wrappers
 * that take the view model as an argument.
 */
package app.pdf.picture

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import app.pdf.model.ImagePage
import app.pdf.model.PdfFileSelect
import com.zenlavo.pdfviewer.freepdfreader.R
import kotlinx.coroutines.Job
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import pdfiummodule.pdfium.PdfDocument
import pdfiummodule.pdfium.PdfiumCore

open class PdfPictureViewModel : ViewModel() {
    /**
     * These lateinit fields must be set before any method runs. strAllPdfPictureDir is joined
     * directly with "share/" and "load/", so it needs its trailing separator.
     */
    lateinit var pdfFileSelect: PdfFileSelect
    lateinit var strAllPdfPictureDir: String
    var lastPage: Int = -1
    var pendingPage: Int = -1
    @JvmField var busy = false
    @JvmField var progress = 0
    val tempList = ArrayList<ImagePage>()
    val sharedUris = ArrayList<Uri>()
    lateinit var newDocument: PdfDocument
    lateinit var pdfiumCore: PdfiumCore

    // Rendering loops stop once this job is no longer active
    @JvmField var availabilityChecker: Job = Job()

    @JvmField var pictures: MutableList<ImagePage> = mutableListOf()
    val picturesLiveData: u_2<MutableList<ImagePage>> by lazy {
        u_2()
    }

    /**
     * Reading the lazy property in this initializer creates it during construction, so both names
     * refer to one holder; the same applies to the other aliases below.
     */
    val pictureListLiveData: u_2<MutableList<ImagePage>> = picturesLiveData

    val pageCountLiveData: u_2<Int> by lazy {
        u_2()
    }

    val pageCountMutableLiveData: u_2<Int> = pageCountLiveData

    val messageLiveData: u_2<String> by lazy {
        u_2()
    }

    val messageMutableLiveData: u_2<String> = messageLiveData

    val doneLiveData: u_2<Boolean> by lazy {
        u_2()
    }

    val doneMutableLiveData: u_2<Boolean> = doneLiveData

    /**
     * Deletes only the direct entries of each folder, and ignores the result of each delete. A
     * missing folder, or a null listing, is skipped.
     */
    fun clearCachedPictures() {
        val shareCache = File(strAllPdfPictureDir + "share/")
        if (shareCache.isDirectory) {
            shareCache.list()?.forEach { fileName ->
                File(shareCache, fileName).delete()
            }
        }
        val loadCache = File(strAllPdfPictureDir + "load/")
        if (loadCache.isDirectory) {
            loadCache.list()?.forEach { fileName ->
                File(loadCache, fileName).delete()
            }
        }
    }

    /**
     * Needs pdfiumCore and newDocument to be initialised; otherwise the lateinit access throws,
     * and the catch below reports it as a message.
     */
    fun renderPagesWithPdfium(context: Context) {
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            val pageCount = pdfiumCore.getPageCount(newDocument)
            for (i in 0 until pageCount) {
                activityManager.getMemoryInfo(memoryInfo)
                // Free memory is checked before every page, so a large document stops partway with
                // a warning and keeps the pages already rendered.
                if (memoryInfo.availMem < 250000008L) {
                    val msg = context.getString(R.string.massage_warning_out_memory)
                    messageLiveData.k(msg)
                    break
                }
                // Cancelling availabilityChecker from outside ends the loop at the next page
                // boundary.
                if (!availabilityChecker.isActive) {
                    break
                }
                // There is no separator between the file name and the page, so page 3 of "doc.pdf"
                // becomes ".../load/doc.pdfpage-3.jpg".
                val path = strAllPdfPictureDir + "load/" + File(pdfFileSelect.pdfFile.pdfPath).name + "page-$i.jpg"
                pdfiumCore.openPage(newDocument, i)
                val width = pdfiumCore.getPageWidthPoint(newDocument, i)
                val height = pdfiumCore.getPageHeightPoint(newDocument, i)
                val targetWidth = 360
                // Integer math keeps the aspect ratio: a 612x792 page gives 792*360/612 = 465. A
                // zero width throws ArithmeticException, which the catch handles.
                val targetHeight = height * targetWidth / width
                // RGB_565 has no alpha and uses half the memory of ARGB_8888.
                val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
                pdfiumCore.renderPageBitmap(newDocument, bitmap, i, 0, 0, targetWidth, targetHeight)
                val outputStream = FileOutputStream(path)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                // Recycling right after compressing frees the pixel memory before the next page is
                // rendered.
                bitmap.recycle()
                outputStream.close()
                pictures.add(ImagePage(i, i, path, false))
                // The list is pushed on pages 0, 21, 42 and so on, so the first thumbnail shows at
                // once and later ones arrive in batches; the same list object is pushed each time.
                if (i % 21 == 0) {
                    picturesLiveData.k(pictures)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            messageLiveData.k(e.message)
            doneLiveData.k(false)
        } catch (e: Exception) {
            e.printStackTrace()
            messageLiveData.k(e.message)
            doneLiveData.k(false)
        }
    }

    /**
     * Opens the file read-only by its path and does not touch the Pdfium fields.
     */
    fun renderPagesWithPdfRenderer(context: Context) {
        var fileDescriptor: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null
        try {
            val pdfPath = pdfFileSelect.pdfFile.pdfPath
            fileDescriptor = ParcelFileDescriptor.open(File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY)
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            renderer = PdfRenderer(fileDescriptor)
            val pageCount = renderer.pageCount
            for (i in 0 until pageCount) {
                activityManager.getMemoryInfo(memoryInfo)
                if (memoryInfo.availMem < 250000008L) {
                    val msg = context.getString(R.string.massage_warning_out_memory)
                    messageLiveData.k(msg)
                    break
                }
                if (!availabilityChecker.isActive) {
                    break
                }
                val path = strAllPdfPictureDir + "load/" + File(pdfFileSelect.pdfFile.pdfPath).name + "page-$i.jpg"
                val page = renderer.openPage(i)
                val width = page.width
                val height = page.height
                val targetWidth = 360
                val targetHeight = height * targetWidth / width
                val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The white fill means areas the page leaves transparent come out white in the
                // JPEG.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                // Mode 1 is RENDER_MODE_FOR_DISPLAY; passing null for both clip and transform
                // scales the page to fill the bitmap.
                page.render(bitmap, null, null, 1)
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close()
                val outputStream = FileOutputStream(path)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)
                bitmap.recycle()
                outputStream.close()
                pictures.add(ImagePage(i, i, path, false))
                if (i % 21 == 0) {
                    picturesLiveData.k(pictures)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            messageLiveData.k(e.message)
            doneLiveData.k(false)
        } catch (e: Exception) {
            e.printStackTrace()
            messageLiveData.k(e.message)
            doneLiveData.k(false)
        } finally {
            try {
                renderer?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                fileDescriptor?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * sharedUris[0] throws on an empty list. The MIME type of the first URI is applied to the
     * whole set.
     */
    fun sharePictures(context: Context, sharedUris: ArrayList<Uri>) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND_MULTIPLE
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        val mimeType = context.contentResolver.getType(sharedUris[0])
        shareIntent.type = mimeType
        for (uri in sharedUris) {
            context.grantUriPermission(
                context.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(sharedUris))
        context.startActivity(Intent.createChooser(shareIntent, context.resources.getString(R.string.share_as_picture)))
        // done is set to false only after the chooser has been started.
        doneLiveData.k(false)
        // The field is cleared only after the chooser is started, whichever list was passed in;
        // the intent keeps its own copy.
        this.sharedUris.clear()
    }

    companion object {
        // The coroutine bodies (LoadPdfPictureThumb) call these as statics taking the view model.
        @JvmStatic fun clearCachedPictures(viewModel: PdfPictureViewModel) = viewModel.clearCachedPictures()

        @JvmStatic fun renderPagesWithPdfium(viewModel: PdfPictureViewModel, context: Context) =
            viewModel.renderPagesWithPdfium(context)

        @JvmStatic fun renderPagesWithPdfRenderer(viewModel: PdfPictureViewModel, context: Context) =
            viewModel.renderPagesWithPdfRenderer(context)
    }
}
