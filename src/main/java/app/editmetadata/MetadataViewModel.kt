package app.editmetadata

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import app.pdf.model.PdfFileSelect
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * State of the edit-metadata screen: the file, the six text fields and the two picked dates.
 * saveMetadata writes them into the file's document information.
 */
class MetadataViewModel : ViewModel() {

    lateinit var pdfFileSelection: PdfFileSelect

    var title = ""
    var author = ""
    var creator = ""
    var producer = ""
    var subject = ""
    var keywords = ""

    /** Set by the date pickers (CreationDateListener, ModifiedDateListener); null keeps the file's date. */
    var creationDate: Calendar? = null
    var modifiedDate: Calendar? = null

    /** True once the file holds the new values, false when it could not be written. */
    val result = u_2<Boolean>()

    /**
     * Writes the fields into the PDF itself. An empty field removes that entry. Without a picked
     * modification date the save time is used. The document is saved to a temporary file next to
     * it, which then replaces the original, so a failed save leaves the file as it was.
     */
    fun saveMetadata(context: Context) {
        val file = File(pdfFileSelection.pdfFile.pdfPath)
        val temporary = File(file.parentFile, "." + file.name + ".metadata")
        val saved = try {
            PDFBoxResourceLoader.init(context.applicationContext)
            val password = pdfFileSelection.password ?: ""
            PDDocument.load(file, password).use { document ->
                val information = document.documentInformation
                information.title = title.ifEmpty { null }
                information.author = author.ifEmpty { null }
                information.creator = creator.ifEmpty { null }
                information.producer = producer.ifEmpty { null }
                information.subject = subject.ifEmpty { null }
                information.keywords = keywords.ifEmpty { null }
                creationDate?.let { information.creationDate = it }
                information.modificationDate = modifiedDate ?: Calendar.getInstance()
                document.documentInformation = information
                // An encrypted file stays protected with the password it was opened with.
                if (document.isEncrypted) {
                    document.protect(StandardProtectionPolicy(password, password, document.currentAccessPermission))
                }
                document.save(temporary)
            }
            if (!temporary.renameTo(file)) {
                temporary.copyTo(file, overwrite = true)
            }
            MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("application/pdf"), null)
            true
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown saving metadata: $e")
            false
        } finally {
            temporary.delete()
        }
        result.postValue(saved)
    }

    companion object {
        private const val TAG = "EditMetadataActivity"
    }
}
