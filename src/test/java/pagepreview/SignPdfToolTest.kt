package pagepreview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import app.pdf.model.ImageSelectPage
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import app.signature.SaveImageCoroutine
import app.signature.SignatureViewModel
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.cos.COSName
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignPdfToolTest {

    private fun images(document: PDDocument, index: Int): List<COSName> {
        val resources = document.getPage(index).resources
        return resources.xObjectNames.filter { resources.getXObject(it) is PDImageXObject }
    }

    @Test
    fun signedCopyHoldsTheSignatureOnTheChosenPage() {
        ShadowEnvironment.addExternalDir("sdcard")
        val context = RuntimeEnvironment.getApplication()
        PDFBoxResourceLoader.init(context)
        val pdf = File(context.filesDir, "contract.pdf")
        PDDocument().use { doc ->
            repeat(3) { index ->
                val page = PDPage()
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 12f); it.newLineAtOffset(72f, 700f)
                    it.showText("Page ${index + 1}"); it.endText()
                }
            }
            doc.save(pdf)
        }

        // The preview screen loads the pages of the chosen file.
        val preview = PagePreviewViewModel(context)
        val file = PdfFileSelect(PdfFile(1, pdf.name, pdf.length(), pdf.lastModified(), pdf.path), false, null)
        runBlocking { LoadFilesCoroutine(context, preview, file) }
        assertEquals(3, preview.pages.size)

        // The signature screen flattens page 2 with the placed signature (ClickActionHandler kind 2)...
        val signature = SignatureViewModel(context)
        signature.signatureIndex = 1
        val flattened = Bitmap.createBitmap(612, 792, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        SaveImageCoroutine(signature, context, flattened, null).h(Unit)
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        val result = signature.savedLiveData.value as Pair<String, Int>
        assertTrue(result.first, result.first.endsWith(".jpg"))
        // ...and the preview takes it back for that page (result 888, ActivityCallback).
        preview.pages[result.second] = ImageSelectPage(result.second, result.second + 1, result.first, false)

        // Save: the signed copy.
        val output = saveSignedPdf(context, preview)!!
        assertEquals(File(Environment.getExternalStorageDirectory(), "PdfReader/Signature/contract_Signed.pdf").path, output.path)
        assertEquals(output.path, preview.pdfSelect.pdfFile.pdfPath)
        PDDocument.load(output).use { doc ->
            assertEquals(3, doc.numberOfPages)
            assertEquals(0, images(doc, 0).size)
            assertEquals(1, images(doc, 1).size)
            assertEquals(0, images(doc, 2).size)
        }
    }
}
