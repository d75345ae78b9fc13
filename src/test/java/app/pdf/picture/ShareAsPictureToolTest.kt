/*
 * An end-to-end Robolectric test of sharing pages as pictures. It reports ample memory, creates a
 * three-page report.pdf, opens the row's sheet on the Documents screen and follows its Share as
 * picture entry to ShareAsPictureActivity. Two of the three tiles are tapped and the share FAB is
 * pressed. The chooser must wrap an ACTION_SEND_MULTIPLE intent whose streams are FileProvider
 * URIs for the tapped pages' JPEGs in cacheDir/Pictures/share.
 */
package app.pdf.picture

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import com.valledex.pdfreader.ui.component.document.DocumentActivity
import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport.names
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport.waitUntil
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The list sheet's "Share as picture": one tile per page of an unprotected file, the tapped pages shared as JPEGs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AllFilesAccessEnvironment::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareAsPictureToolTest {

    @Before
    fun setUp() {
        ListsTestSupport.setUp()
    }

    @After
    fun tearDown() {
        ListsTestSupport.tearDown()
    }

    @Test
    fun sharesTheTappedPagesAsJpegsThroughTheFileProvider() {
        val context = RuntimeEnvironment.getApplication()
        // 2,000,000,000 bytes of available memory are reported through the ActivityManager shadow
        // before either screen starts.
        val memory = ActivityManager.MemoryInfo().apply { availMem = 2_000_000_000L }
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        // Three pages, matching the three tiles awaited on the share screen.
        ListsTestSupport.pdf("report.pdf", 3, 1000L)

        // Documents: the row's more button, then the sheet's "Share as picture".
        val list = Robolectric.buildActivity(DocumentActivity::class.java, Intent()).setup().get()
        val rows = list.getBinding().rvAllPdfFile
        waitUntil { names(rows).size == 1 }
        rows.getChildAt(0).findViewById<View>(R.id.imgMore).performClick()
        // The sheet is found by its fragment tag; its view exists only once the fragment is
        // created, so the test waits before calling requireView.
        waitUntil { list.supportFragmentManager.findFragmentByTag("BottomSheetLongClickFragment")?.view != null }
        list.supportFragmentManager.findFragmentByTag("BottomSheetLongClickFragment")!!.requireView()
            .findViewById<View>(R.id.tvShareAsPicture).performClick()
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val started = shadowOf(list).nextStartedActivity
        // The started activity is checked by class name, because Robolectric only records the
        // intent.
        assertEquals(ShareAsPictureActivity::class.java.name, started.component!!.className)

        // The screen shows a tile per page; pages 1 and 3 are tapped and shared.
        val screen = Robolectric.buildActivity(ShareAsPictureActivity::class.java, started).setup().get()
        val grid = screen.binding.rclShareAsPicture
        // childCount of 3 means all three tiles, one per page, are laid out.
        waitUntil { grid.childCount == 3 }
        // Children 0 and 2 are pages 1 and 3; the middle page stays unselected.
        grid.getChildAt(0).performClick()
        grid.getChildAt(2).performClick()
        screen.binding.floatingShare.performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val chooser = shadowOf(screen).nextStartedActivity
        // The send intent is wrapped in a chooser and is read back from its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        @Suppress("DEPRECATION")
        val uris = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Only the tapped pages appear, in page order, each named page-<n>.jpg.
        assertEquals(listOf("page-1.jpg", "page-3.jpg"), uris.map { it.lastPathSegment })
        for (uri in uris) {
            assertEquals("com.zenlavo.pdfviewer.freepdfreader.fileprovider", uri.authority)
            // inJustDecodeBounds reads the type and size from each file without decoding the
            // pixels.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(File(context.cacheDir, "Pictures/share/" + uri.lastPathSegment).path, options)
            assertEquals("image/jpeg", options.outMimeType)
            // A letter page (612 x 792 points) at 1080 pixels wide.
            assertEquals(1080, options.outWidth)
            // Height keeps the page's aspect ratio: 792 × 1080 / 612 = 1397.6, stored as 1397.
            assertEquals(1397, options.outHeight)
        }
    }
}
