/*
 * Robolectric tests for the edit-metadata screen. Each test picks a PDF through the tools hub with
 * ToolTestPdfs.pick and builds EditMetadataActivity from the returned intent. One test moves the
 * creation date forward by one day through the date and time pickers and checks the text shown.
 * The other fills title, author and keywords, saves from the menu, and reloads the file with
 * PDFBox to read them back.
 */
package app.editmetadata

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.pdftool.actions.ToolTestPdfs
import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport
import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity
import com.zenlavo.pdfviewer.freepdfreader.R
import org.apache.pdfbox.pdmodel.PDDocument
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar
import java.util.GregorianCalendar

/** Edit metadata from the tools hub: the file chosen in the picker, its fields changed and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AllFilesAccessEnvironment::class])
class EditMetadataToolTest {
    @Before
    fun setUp() {
        ListsTestSupport.setUp()
    }

    @After
    fun tearDown() {
        ListsTestSupport.tearDown()
    }

    @Test
    fun theDatePickerKeepsAnAfternoonCreationTime() {
        // The PDF is written to cacheDir first, then loaded and saved to external storage with a
        // 15:30 creation time, so the picker starts from a known value.
        val source = ToolTestPdfs.textPdf(File(RuntimeEnvironment.getApplication().cacheDir, "draft.pdf"), "page")
        val pdf = File(Environment.getExternalStorageDirectory(), "report.pdf")
        PDDocument.load(source).use { doc ->
            doc.documentInformation.creationDate = GregorianCalendar(2024, Calendar.MARCH, 5, 15, 30)
            doc.save(pdf)
        }
        val intent = ToolTestPdfs.pick(ToolTestPdfs.hub(), R.id.tvEditMetadataTool, pdf, null)
        val activity = Robolectric.buildActivity(EditMetadataActivity::class.java, intent).setup().get()

        // A day later, the time kept as it stands.
        val createdDate = activity.findViewById<EditText>(R.id.edtCreatedDate)
        // Clicking the field opens a DatePickerDialog, which Robolectric records as the latest
        // dialog.
        createdDate.performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        datePicker.updateDate(2024, Calendar.MARCH, 6)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The main looper is idled so that the TimePickerDialog shown after the date is confirmed
        // exists before the next getLatestDialog call.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A second idle lets the field be updated after the time dialog is confirmed.
        shadowOf(Looper.getMainLooper()).idle()

        // The time dialog is confirmed without changes, so the day moves forward by one and 15:30
        // is kept. HH shows it in 24-hour form, not 3:30 PM.
        assertEquals("Mar 06, 2024 15:30", createdDate.text.toString())
    }

    @Test
    fun editedMetadataReadsBackFromTheSavedFile() {
        val pdf = ToolTestPdfs.textPdf(File(Environment.getExternalStorageDirectory(), "report.pdf"), "page")
        val intent = ToolTestPdfs.pick(ToolTestPdfs.hub(), R.id.tvEditMetadataTool, pdf, null)
        val activity = Robolectric.buildActivity(EditMetadataActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.edtTitle).setText("Quarterly report")
        activity.findViewById<EditText>(R.id.edtAuthor).setText("Ada")
        activity.findViewById<EditText>(R.id.edtKeywords).setText("numbers")
        // Save is triggered as a menu item click. The progress bar going GONE is taken as the sign
        // that the write has finished.
        shadowOf(activity).clickMenuItem(R.id.itemSave)
        ListsTestSupport.waitUntil { activity.findViewById<View>(R.id.progressBarEditMetaData).visibility == View.GONE }

        // Reopening the file from disk checks what was saved, not what the screen still shows.
        PDDocument.load(pdf).use { doc ->
            val info = doc.documentInformation
            assertEquals("Quarterly report", info.title)
            assertEquals("Ada", info.author)
            assertEquals("numbers", info.keywords)
        }
    }
}
