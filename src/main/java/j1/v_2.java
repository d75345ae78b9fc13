/*
 * Gives the DAO code one-letter names for RoomDatabase's transaction calls and supplies
 * clearAllTables. A transaction opened with c() has to be ended by j(). m() must run before j()
 * for the work to commit; otherwise the work is rolled back.
 */
package j1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Room's RoomDatabase under the name the decompiled DAO code uses, with its letter-named transaction calls. */
public abstract class v_2 extends RoomDatabase {

    /** assertNotSuspendingTransaction */
    public final void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    @SuppressWarnings("deprecation")
    public final void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    @SuppressWarnings("deprecation")
    public final void m() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    @SuppressWarnings("deprecation")
    public final void j() {
        endTransaction();
    }

    /** The generated implementation lacks clearAllTables: empties every data table of the open database. */
    @Override
    @SuppressWarnings("deprecation")
    public void clearAllTables() {
        // Deleting, checkpointing and vacuuming all block on disk, so Room's check rejects a call
        // from the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // Every name is read and the cursor closed before any DELETE runs. The excluded tables
        // belong to Android, SQLite's autoincrement counters and Room's schema check, so they keep
        // their rows.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'sqlite_sequence', 'room_master_table')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        try {
            beginTransaction();
            for (String table : tables) {
                // Backquoting lets a table whose name is an SQL keyword still parse.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // This runs even when a DELETE throws. If setTransactionSuccessful was not reached,
            // every delete is rolled back.
            endTransaction();
            // Writes the emptied state from the write-ahead log back into the main database file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when this is called within an
            // outer c()…j().
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
