/*
 * Declares the database for PDF history, together with migrations that carry data over from older
 * schemas. MIGRATION_2_3 creates pdfTable, bookMarkTable and lastPageTable, copies starred files
 * and history into pdfTable, and copies bookmarks and last-opened pages. It then removes rows
 * whose file length is 0 and drops the old tables. MIGRATION_3_4 adds the type, account and
 * idBrowser columns to pdfTable and creates accountTable. Each migration runs in its own
 * transaction and marks it successful only after its final statement.
 */
package com.valledex.pdfreader.data.source.local;

import android.database.Cursor;

import ci.f_2;

import j1.v_2;

import app.data.local.PdfDao;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

public abstract class PdfDatabase extends v_2 {

    /**
     * volatile makes a value written by one thread visible to the others.
     */
    public static volatile PdfDatabase INSTANCE;
    public static final Object lock = new Object();

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();
            // type is DEFAULT 0 NOT NULL, so existing rows receive 0; account and idBrowser allow
            // null, so existing rows are left null there.
            db.execSQL("ALTER TABLE pdfTable ADD COLUMN type INTEGER DEFAULT 0 NOT NULL;");
            db.execSQL("ALTER TABLE pdfTable ADD COLUMN account TEXT;");
            db.execSQL("ALTER TABLE pdfTable ADD COLUMN idBrowser TEXT;");
            db.execSQL("CREATE TABLE IF NOT EXISTS accountTable (id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, email TEXT NOT NULL, type TEXT NOT NULL, token TEXT , modifier INTEGER NOT NULL);");
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.beginTransaction();
            db.execSQL("CREATE TABLE IF NOT EXISTS pdfTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, length INTEGER DEFAULT 0 NOT NULL, lastModified INTEGER DEFAULT 0 NOT NULL, path TEXT NOT NULL, isStarred INTEGER DEFAULT 0 NOT NULL, orderRecent INTEGER);");
            db.execSQL("CREATE TABLE IF NOT EXISTS bookMarkTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, path TEXT NOT NULL, name TEXT NOT NULL, page INTEGER DEFAULT 0 NOT NULL);");
            db.execSQL("CREATE TABLE IF NOT EXISTS lastPageTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, path TEXT NOT NULL, page INTEGER DEFAULT 0 NOT NULL);");
            // All history rows are read into memory as (id, path) pairs before any insert, because
            // the list is scanned again for each starred path and once more afterwards.
            Cursor cursor = db.query("SELECT _id, path FROM history_pdfs;");
            ArrayList<kotlin.Pair> history = new ArrayList<>();
            ArrayList<String> starredPaths = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    history.add(new kotlin.Pair(Integer.valueOf(cursor.getInt(0)), cursor.getString(1)));
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Starred files go into pdfTable first, keeping their history order when they have one.
            Cursor starredCursor = db.query("SELECT path FROM stared_pdfs;");
            // nextId numbers pdfTable rows from 1 in insertion order, starred files first and
            // unstarred history after them, while old history ids go into orderRecent instead.
            int nextId = 1;
            if (starredCursor.moveToFirst()) {
                do {
                    String path = starredCursor.getString(0);
                    starredPaths.add(path);
                    // Length and modification time are read from disk at migration time; a missing
                    // file reads as length 0 and is removed later by the length = 0 cleanup.
                    File file = new File(path);
                    // Double quotes are doubled so names and paths stay inside their SQL literals.
                    String name = file.getName().replace("\"", "\"\"");
                    String quotedPath = path.replace("\"", "\"\"");
                    boolean inHistory = false;
                    for (kotlin.Pair entry : history) {
                        // A starred path found in history takes that history id as orderRecent,
                        // and only the first match counts. For example, starred /a.pdf with
                        // history id 7 becomes id 1, isStarred 1, orderRecent 7, while a starred
                        // file with no history row gets NULL.
                        if (f_2.a(entry.getSecond(), path)) {
                            db.execSQL(new StringBuilder("INSERT or REPLACE INTO pdfTable(id, name, length, lastModified, path, isStarred, orderRecent) VALUES (")
                                    .append(nextId).append(" ,\"").append(name).append("\", \"").append(file.length())
                                    .append("\", \"").append(file.lastModified()).append("\", \"")
                                    .append(quotedPath).append("\", 1, ").append(((Number) entry.getFirst()).intValue())
                                    .append(");").toString());
                            nextId++;
                            inHistory = true;
                            break;
                        }
                    }
                    if (!inHistory) {
                        db.execSQL(new StringBuilder("INSERT or REPLACE INTO pdfTable(id, name, length, lastModified, path, isStarred, orderRecent) VALUES (")
                                .append(nextId).append(" ,\"").append(name).append("\", \"").append(file.length())
                                .append("\", \"").append(file.lastModified()).append("\", \"")
                                .append(quotedPath).append("\", 1, NULL);").toString());
                        nextId++;
                    }
                } while (starredCursor.moveToNext());
            }
            // History entries that are not starred are added unstarred.
            for (kotlin.Pair entry : history) {
                String path = (String) entry.getSecond();
                File file = new File(path);
                boolean starred = false;
                // A path that is both starred and in history was already inserted above, so
                // skipping it here avoids a second row for the same file.
                for (String starredPath : starredPaths) {
                    if (f_2.a(starredPath, entry.getSecond())) {
                        starred = true;
                        break;
                    }
                }
                if (!starred) {
                    db.execSQL(new StringBuilder("INSERT or REPLACE INTO pdfTable(id, name, length, lastModified, path, isStarred, orderRecent) VALUES (")
                            .append(nextId).append(" ,\"").append(file.getName().replace("\"", "\"\"")).append("\", \"").append(file.length())
                            .append("\", \"").append(file.lastModified()).append("\", \"").append(path.replace("\"", "\"\""))
                            .append("\", 0, ").append(((Number) entry.getFirst()).intValue()).append(");").toString());
                    nextId++;
                }
            }
            starredCursor.close();
            // Old bookmark and last-page ids are kept, and rows lacking a path, or a title for
            // bookmarks, are skipped because the new columns are NOT NULL.
            db.execSQL("INSERT or REPLACE INTO bookMarkTable(id, path, name, page) SELECT _id, path, title, page_number FROM bookmarks WHERE path IS NOT NULL AND title IS NOT NULL;");
            db.execSQL("INSERT or REPLACE INTO lastPageTable(id, path, page) SELECT _id, path, page_number FROM last_opened_page WHERE path IS NOT NULL;");
            // Removes entries for empty or absent files, whether they are starred or not.
            db.execSQL("DELETE FROM pdfTable WHERE length = 0;");
            // The old tables are dropped only after every copy from them has run.
            db.execSQL("DROP TABLE IF EXISTS history_pdfs;");
            db.execSQL("DROP TABLE IF EXISTS stared_pdfs;");
            db.execSQL("DROP TABLE IF EXISTS last_opened_page;");
            db.execSQL("DROP TABLE IF EXISTS bookmarks;");
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    };

    public abstract PdfDao pdfDao();

    public PdfDatabase() {
        super();
    }
}
