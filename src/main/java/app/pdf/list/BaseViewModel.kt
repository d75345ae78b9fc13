package app.pdf.list

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.room.Room
import app.data.local.PdfLocalDataSource
import com.valledex.pdfreader.data.source.local.PdfDatabase
import data.source.PdfRepository

/** Base of the app's view models: the PdfRepository over the app's database. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = PdfRepository(PdfLocalDataSource(database(application).pdfDao()))

    companion object {
        /** The one database of the process, kept in PdfDatabase.INSTANCE. */
        @JvmStatic
        fun database(context: Context): PdfDatabase =
            PdfDatabase.INSTANCE ?: synchronized(PdfDatabase.lock) {
                PdfDatabase.INSTANCE ?: Room.databaseBuilder(context.applicationContext, PdfDatabase::class.java, "pdf_history.db")
                    .addMigrations(PdfDatabase.MIGRATION_2_3, PdfDatabase.MIGRATION_3_4)
                    .build().also { PdfDatabase.INSTANCE = it }
            }
    }
}
