/*
 * Room data access methods over pdfTable, bookMarkTable, lastPageTable and accountTable. The four
 * inserts replace any row whose key clashes, so each acts as an upsert. A file path ties rows
 * together across three tables, and each of the three path updates moves only its own table's rows
 * from oldPath. Keeping a file's rows together therefore takes all three calls. Multi-row queries
 * return ArrayList.
 */
package app.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.pdf.model.AccountBrowser;
import app.pdf.model.BookMark;
import app.pdf.model.LastPage;
import app.pdf.model.PdfFile;

import java.util.ArrayList;

/**
 * The DAO of PdfDatabase, written from its implementation PdfLibraryDaoImpl (method names and SQL).
 * No annotation processor runs here; the annotations record what the implementation does.
 */
@Dao
public interface PdfDao {
    /**
     * With REPLACE, SQLite deletes the clashing row and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPdf(PdfFile pdfFile);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookmark(BookMark bookMark);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLastPage(LastPage lastPage);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAccount(AccountBrowser accountBrowser);

    /**
     * Each given entity is matched by its primary key.
     */
    @Delete
    void deletePdfs(PdfFile... pdfFiles);

    @Query("DELETE FROM pdfTable WHERE path = :path")
    void deletePdfByPath(String path);

    @Query("DELETE FROM lastPageTable WHERE path= :path")
    void deleteLastPageByPath(String path);

    /**
     * A file's bookmarks, lowest page first.
     */
    @Query("SELECT * FROM bookMarkTable WHERE path= :path ORDER BY page asc")
    ArrayList<BookMark> getBookmarksByPath(String path);

    @Query("SELECT * FROM lastPageTable WHERE path= :path")
    LastPage getLastPage(String path);

    @Query("DELETE FROM lastPageTable")
    void deleteAllLastPages();

    /**
     * The parameter order differs from the SQL, but Room binds parameters by name. Room returns
     * null when no row matches.
     */
    @Query("SELECT * FROM bookMarkTable WHERE path= :path AND page= :page")
    BookMark getBookmark(int page, String path);

    @Query("DELETE FROM bookMarkTable WHERE path= :path")
    void deleteBookmarksByPath(String path);

    /**
     * Only rows that have an orderRecent value are returned, highest first.
     */
    @Query("SELECT * FROM pdfTable Where orderRecent IS NOT NULL ORDER BY orderRecent DESC")
    ArrayList<PdfFile> getRecentPdfs();

    /**
     * MAX ignores NULLs and is NULL when no row has an orderRecent.
     */
    @Query("SELECT MAX(orderRecent) FROM pdfTable")
    long getMaxOrderRecent();

    @Update
    void updatePdf(PdfFile pdfFile);

    @Delete
    void deleteAccounts(AccountBrowser... accountBrowsers);

    @Query("UPDATE bookMarkTable SET name= :name WHERE id= :id")
    void updateBookmarkName(long id, String name);

    /**
     * SQLite table names are case-insensitive, so pdfTAble is pdfTable.
     */
    @Query("UPDATE pdfTAble SET name = :name, lastModified = :lastModified WHERE idBrowser = :browserId")
    void updatePdfNameAndDate(long lastModified, String name, String browserId);

    @Query("UPDATE bookMarkTable SET path= :path WHERE path= :oldPath")
    void updateBookmarkPath(String path, String oldPath);

    /**
     * Rows are found by their old path, and the id is rewritten as well as the name, path and
     * date.
     */
    @Query("UPDATE pdfTAble SET name = :pdfName, path = :newPath, id = :pdfId, lastModified =:pdfLastModified WHERE path = :oldPath")
    void updatePdfDetailsByPath(long pdfId, long pdfLastModified, String oldPath, String pdfName, String newPath);

    @Query("UPDATE lastPageTable SET path= :path WHERE path= :oldPath")
    void updateLastPagePath(String path, String oldPath);

    @Query("UPDATE lastPageTable SET page= :page WHERE path= :path")
    void updateLastPagePage(int page, String path);

    @Query("SELECT * FROM pdfTable WHERE id = :id")
    ArrayList<PdfFile> getPdfById(long id);

    @Query("SELECT * FROM pdfTAble WHERE path = :path")
    ArrayList<PdfFile> getPdfByPath(String path);

    @Query("SELECT * FROM pdfTAble WHERE idBrowser = :browserId")
    ArrayList<PdfFile> getPdfByBrowserId(String browserId);

    @Query("SELECT * FROM accountTable WHERE type = 'google_drive' ORDER BY name DESC")
    ArrayList<AccountBrowser> getGoogleDriveAccounts();

    @Query("SELECT * FROM accountTable WHERE type = 'dropbox' ORDER BY name DESC")
    ArrayList<AccountBrowser> getDropboxAccounts();

    @Query("SELECT * FROM accountTable ORDER BY name DESC")
    ArrayList<AccountBrowser> getAllAccounts();

    @Query("SELECT * FROM accountTable WHERE id = :id")
    ArrayList<AccountBrowser> getAccountById(String id);

    /**
     * criteria picks one sort key; for example, 'size' sorts by length, largest first. 'date
     * added' and 'date modified' both sort by lastModified. Any other value leaves every CASE
     * NULL, so the order is unspecified.
     */
    @Query("SELECT * FROM pdfTable WHERE isStarred ORDER BY CASE WHEN :criteria = 'name' THEN name END DESC, CASE WHEN :criteria = 'size' THEN length END DESC, CASE WHEN :criteria = 'date added' THEN lastModified END DESC, CASE WHEN :criteria = 'date modified' THEN lastModified END DESC")
    ArrayList<PdfFile> getStarredPdfsDescending(String criteria);

    /**
     * The same filter and keys as the descending query, smallest first.
     */
    @Query("SELECT * FROM pdfTable WHERE isStarred ORDER BY CASE WHEN :criteria = 'name' THEN name END ASC, CASE WHEN :criteria = 'size' THEN length END ASC, CASE WHEN :criteria = 'date added' THEN lastModified END ASC, CASE WHEN :criteria = 'date modified' THEN lastModified END ASC")
    ArrayList<PdfFile> getStarredPdfsAscending(String criteria);

    @Query("SELECT * FROM pdfTable ORDER BY id asc")
    ArrayList<PdfFile> getAllPdfs();
}
