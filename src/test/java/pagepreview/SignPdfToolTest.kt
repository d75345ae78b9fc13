/*
 * Drives the whole signing path under Robolectric with native graphics. A saved signature image
 * and a two-page text PDF are set up, and the PDF is picked from the tools hub to open the page
 * preview. The signature screen is then started for a result, its only saved signature is chosen,
 * and the result is handed back to the preview by hand. Saving writes a signed copy, which PDFBox
 * reopens to check that the image landed on the first page only. ListsTestSupport setUp and
 * tearDown bracket the test, and waitUntil polls between steps that finish in the background.
 */
package pagepreview

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.pdftool.actions.ToolTestPdfs
import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity
import com.valledex.pdfreader.ui.component.pdftool.signature.signaturepdf.SignatureViewerActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Sign a PDF from the tools hub: the page preview, the signature screen's result, the signed copy. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AllFilesAccessEnvironment::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignPdfToolTest {
    @Before
    fun setUp() {
        ListsTestSupport.setUp()
    }

    @After
    fun tearDown() {
        ListsTestSupport.tearDown()
    }

    /**
     * Counts only the image XObjects among the page's resources, so forms or other XObjects are
     * not counted and a page with no picture gives 0.
     */
    private fun images(document: PDDocument, index: Int): Int {
        val resources = document.getPage(index).resources
        return resources.xObjectNames.count { resources.getXObject(it) is PDImageXObject }
    }

    @Test
    fun theSavedPageCarriesThePlacedSignature() {
        // A signature the user drew before.
        val saved = File(RuntimeEnvironment.getApplication().cacheDir, "PdfReader/PdfSignature/signature_1.png").apply { parentFile!!.mkdirs() }
        // An 80×40 solid blue PNG saved at quality 100 becomes the signature screen's single list
        // entry.
        saved.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pdf = ToolTestPdfs.textPdf(File(Environment.getExternalStorageDirectory(), "contract.pdf"), "Page 1", "Page 2")
        val intent = ToolTestPdfs.pick(ToolTestPdfs.hub(), R.id.tvPdfSignature, pdf, null)
        val preview = Robolectric.buildActivity(PagePreviewActivity::class.java, intent).setup().get()
        // Both pages must be loaded and no signing may be under way before the sign button is
        // pressed.
        ListsTestSupport.waitUntil { preview.viewModel.pages.size == 2 && !preview.viewModel.isSigning }

        // The sign button opens the signature screen for the page shown, for its result.
        preview.findViewById<View>(R.id.fabPageSignature).performClick()
        ToolTestPdfs.idle()
        // Robolectric only records the started activity, so the test builds the signature screen
        // itself from the recorded intent and later feeds its result code and intent back with
        // receiveResult.
        val request = shadowOf(preview).nextStartedActivityForResult
        val signing = Robolectric.buildActivity(SignatureViewerActivity::class.java, request.intent).setup().get()
        val signatures = signing.findViewById<RecyclerView>(R.id.rcvSignatureViewer)
        ListsTestSupport.waitUntil { signatures.adapter!!.itemCount == 1 }
        ToolTestPdfs.row(signatures, 0).findViewById<View>(R.id.imgItemSignature).performClick()
        shadowOf(signing).clickMenuItem(R.id.action_select)
        ListsTestSupport.waitUntil { signing.isFinishing }
        shadowOf(preview).receiveResult(request.intent, shadowOf(signing).resultCode, shadowOf(signing).resultIntent)

        // Save: the signed copy.
        shadowOf(preview).clickMenuItem(R.id.item_save)
        // Confirms the save dialog. The copy takes the input's base name plus _Signed, so
        // contract.pdf becomes PdfReader/Signature/contract_Signed.pdf.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOkay).performClick()
        val output = File(Environment.getExternalStorageDirectory(), "PdfReader/Signature/contract_Signed.pdf")
        // The save counts as done once the preview's selected file has switched to the signed
        // copy's path.
        ListsTestSupport.waitUntil { preview.viewModel.pdfSelect.pdfFile.pdfPath == output.path }
        PDDocument.load(output).use { doc ->
            assertEquals(1, images(doc, 0))
            assertEquals(0, images(doc, 1))
        }
    }
}
