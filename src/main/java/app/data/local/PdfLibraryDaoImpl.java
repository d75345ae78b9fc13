/*
 * Implements the PDF library data access on one shared database object by pairing each operation
 * with a prebuilt adapter or statement, or with inline SQL for reads. Every write keeps one order:
 * b on the database, then c, the write, m only after the write returns without throwing, and j in
 * a finally block. Reusable statements are handed back through their own c after j. Every read
 * calls b and then runs an acquired RoomSQLiteQuery through DBUtil.query. It maps the cursor to
 * entities or to a long, and closes the cursor and releases the query on both the success and the
 * failure path.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import j1.v_2;
import androidx.room.RoomSQLiteQuery;

import app.pdf.model.AccountBrowser;
import app.pdf.model.BookMark;
import app.pdf.model.LastPage;
import app.pdf.model.PdfFile;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class PdfLibraryDaoImpl implements PdfDao {
    /**
     * Shared database object passed to every adapter, statement and DBUtil.query call; b is called
     * on it at the start of every method.
     */
    public final v_2 __db;
    /**
     * Entity adapters: each binds the fields of one entity type, so the DAO passes whole entities
     * through e or d and binds nothing itself.
     */
    public final PdfInsertAdapter __insertAdapterOfPdfFile;
    public final BookmarkInsertAdapter __insertAdapterOfBookMark;
    public final LastPageInsertAdapter __insertAdapterOfLastPage;
    public final AccountInsertAdapter __insertAdapterOfAccountBrowser;
    public final PdfDeleteAdapter __deletionAdapterOfPdfFile;
    public final AccountDeleteAdapter __deletionAdapterOfAccountBrowser;
    public final PdfUpdateAdapter __updateAdapterOfPdfFile;
    /**
     * Parameterised statements: the DAO takes one through a(), binds its arguments in placeholder
     * order, and returns it with c(stmt) in a finally block.
     */
    public final DeletePdfByPathStatement __preparedStmtOfDeletePdfByPath;
    public final UpdatePdfByPathStatement __preparedStmtOfUpdatePdfByPath;
    public final UpdatePdfNameAndDateStatement __preparedStmtOfUpdatePdfNameAndDate;
    public final UpdateBookmarkPathStatement __preparedStmtOfUpdateBookmarkPath;
    public final UpdateBookmarkNameStatement __preparedStmtOfUpdateBookmarkName;
    public final DeleteBookmarksByPathStatement __preparedStmtOfDeleteBookmarksByPath;
    public final UpdateLastPagePageStatement __preparedStmtOfUpdateLastPagePage;
    public final UpdateLastPagePathStatement __preparedStmtOfUpdateLastPagePath;
    public final DeleteAllLastPagesStatement __preparedStmtOfDeleteAllLastPages;
    public final DeleteLastPageByPathStatement __preparedStmtOfDeleteLastPageByPath;

    /**
     * Builds every kept adapter and statement once against the same database, and every later call
     * reuses them.
     */
    public PdfLibraryDaoImpl(v_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfPdfFile = new PdfInsertAdapter(__db);
        this.__insertAdapterOfBookMark = new BookmarkInsertAdapter(__db);
        this.__insertAdapterOfLastPage = new LastPageInsertAdapter(__db);
        this.__insertAdapterOfAccountBrowser = new AccountInsertAdapter(__db);
        this.__deletionAdapterOfPdfFile = new PdfDeleteAdapter(__db);
        this.__deletionAdapterOfAccountBrowser = new AccountDeleteAdapter(__db);
        this.__updateAdapterOfPdfFile = new PdfUpdateAdapter(__db);
        // Created but not kept
        new AccountUpdateAdapter(__db);
        this.__preparedStmtOfDeletePdfByPath = new DeletePdfByPathStatement(__db);
        this.__preparedStmtOfUpdatePdfByPath = new UpdatePdfByPathStatement(__db);
        // Created but not kept
        new UpdatePdfIdByPathStatement(__db);
        this.__preparedStmtOfUpdatePdfNameAndDate = new UpdatePdfNameAndDateStatement(__db);
        // Created but not kept
        new DeletePdfByBrowserIdStatement(__db);
        this.__preparedStmtOfUpdateBookmarkPath = new UpdateBookmarkPathStatement(__db);
        this.__preparedStmtOfUpdateBookmarkName = new UpdateBookmarkNameStatement(__db);
        this.__preparedStmtOfDeleteBookmarksByPath = new DeleteBookmarksByPathStatement(__db);
        this.__preparedStmtOfUpdateLastPagePage = new UpdateLastPagePageStatement(__db);
        this.__preparedStmtOfUpdateLastPagePath = new UpdateLastPagePathStatement(__db);
        this.__preparedStmtOfDeleteAllLastPages = new DeleteAllLastPagesStatement(__db);
        this.__preparedStmtOfDeleteLastPageByPath = new DeleteLastPageByPathStatement(__db);
    }

    /**
     * Stores a PdfFile through the insert adapter, whose SQL replaces a clashing row and maps id 0
     * to NULL.
     */
    @Override // data.PdfLibraryDao
    public void insertPdf(final PdfFile pdfFile) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfPdfFile.e(pdfFile);
            // Skipped when e throws, so m is reached only for a completed insert and the exception
            // propagates after j.
            this.__db.m();
        } finally {
            // In finally so that j follows c even when the insert throws.
            this.__db.j();
        }
    }

    /**
     * Stores a bookmark; the adapter's SQL turns id 0 into NULL and replaces a row that clashes on
     * a unique key.
     */
    @Override // data.PdfLibraryDao
    public void insertBookmark(final BookMark bookMark) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfBookMark.e(bookMark);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    /**
     * Stores a last-page record through its adapter. Nothing here looks for an existing row with
     * the same path; updateLastPagePage changes a stored page in place.
     */
    @Override // data.PdfLibraryDao
    public void insertLastPage(final LastPage lastPage) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfLastPage.e(lastPage);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    /**
     * Stores an account row through the insert adapter; an existing row that clashes on a unique
     * key is replaced, not duplicated.
     */
    @Override // data.PdfLibraryDao
    public void insertAccount(final AccountBrowser accountBrowser) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfAccountBrowser.e(accountBrowser);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    /**
     * Deletes each given PdfFile by its pdfId through the delete adapter, all inside one c/j pair,
     * so m is reached only if e gets through the whole array without throwing.
     */
    @Override // data.PdfLibraryDao
    public void deletePdfs(final PdfFile... pdfFiles) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deletionAdapterOfPdfFile.e(pdfFiles);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    /**
     * Removes every pdf row with this path. A null path is bound as NULL, and path = NULL matches
     * no row, so nothing is deleted.
     */
    @Override // data.PdfLibraryDao
    public void deletePdfByPath(String path) {
        this.__db.b();
        // a() hands out the shared statement, which goes back through c(stmt) as the last step of
        // the finally block.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeletePdfByPath.a();
        // Arguments are bound before c is called; only the execute and m sit inside the try.
        if (path == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, path);
        }
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            // Runs after j, so the statement is returned even when the delete throws.
            this.__preparedStmtOfDeletePdfByPath.c(stmt);
        }
    }

    /**
     * Removes the last-page rows for this path, following the same steps as deletePdfByPath; a
     * null path matches nothing.
     */
    @Override // data.PdfLibraryDao
    public void deleteLastPageByPath(String path) {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteLastPageByPath.a();
        if (path == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, path);
        }
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfDeleteLastPageByPath.c(stmt);
        }
    }

    /**
     * Lists one file's bookmarks ordered by page ascending, so pages 7, 2 and 12 come back as 2,
     * 7, 12. An unknown or null path yields an empty list, never null.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<BookMark> getBookmarksByPath(String path) {
        // The 1 given to acquire is the number of ? placeholders in the SQL and has to change with
        // them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bookMarkTable WHERE path= ? ORDER BY page asc", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        this.__db.b();
        // false and null ask DBUtil.query for no copied cursor and no cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a renamed column fails here instead of reading the
            // wrong data.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            // getCount sizes the list to the number of rows up front.
            ArrayList<BookMark> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // id and page are read without null checks, while path and name keep SQL NULL as
                // Java null.
                _result.add(new BookMark(_cursor.getLong(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfPath) ? _cursor.getString(_cursorIndexOfPath) : null, !_cursor.isNull(_cursorIndexOfName) ? _cursor.getString(_cursorIndexOfName) : null, _cursor.getInt(_cursorIndexOfPage)));
            }
            // On success the cursor is closed and the query released before returning. The catch
            // below repeats both steps and rethrows, so neither is left open when mapping fails.
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Returns the last-page record for a path, or null when no row matches. With no ORDER BY or
     * LIMIT, if several rows share the path only the one the cursor yields first is used.
     */
    @Override // data.PdfLibraryDao
    public LastPage getLastPage(String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lastPageTable WHERE path= ?", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            LastPage _result = null;
            // moveToFirst is false on an empty result, which leaves _result null.
            if (_cursor.moveToFirst()) {
                _result = new LastPage(_cursor.getLong(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfPath) ? _cursor.getString(_cursorIndexOfPath) : null, _cursor.getInt(_cursorIndexOfPage));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // data.PdfLibraryDao
    public void deleteAllLastPages() {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAllLastPages.a();
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfDeleteAllLastPages.c(stmt);
        }
    }

    /**
     * Finds the bookmark at a given page of a given file, or returns null. path is bound first and
     * page second to match the SQL, and a null path never matches.
     */
    @Override // data.PdfLibraryDao
    public BookMark getBookmark(int page, String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM bookMarkTable WHERE path= ? AND page= ?", 2);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        _statement.bindLong(2, page);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            BookMark _result = null;
            // When several bookmarks share this path and page, only the first row the cursor
            // yields is mapped.
            if (_cursor.moveToFirst()) {
                long _tmpBookMarkId = _cursor.getLong(_cursorIndexOfId);
                String _tmpPath = null;
                if (!_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                _result = new BookMark(_tmpBookMarkId, _tmpPath, _tmpName, _cursor.getInt(_cursorIndexOfPage));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // data.PdfLibraryDao
    public void deleteBookmarksByPath(String path) {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteBookmarksByPath.a();
        if (path == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, path);
        }
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfDeleteBookmarksByPath.c(stmt);
        }
    }

    /**
     * Lists PDFs that have an orderRecent value, largest first, so values 5, 9 and 2 come back as
     * 9, 5, 2. Rows whose orderRecent is NULL are left out.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<PdfFile> getRecentPdfs() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdfTable Where orderRecent IS NOT NULL ORDER BY orderRecent DESC", 0);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            int _cursorIndexOfOrderRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRecent");
            int _cursorIndexOfPdfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "idBrowser");
            // Column indexes are resolved before this line; getCount only presizes the list.
            ArrayList<PdfFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // isStarred becomes true for any nonzero stored value. orderRecent stays a Long so
                // NULL survives as null, and type is read as an int.
                _result.add(new PdfFile(_cursor.getLong(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfName) ? _cursor.getString(_cursorIndexOfName) : null, _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastModified), !_cursor.isNull(_cursorIndexOfPath) ? _cursor.getString(_cursorIndexOfPath) : null, _cursor.getInt(_cursorIndexOfStarred) != 0, _cursor.isNull(_cursorIndexOfOrderRecent) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrderRecent)), _cursor.getInt(_cursorIndexOfPdfType), !_cursor.isNull(_cursorIndexOfAccount) ? _cursor.getString(_cursorIndexOfAccount) : null, !_cursor.isNull(_cursorIndexOfBrowserId) ? _cursor.getString(_cursorIndexOfBrowserId) : null));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Returns the largest orderRecent stored in pdfTable.
     */
    @Override // data.PdfLibraryDao
    public long getMaxOrderRecent() {
        // MAX always yields exactly one row, so moveToFirst succeeds even on an empty table; that
        // row's value is SQL NULL when no row has orderRecent set.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(orderRecent) FROM pdfTable", 0);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            long _result = 0;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column, the MAX value; the 0 default above applies only if
                // the cursor has no first row.
                _result = _cursor.getLong(0);
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Overwrites every column of the pdf row whose id equals pdfFile.pdfId. If no row has that id,
     * nothing changes and nothing is inserted.
     */
    @Override // data.PdfLibraryDao
    public void updatePdf(final PdfFile pdfFile) {
        this.__db.b();
        this.__db.c();
        try {
            PdfUpdateAdapter adapter = this.__updateAdapterOfPdfFile;
            // The adapter's statement is taken, bound through d and run here directly. The inner
            // finally returns it with c(stmt) before m, even when binding or execution throws.
            SupportSQLiteStatement stmt = adapter.a();
            try {
                adapter.d(stmt, pdfFile);
                stmt.executeUpdateDelete();
            } finally {
                adapter.c(stmt);
            }
            // Reached only if the inner block completed without throwing.
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    /**
     * Deletes the given accounts by their id strings through the account delete adapter; an
     * account whose id is null matches no row.
     */
    @Override // data.PdfLibraryDao
    public void deleteAccounts(final AccountBrowser... accountBrowsers) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deletionAdapterOfAccountBrowser.e(accountBrowsers);
            this.__db.m();
        } finally {
            this.__db.j();
        }
    }

    /**
     * Sets the name of the bookmark with this id. name goes to placeholder 1 and id to placeholder
     * 2, and a null name is stored as NULL.
     */
    @Override // data.PdfLibraryDao
    public void updateBookmarkName(long id, String name) {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateBookmarkName.a();
        if (name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, name);
        }
        stmt.bindLong(2, id);
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfUpdateBookmarkName.c(stmt);
        }
    }

    /**
     * Sets name and lastModified on every pdf row sharing this idBrowser, so all such rows change
     * together. A null browserId updates nothing.
     */
    @Override // data.PdfLibraryDao
    public void updatePdfNameAndDate(long lastModified, String name, String browserId) {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdatePdfNameAndDate.a();
        if (name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, name);
        }
        // lastModified is a primitive long and sits between the two strings, matching SET name =
        // ?, lastModified = ? before WHERE.
        stmt.bindLong(2, lastModified);
        if (browserId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, browserId);
        }
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfUpdatePdfNameAndDate.c(stmt);
        }
    }

    /**
     * Moves all bookmarks from oldPath to path. The new path is bound first because SET comes
     * before WHERE in the SQL; for example, path "b.pdf" and oldPath "a.pdf" turn every bookmark
     * of a.pdf into one of b.pdf.
     */
    @Override // data.PdfLibraryDao
    public void updateBookmarkPath(String path, String oldPath) {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateBookmarkPath.a();
        if (path == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, path);
        }
        if (oldPath == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, oldPath);
        }
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfUpdateBookmarkPath.c(stmt);
        }
    }

    /**
     * Rewrites name, path, id and lastModified of the pdf rows whose path is oldPath. The
     * arguments arrive in a different order from the placeholders, so they are bound as pdfName to
     * 1, newPath to 2, pdfId to 3, pdfLastModified to 4 and oldPath to 5.
     */
    @Override // data.PdfLibraryDao
    public void updatePdfDetailsByPath(long pdfId, long pdfLastModified, String oldPath, String pdfName, String newPath) {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdatePdfByPath.a();
        if (pdfName == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, pdfName);
        }
        if (newPath == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, newPath);
        }
        // pdfId and pdfLastModified are primitives and are bound without null checks.
        stmt.bindLong(3, pdfId);
        stmt.bindLong(4, pdfLastModified);
        if (oldPath == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, oldPath);
        }
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfUpdatePdfByPath.c(stmt);
        }
    }

    /**
     * Repoints last-page rows from oldPath to path, binding the new path first and the old one
     * second, as updateBookmarkPath does.
     */
    @Override // data.PdfLibraryDao
    public void updateLastPagePath(String path, String oldPath) {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateLastPagePath.a();
        if (path == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, path);
        }
        if (oldPath == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, oldPath);
        }
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfUpdateLastPagePath.c(stmt);
        }
    }

    /**
     * Sets the stored page for a path, with page as placeholder 1 and path as placeholder 2. Only
     * existing rows change, so a path with no row still has none afterwards.
     */
    @Override // data.PdfLibraryDao
    public void updateLastPagePage(int page, String path) {
        this.__db.b();
        SupportSQLiteStatement stmt = this.__preparedStmtOfUpdateLastPagePage.a();
        // page is bound as a long, and getLastPage reads it back with getInt.
        stmt.bindLong(1, page);
        if (path == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, path);
        }
        this.__db.c();
        try {
            stmt.executeUpdateDelete();
            this.__db.m();
        } finally {
            this.__db.j();
            this.__preparedStmtOfUpdateLastPagePage.c(stmt);
        }
    }

    /**
     * Fetches the pdf rows with this id as a list, which is empty when the id is absent.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<PdfFile> getPdfById(long id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdfTable WHERE id = ?", 1);
        _statement.bindLong(1, id);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            int _cursorIndexOfOrderRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRecent");
            int _cursorIndexOfPdfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "idBrowser");
            ArrayList<PdfFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new PdfFile(_cursor.getLong(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfName) ? _cursor.getString(_cursorIndexOfName) : null, _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastModified), !_cursor.isNull(_cursorIndexOfPath) ? _cursor.getString(_cursorIndexOfPath) : null, _cursor.getInt(_cursorIndexOfStarred) != 0, _cursor.isNull(_cursorIndexOfOrderRecent) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrderRecent)), _cursor.getInt(_cursorIndexOfPdfType), !_cursor.isNull(_cursorIndexOfAccount) ? _cursor.getString(_cursorIndexOfAccount) : null, !_cursor.isNull(_cursorIndexOfBrowserId) ? _cursor.getString(_cursorIndexOfBrowserId) : null));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Fetches the pdf rows with this exact path. pdfTAble in the SQL names pdfTable, because
     * SQLite table names ignore case, and a null path yields an empty list.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<PdfFile> getPdfByPath(String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdfTAble WHERE path = ?", 1);
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            int _cursorIndexOfOrderRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRecent");
            int _cursorIndexOfPdfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "idBrowser");
            ArrayList<PdfFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new PdfFile(_cursor.getLong(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfName) ? _cursor.getString(_cursorIndexOfName) : null, _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastModified), !_cursor.isNull(_cursorIndexOfPath) ? _cursor.getString(_cursorIndexOfPath) : null, _cursor.getInt(_cursorIndexOfStarred) != 0, _cursor.isNull(_cursorIndexOfOrderRecent) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrderRecent)), _cursor.getInt(_cursorIndexOfPdfType), !_cursor.isNull(_cursorIndexOfAccount) ? _cursor.getString(_cursorIndexOfAccount) : null, !_cursor.isNull(_cursorIndexOfBrowserId) ? _cursor.getString(_cursorIndexOfBrowserId) : null));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Fetches the pdf rows linked to a browser id. The mapping matches the other pdf reads, only
     * split into temporaries, and a null browserId yields an empty list.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<PdfFile> getPdfByBrowserId(String browserId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdfTAble WHERE idBrowser = ?", 1);
        if (browserId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, browserId);
        }
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            int _cursorIndexOfOrderRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRecent");
            int _cursorIndexOfPdfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "idBrowser");
            ArrayList<PdfFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // _tmpName stays null when the name column is NULL; the remaining nullable columns
                // follow the same rule inline.
                String _tmpName = null;
                long _tmpLong = _cursor.getLong(_cursorIndexOfId);
                if (!_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                long _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                long _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                String _tmpPath = null;
                if (!_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _result.add(new PdfFile(_tmpLong, _tmpName, _tmpLength, _tmpLastModified, _tmpPath, _cursor.getInt(_cursorIndexOfStarred) != 0, _cursor.isNull(_cursorIndexOfOrderRecent) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrderRecent)), _cursor.getInt(_cursorIndexOfPdfType), !_cursor.isNull(_cursorIndexOfAccount) ? _cursor.getString(_cursorIndexOfAccount) : null, _cursor.isNull(_cursorIndexOfBrowserId) ? null : _cursor.getString(_cursorIndexOfBrowserId)));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Lists accounts whose type is exactly 'google_drive', ordered by name descending, so names A,
     * C and B come back as C, B, A.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<AccountBrowser> getGoogleDriveAccounts() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accountTable WHERE type = 'google_drive' ORDER BY name DESC", 0);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
            ArrayList<AccountBrowser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // _tmpAccountId2 holds the id column and is passed first; _tmpAccountId holds the
                // token column, is passed fifth, and stays null when token is NULL.
                String _tmpAccountId = null;
                String _tmpAccountId2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpAccountName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpAccountEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                String _tmpAccountType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                if (!_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfToken);
                }
                _result.add(new AccountBrowser(_tmpAccountId2, _tmpAccountName, _tmpAccountEmail, _tmpAccountType, _tmpAccountId, _cursor.getLong(_cursorIndexOfModifier)));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Lists accounts whose type is exactly 'dropbox', ordered by name descending; the row mapping
     * is the same as in getGoogleDriveAccounts.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<AccountBrowser> getDropboxAccounts() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accountTable WHERE type = 'dropbox' ORDER BY name DESC", 0);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
            ArrayList<AccountBrowser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpAccountId = null;
                String _tmpAccountId2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpAccountName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpAccountEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                String _tmpAccountType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                if (!_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfToken);
                }
                _result.add(new AccountBrowser(_tmpAccountId2, _tmpAccountName, _tmpAccountEmail, _tmpAccountType, _tmpAccountId, _cursor.getLong(_cursorIndexOfModifier)));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Lists every account of any type, ordered by name descending; SQLite treats NULL as smaller
     * than any value, so rows with a NULL name come last.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<AccountBrowser> getAllAccounts() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accountTable ORDER BY name DESC", 0);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
            ArrayList<AccountBrowser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpAccountId = null;
                String _tmpAccountId2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpAccountName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpAccountEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                String _tmpAccountType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                if (!_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfToken);
                }
                _result.add(new AccountBrowser(_tmpAccountId2, _tmpAccountName, _tmpAccountEmail, _tmpAccountType, _tmpAccountId, _cursor.getLong(_cursorIndexOfModifier)));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Looks up accounts by id and returns them as a list, which is empty when none match or the id
     * is null.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<AccountBrowser> getAccountById(String id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM accountTable WHERE id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "modifier");
            ArrayList<AccountBrowser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpAccountId = null;
                String _tmpAccountId2 = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                String _tmpAccountName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpAccountEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                String _tmpAccountType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                if (!_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpAccountId = _cursor.getString(_cursorIndexOfToken);
                }
                _result.add(new AccountBrowser(_tmpAccountId2, _tmpAccountName, _tmpAccountEmail, _tmpAccountType, _tmpAccountId, _cursor.getLong(_cursorIndexOfModifier)));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Lists starred pdfs sorted descending by the column the criteria string selects: 'name' sorts
     * by name, 'size' by length, and both 'date added' and 'date modified' by lastModified.
     * isStarred counts as true when nonzero.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<PdfFile> getStarredPdfsDescending(String criteria) {
        // Each CASE yields NULL for every row unless its label matches, so only one sort key
        // varies; criteria 'size' with lengths 100, 300 and 200 gives 300, 200, 100. A null or
        // unlisted criteria leaves every key NULL and the order unspecified, and the 4 is the
        // placeholder count.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdfTable WHERE isStarred ORDER BY CASE WHEN ? = 'name' THEN name END DESC, CASE WHEN ? = 'size' THEN length END DESC, CASE WHEN ? = 'date added' THEN lastModified END DESC, CASE WHEN ? = 'date modified' THEN lastModified END DESC", 4);
        // The same criteria is bound to all four placeholders, one for each CASE.
        if (criteria == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, criteria);
        }
        if (criteria == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, criteria);
        }
        if (criteria == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, criteria);
        }
        if (criteria == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, criteria);
        }
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            int _cursorIndexOfOrderRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRecent");
            int _cursorIndexOfPdfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "idBrowser");
            ArrayList<PdfFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new PdfFile(_cursor.getLong(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfName) ? _cursor.getString(_cursorIndexOfName) : null, _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastModified), !_cursor.isNull(_cursorIndexOfPath) ? _cursor.getString(_cursorIndexOfPath) : null, _cursor.getInt(_cursorIndexOfStarred) != 0, _cursor.isNull(_cursorIndexOfOrderRecent) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrderRecent)), _cursor.getInt(_cursorIndexOfPdfType), !_cursor.isNull(_cursorIndexOfAccount) ? _cursor.getString(_cursorIndexOfAccount) : null, !_cursor.isNull(_cursorIndexOfBrowserId) ? _cursor.getString(_cursorIndexOfBrowserId) : null));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Ascending counterpart of getStarredPdfsDescending with the same criteria labels, so 'name'
     * with b, a and c gives a, b, c.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<PdfFile> getStarredPdfsAscending(String criteria) {
        // Under ASC, SQLite puts rows whose selected column is NULL first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdfTable WHERE isStarred ORDER BY CASE WHEN ? = 'name' THEN name END ASC, CASE WHEN ? = 'size' THEN length END ASC, CASE WHEN ? = 'date added' THEN lastModified END ASC, CASE WHEN ? = 'date modified' THEN lastModified END ASC", 4);
        if (criteria == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, criteria);
        }
        if (criteria == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, criteria);
        }
        if (criteria == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, criteria);
        }
        if (criteria == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, criteria);
        }
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            int _cursorIndexOfOrderRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRecent");
            int _cursorIndexOfPdfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "idBrowser");
            ArrayList<PdfFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new PdfFile(_cursor.getLong(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfName) ? _cursor.getString(_cursorIndexOfName) : null, _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastModified), !_cursor.isNull(_cursorIndexOfPath) ? _cursor.getString(_cursorIndexOfPath) : null, _cursor.getInt(_cursorIndexOfStarred) != 0, _cursor.isNull(_cursorIndexOfOrderRecent) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrderRecent)), _cursor.getInt(_cursorIndexOfPdfType), !_cursor.isNull(_cursorIndexOfAccount) ? _cursor.getString(_cursorIndexOfAccount) : null, !_cursor.isNull(_cursorIndexOfBrowserId) ? _cursor.getString(_cursorIndexOfBrowserId) : null));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }

    /**
     * Lists every pdf row ordered by id ascending, whatever its starred or recent state.
     */
    @Override // data.PdfLibraryDao
    public ArrayList<PdfFile> getAllPdfs() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pdfTable ORDER BY id asc", 0);
        this.__db.b();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfStarred = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarred");
            int _cursorIndexOfOrderRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "orderRecent");
            int _cursorIndexOfPdfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            int _cursorIndexOfBrowserId = CursorUtil.getColumnIndexOrThrow(_cursor, "idBrowser");
            ArrayList<PdfFile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new PdfFile(_cursor.getLong(_cursorIndexOfId), !_cursor.isNull(_cursorIndexOfName) ? _cursor.getString(_cursorIndexOfName) : null, _cursor.getLong(_cursorIndexOfLength), _cursor.getLong(_cursorIndexOfLastModified), !_cursor.isNull(_cursorIndexOfPath) ? _cursor.getString(_cursorIndexOfPath) : null, _cursor.getInt(_cursorIndexOfStarred) != 0, _cursor.isNull(_cursorIndexOfOrderRecent) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfOrderRecent)), _cursor.getInt(_cursorIndexOfPdfType), !_cursor.isNull(_cursorIndexOfAccount) ? _cursor.getString(_cursorIndexOfAccount) : null, !_cursor.isNull(_cursorIndexOfBrowserId) ? _cursor.getString(_cursorIndexOfBrowserId) : null));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th2) {
            _cursor.close();
            _statement.release();
            throw th2;
        }
    }
}
