/*
 * Rewrites all ten columns of the pdfTable row whose id equals the entity's pdfId. Bindings follow
 * the insert adapter's order, with the id again at the end for the WHERE clause, and OR ABORT
 * stops and undoes the statement on a constraint violation.
 */
package app.data.local;

import j1.e_2;
import j1.v_2;

import app.pdf.model.PdfFile;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfUpdateAdapter extends e_2 {
    @Override // j1.e_2
    public final String createQuery() {
        return "UPDATE OR ABORT `pdfTable` SET `id` = ?,`name` = ?,`length` = ?,`lastModified` = ?,`path` = ?,`isStarred` = ?,`orderRecent` = ?,`type` = ?,`account` = ?,`idBrowser` = ? WHERE `id` = ?";
    }

    public PdfUpdateAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.e_2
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
        // isStarred is stored as 1 or 0, matching the insert adapter.
        statement.bindLong(6, entity.starred ? 1L : 0L);
        // A null orderRecent is stored as NULL, which drops the row from the DAO's recent list.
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
        if (entity.browserId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.browserId);
        }
        // Placeholder 11 is the WHERE id, taken from the same pdfId as placeholder 1, so the
        // matched row keeps its id.
        statement.bindLong(11, entity.pdfId);
    }
}
