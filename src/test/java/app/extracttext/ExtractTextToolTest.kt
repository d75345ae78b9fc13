package app.extracttext

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import app.pdftool.actions.ToolTestPdfs
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtractTextToolTest {

    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun extractTextWritesTheSelectedPagesWords() {
        ShadowEnvironment.addExternalDir("sdcard")
        PDFBoxResourceLoader.init(context)
        val pdf = ToolTestPdfs.textPdf(File(context.cacheDir, "words.pdf"), "alpha bravo", "charlie delta")

        // The screen's page tiles (an unprotected file is drawn by PdfRenderer), then page 2 tapped and the FAB.
        val memory = ActivityManager.MemoryInfo().apply { availMem = 2_000_000_000L }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        File(context.cacheDir, "ThumbPage").mkdirs()
        val viewModel = ExtractTextViewModel()
        val selected = ToolTestPdfs.select(pdf, null)
        viewModel.selectedDocument = selected
        runBlocking {
            previewImageContinuation(context, selected, viewModel)
            assertEquals(2, viewModel.pages.count { File(it.bitmapPath).isFile })
            setItemSelectCoroutine(viewModel, 1)
            startExtractCoroutine(context, viewModel, "Extract_test")
        }

        val output = File(Environment.getExternalStorageDirectory(), "PdfReader/Texts/Extract_test.txt")
        assertEquals(output.path, viewModel.countLiveData.value)
        val text = output.readText()
        assertTrue(text, text.contains("charlie delta"))
        assertFalse(text, text.contains("alpha"))
    }

    @Test
    fun imagesToPdfWritesOnePagePerImage() {
        ShadowEnvironment.addExternalDir("sdcard")
        val memory = ActivityManager.MemoryInfo().apply { availMem = 2_000_000_000L }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        val paths = (1..3).map { index ->
            val file = File(context.cacheDir, "image$index.png")
            FileOutputStream(file).use { Bitmap.createBitmap(40 * index, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        }

        // The page list PickImageActivity hands over (extra_path), then the name dialog's OK.
        val viewModel = ExtractTextViewModel()
        runBlocking { previewImageCoroutine(viewModel, ArrayList(paths)) }
        viewModel.startImageToPdf(context, "Image_PDF_test")
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.savedLiveData.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val saved = viewModel.savedLiveData.value!!
        assertEquals(File(Environment.getExternalStorageDirectory(), "PdfReader/ImageToPdf/Image_PDF_test.pdf").path, saved.pdfFile.pdfPath)
        PDDocument.load(File(saved.pdfFile.pdfPath)).use { assertEquals(3, it.numberOfPages) }
    }
}
