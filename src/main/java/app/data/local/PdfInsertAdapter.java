/*
 * Writes a PDF record's ten columns into pdfTable, with placeholders following the column list. OR
 * REPLACE replaces a clashing row, and nullif turns an id of 0 into NULL.
 */
package app.data.local;

import j1.v_2;

import app.pdf.model.PdfFile;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfInsertAdapter extends j1.f_2 {
    @Override // j1.f_2
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `pdfTable` (`id`,`name`,`length`,`lastModified`,`path`,`isStarred`,`orderRecent`,`type`,`account`,`idBrowser`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    public PdfInsertAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.f_2
    public final void bind(SupportSQLiteStatement statement, Object o) {
        PdfFile entity = (PdfFile) o;
        statement.bindLong(1, entity.pdfId);
        if (entity.pdfName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.pdfName);
        }
        statement.bindLong(3, entity.pdfLength);
        statement.bindLong(4, entity.pdfLastModified);
        if (entity.pdfPath == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.pdfPath);
        }
        // isStarred is stored as 1 or 0; the DAO reads it back as true for any nonzero value.
        statement.bindLong(6, entity.starred ? 1L : 0L);
        // orderRecent is a boxed Long, so null is stored as NULL, and the DAO's recent-list query
        // skips rows whose orderRecent is NULL.
        if (entity.orderRecent == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.orderRecent.longValue());
        }
        statement.bindLong(8, entity.pdfType);
        if (entity.account == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.account);
        }
        // A null browserId is stored as NULL, and the DAO's idBrowser lookups cannot match it with
        // an equality test.
        if (entity.browserId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.browserId);
        }
    }
}
