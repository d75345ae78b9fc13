package app.editmetadata

import android.app.Application
import app.pdf.model.PdfFile
import app.pdf.model.PdfFileSelect
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditMetadataToolTest {

    @Test
    fun editedMetadataReadsBackFromTheSavedFile() {
        val context = RuntimeEnvironment.getApplication()
        PDFBoxResourceLoader.init(context)
        val pdf = File(context.filesDir, "report.pdf")
        PDDocument().use { doc ->
            doc.addPage(PDPage())
            doc.documentInformation.title = "Old title"
            doc.documentInformation.keywords = "old"
            doc.save(pdf)
        }

        // The fields as EditMetadataActivity copies them into the view model on Save.
        val viewModel = MetadataViewModel()
        viewModel.pdfFileSelection = PdfFileSelect(PdfFile(1, pdf.name, pdf.length(), pdf.lastModified(), pdf.path), false, null)
        viewModel.title = "Quarterly report"
        viewModel.author = "Ada"
        viewModel.subject = "Numbers"
        viewModel.keywords = ""
        viewModel.creator = "Writer"
        viewModel.producer = "PDF Reader"
        viewModel.creationDate = Calendar.getInstance().apply { set(2020, Calendar.MARCH, 4, 10, 30) }
        viewModel.saveMetadata(context)
        ShadowLooper.idleMainLooper()

        assertEquals(true, viewModel.result.value)
        PDDocument.load(pdf).use { doc ->
            val info = doc.documentInformation
            assertEquals("Quarterly report", info.title)
            assertEquals("Ada", info.author)
            assertEquals("Numbers", info.subject)
            assertNull(info.keywords)
            assertEquals("Writer", info.creator)
            assertEquals("PDF Reader", info.producer)
            assertEquals(2020, info.creationDate.get(Calendar.YEAR))
            assertTrue(info.modificationDate != null)
        }
    }
}
