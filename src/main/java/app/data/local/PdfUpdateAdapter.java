package app.data.local;

import j1.e_2;
import j1.v_2;

import app.pdf.model.PdfFile;

import n1.f_2;

/**
 * Overwrites every column of the pdfTable row with the entity's id. UPDATE OR ABORT fails the
 * statement on a constraint conflict instead of replacing rows.
 */
public final class PdfUpdateAdapter extends e_2 {
    @Override // j1.e_2
    public final String b() {
        return "UPDATE OR ABORT `pdfTable` SET `id` = ?,`name` = ?,`length` = ?,`lastModified` = ?,`path` = ?,`isStarred` = ?,`orderRecent` = ?,`type` = ?,`account` = ?,`idBrowser` = ? WHERE `id` = ?";
    }

    public PdfUpdateAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.e_2
    public final void d(f_2 statement, Object o) {
        PdfFile entity = (PdfFile) o;
        statement.I(entity.pdfId, 1);
        if (entity.pdfName == null) {
            statement.j0(2);
        } else {
            statement.z(2, entity.pdfName);
        }
        statement.I(entity.pdfLength, 3);
        statement.I(entity.pdfLastModified, 4);
        if (entity.pdfPath == null) {
            statement.j0(5);
        } else {
            statement.z(5, entity.pdfPath);
        }
        statement.I(entity.isStarred ? 1L : 0L, 6);
        if (entity.orderRecent == null) {
            statement.j0(7);
        } else {
            statement.I(entity.orderRecent.longValue(), 7);
        }
        statement.I(entity.pdfType, 8);
        if (entity.account == null) {
            statement.j0(9);
        } else {
            statement.z(9, entity.account);
        }
        if (entity.browserId == null) {
            statement.j0(10);
        } else {
            statement.z(10, entity.browserId);
        }
        // Parameter 11 repeats pdfId for the WHERE clause, so the id itself never changes through
        // this adapter.
        statement.I(entity.pdfId, 11);
    }
}
