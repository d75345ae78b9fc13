package com.valledex.pdfreader.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import app.data.local.PdfDao;
import app.pdf.model.BookMark;
import app.pdf.model.PdfFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PdfDatabaseTest {
    @Test
    public void storesAFileAndABookmark() {
        PdfDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), PdfDatabase.class, "pdf_history.db")
                .addMigrations(PdfDatabase.MIGRATION_2_3, PdfDatabase.MIGRATION_3_4)
                .allowMainThreadQueries()
                .build();
        try {
            assertTrue(db instanceof PdfDatabase_Impl);
            PdfDao dao = db.pdfDao();
            dao.insertPdf(new PdfFile(0L, "report.pdf", 2048L, 1700000000000L, "/sdcard/Download/report.pdf"));
            dao.insertBookmark(new BookMark(7, "/sdcard/Download/report.pdf", "Summary"));

            List<PdfFile> files = dao.getPdfByPath("/sdcard/Download/report.pdf");
            assertEquals(1, files.size());
            PdfFile file = files.get(0);
            assertTrue(file.pdfId > 0);
            assertEquals("report.pdf", file.pdfName);
            assertEquals(2048L, file.pdfLength);
            assertEquals(1700000000000L, file.pdfLastModified);

            List<BookMark> bookmarks = dao.getBookmarksByPath("/sdcard/Download/report.pdf");
            assertEquals(1, bookmarks.size());
            assertEquals("Summary", bookmarks.get(0).name);
            assertEquals(7, bookmarks.get(0).page);
        } finally {
            db.close();
        }
    }
}
