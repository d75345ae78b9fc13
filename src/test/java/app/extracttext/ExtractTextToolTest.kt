/*
 * Robolectric tests for ExtractTextActivity in two modes reached from the tools hub. In the first,
 * a two-page PDF is picked, the second page's tile is tapped, the name dialog is confirmed, and
 * the text file under PdfReader/Texts must hold only that page's words. In the second, two PNGs
 * are written under DCIM and both are selected in PickImageActivity. The intent that screen starts
 * opens the same activity, whose save must write a two-page PDF under PdfReader/ImageToPdf. Both
 * tests use save for the naming step.
 */
package app.extracttext

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.pdftool.actions.ToolTestPdfs
import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity
import com.valledex.pdfreader.ui.component.pickimage.PickImageActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The page grid screen (ExtractTextActivity) from the tools hub: extract text, and images to PDF. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AllFilesAccessEnvironment::class])
class ExtractTextToolTest {
    /**
     * A getter, so it is read again on each access and follows the storage directory of the
     * current test.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        ListsTestSupport.setUp()
    }

    @After
    fun tearDown() {
        ListsTestSupport.tearDown()
    }

    /** The FAB's name dialog, OK with the given name. */
    private fun save(activity: ExtractTextActivity, name: String) {
        // The FAB opens the name dialog, which is then fetched as Robolectric's latest dialog, so
        // no other dialog may open in between.
        activity.findViewById<android.view.View>(R.id.fabExtract).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edtSetName).setText(name)
        dialog.findViewById<android.view.View>(R.id.tvOk).performClick()
    }

    @Test
    fun extractTextWritesTheSelectedPagesWords() {
        val pdf = ToolTestPdfs.textPdf(File(root, "words.pdf"), "alpha bravo", "charlie delta")
        val intent = ToolTestPdfs.pick(ToolTestPdfs.hub(), R.id.tvExtractTextTool, pdf, null)
        val activity = Robolectric.buildActivity(ExtractTextActivity::class.java, intent).setup().get()
        val pages = activity.findViewById<RecyclerView>(R.id.rcvSelectPages)
        // A tile per page (an unprotected file is drawn by PdfRenderer).
        ListsTestSupport.waitUntil { pages.adapter!!.itemCount == 2 }
        // Each tile's bitmapPath must point at a real file, proving both thumbnails were rendered
        // and not just listed.
        assertEquals(2, activity.viewModel.pages.count { File(it.bitmapPath).isFile })

        // Tapping position 1 selects only the second page; the wait on pendingCallback lets
        // selection mode start before saving.
        ToolTestPdfs.tap(pages, 1)
        ListsTestSupport.waitUntil { activity.pendingCallback != null }
        save(activity, "words_text")
        val output = File(root, "PdfReader/Texts/words_text.txt")
        // The wait ends when countLiveData carries the output path, which the test takes as the
        // end of the write.
        ListsTestSupport.waitUntil { activity.viewModel.countLiveData.value == output.path }
        val text = output.readText()
        // Passing text as the message prints the extracted content if a check fails. Page 2's
        // words must be present and page 1's absent.
        assertTrue(text, text.contains("charlie delta"))
        assertFalse(text, text.contains("alpha"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imagesToPdfWritesOnePagePerImage() {
        // Widths of 40 and 80 at height 60 give two different images. NATIVE graphics mode makes
        // compress produce real PNG data.
        for (index in 1..2) {
            val image = File(root, "DCIM/photo$index.png").apply { parentFile!!.mkdirs() }
            image.outputStream().use { Bitmap.createBitmap(40 * index, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val hub = ToolTestPdfs.hub().get()
        hub.findViewById<android.view.View>(R.id.tvImageToPdfTool).performClick()
        ToolTestPdfs.idle()
        // Robolectric records the started intent but does not launch it, so the picker is built
        // from that intent by hand.
        val picker = Robolectric.buildActivity(PickImageActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val images = picker.findViewById<RecyclerView>(R.id.rcvPickImage)
        ListsTestSupport.waitUntil { images.adapter!!.itemCount == 2 }
        ToolTestPdfs.tap(images, 0)
        // The first tap starts the action mode, and the second adds to the selection, bringing
        // selectedCount to 2.
        ListsTestSupport.waitUntil { picker.actionMode != null }
        ToolTestPdfs.tap(images, 1)
        ListsTestSupport.waitUntil { picker.viewModel.selectedCount == 2 }
        // action_select on the action mode's menu confirms the two images; the intent it starts is
        // replayed into ExtractTextActivity below.
        picker.actionMode!!.menu.performIdentifierAction(R.id.action_select, 0)
        ToolTestPdfs.idle()
        val intent: Intent = shadowOf(picker).nextStartedActivity

        val activity = Robolectric.buildActivity(ExtractTextActivity::class.java, intent).setup().get()
        ListsTestSupport.waitUntil { activity.findViewById<RecyclerView>(R.id.rcvSelectPages).adapter!!.itemCount == 2 }
        save(activity, "Photos")
        // A non-null savedLiveData marks the end of the write; two images give two pages.
        ListsTestSupport.waitUntil { activity.viewModel.savedLiveData.value != null }
        assertEquals(2, ToolTestPdfs.pageCount(File(root, "PdfReader/ImageToPdf/Photos.pdf")))
    }
}
