package app.pdf.picture

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareAsPictureToolTest {

    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun sharesThePagesAsJpegsThroughTheFileProvider() {
        PDFBoxResourceLoader.init(context)
        val memory = ActivityManager.MemoryInfo().apply { availMem = 2_000_000_000L }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        // A protected three-page file, so its pages are rendered through Pdfium with the password.
        val pdf = File(context.filesDir, "report.pdf")
        PDDocument().use { doc ->
            repeat(3) { doc.addPage(PDPage()) }
            doc.protect(StandardProtectionPolicy("pw", "pw", AccessPermission()).apply { encryptionKeyLength = 128 })
            doc.save(pdf)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // What ShareAsPictureActivity does with its extra_file_selection, then select all and share.
        val viewModel = ShareAsPictureViewModel()
        viewModel.fileSelect = PdfFileSelect(PdfFile(1L, "report.pdf", pdf.length(), pdf.lastModified(), pdf.path), false, "pw")
        viewModel.cacheFolder = context.cacheDir.toString() + "/Pictures/"
        viewModel.createPictures(activity, Uri.fromFile(pdf).toString(), "pw")
        assertEquals(3, viewModel.pictures.size)
        assertTrue(viewModel.pictures.all { File(it.pathImage).isFile })
        viewModel.selectAllPictures()
        assertEquals(3, viewModel.selectedCount)
        viewModel.shareSelectedPictures(activity)

        var chooser: Intent? = null
        val deadline = System.currentTimeMillis() + 30_000
        while (chooser == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            chooser = shadowOf(activity).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        @Suppress("DEPRECATION")
        val uris = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(3, uris.size)
        for ((index, uri) in uris.withIndex()) {
            assertEquals("com.zenlavo.pdfviewer.freepdfreader.fileprovider", uri.authority)
            assertTrue(uri.toString(), uri.path!!.endsWith("Pictures/share/page-${index + 1}.jpg"))
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(File(context.cacheDir, "Pictures/share/page-${index + 1}.jpg").path, options)
            assertEquals("image/jpeg", options.outMimeType)
            assertEquals(1080, options.outWidth)
        }
    }
}
