package pagepreview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.util.Log
import app.pdf.model.ImageSelectPage
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import pdfiummodule.pdfium.PdfiumCore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

private const val TAG = "PagePreviewActivity"

/** Where the page images of the preview are kept while the screen is open. */
fun pagePreviewFolder(context: Context) = File(context.cacheDir, "PdfReader/PagePreview")

/** Where a signed page comes back from the signature screen (SaveImageCoroutine). */
fun signedPageFolder(context: Context) = File(context.cacheDir, "PdfReader/ImageSignature")

/**
 * Renders every page of the file into the preview folder (Pdfium, at the screen's width) and
 * publishes the pages as they come; imageValidity tells the loading dialog how far it is
 * (done, pages so far, page count). isSigning stays true until all pages are there.
 */
@Suppress("FunctionName")
suspend fun LoadFilesCoroutine(context: Context, viewModel: PagePreviewViewModel, pdfFileSelect: PdfFileSelect) {
    viewModel.pdfSelect = pdfFileSelect
    viewModel.progress.postValue(true)
    val folder = pagePreviewFolder(context)
    folder.deleteRecursively()
    folder.mkdirs()
    signedPageFolder(context).mkdirs()
    val core = PdfiumCore(context)
    try {
        ParcelFileDescriptor.open(File(pdfFileSelect.pdfFile.pdfPath), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            val document = core.newDocument(descriptor, pdfFileSelect.password)
            try {
                val count = core.getPageCount(document)
                val width = context.resources.displayMetrics.widthPixels.coerceIn(360, 1080)
                val pages = ArrayList<ImageSelectPage>()
                viewModel.getValidity().postValue(Triple(false, 0, count))
                for (index in 0 until count) {
                    if (!currentCoroutineContext().isActive) return
                    core.openPage(document, index)
                    val pageWidth = core.getPageWidthPoint(document, index).coerceAtLeast(1)
                    val height = (width.toLong() * core.getPageHeightPoint(document, index) / pageWidth).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    core.renderPageBitmap(document, bitmap, index, 0, 0, width, height)
                    val file = File(folder, "page_$index.jpg")
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    bitmap.recycle()
                    pages.add(ImageSelectPage(index, index + 1, file.path, false))
                    viewModel.getValidity().postValue(Triple(index == count - 1, index + 1, count))
                }
                synchronized(viewModel.pages) {
                    viewModel.pages.clear()
                    viewModel.pages.addAll(pages)
                }
                viewModel.imageSelection.postValue(ArrayList(pages))
            } finally {
                core.closeDocument(document)
            }
        }
    } catch (e: IOException) {
        Log.e(TAG, "Exception thrown loading pages: $e")
        viewModel.getValidity().postValue(Triple(true, 0, 0))
    } finally {
        viewModel.isSigning = false
        viewModel.progress.postValue(false)
    }
}

/**
 * The final save of the signing tool: a copy of the file in PdfReader/Signature, where every page
 * that came back signed from the signature screen (its image in the ImageSignature folder) has
 * that image drawn over the whole page. The copy keeps the file's password. message follows the
 * signing state, done the progress (percent) and, at the end, the saved file, which becomes
 * pdfSelect.
 */
fun saveSignedPdf(context: Context, viewModel: PagePreviewViewModel): File? {
    val source = viewModel.pdfSelect ?: return null
    val signedFolder = signedPageFolder(context).canonicalPath
    val signedPages = synchronized(viewModel.pages) {
        viewModel.pages.withIndex().filter { (_, page) ->
            File(page.bitmapPath).parentFile?.canonicalPath == signedFolder
        }.map { (index, page) -> index to page.bitmapPath }
    }
    viewModel.isSigning = true
    viewModel.message.postValue(true)
    viewModel.done.postValue(Triple(false, 0, "0%"))
    val folder = File(Environment.getExternalStorageDirectory(), "PdfReader/Signature")
    folder.mkdirs()
    val name = File(source.pdfFile.pdfPath).nameWithoutExtension
    val output = File(folder, "${name}_Signed.pdf")
    return try {
        PDFBoxResourceLoader.init(context.applicationContext)
        val password = source.password ?: ""
        PDDocument.load(File(source.pdfFile.pdfPath), password).use { document ->
            signedPages.forEachIndexed { done, (index, imagePath) ->
                val page = document.getPage(index)
                val image = FileInputStream(imagePath).use { JPEGFactory.createFromStream(document, it) }
                val box = page.cropBox
                PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true).use { stream ->
                    stream.drawImage(image, box.lowerLeftX, box.lowerLeftY, box.width, box.height)
                }
                val percent = (done + 1) * 100 / signedPages.size
                viewModel.done.postValue(Triple(false, percent, "$percent%"))
            }
            if (document.isEncrypted) {
                document.protect(StandardProtectionPolicy(password, password, document.currentAccessPermission))
            }
            document.save(output)
        }
        MediaScannerConnection.scanFile(context, arrayOf(output.path), arrayOf("application/pdf"), null)
        viewModel.pdfSelect = PdfFileSelect(PdfFile(-1, output.name, output.length(), output.lastModified(), output.path), false, source.password)
        viewModel.done.postValue(Triple(true, 100, "100%"))
        output
    } catch (e: IOException) {
        Log.e(TAG, "Exception thrown saving the signed file: $e")
        viewModel.message.postValue(false)
        null
    } finally {
        viewModel.isSigning = false
    }
}
