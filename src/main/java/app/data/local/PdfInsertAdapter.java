package app.data.local;

import j1.v_2;

import app.pdf.model.PdfFile;

import n1.f_2;

/**
 * Writes a PdfFile into pdfTable, replacing any row that conflicts on a key. nullif(?, 0) sends a
 * pdfId of 0 as NULL.
 */
public final class PdfInsertAdapter extends j1.f_2 {
    @Override // j1.f_2
    public final String b() {
        return "INSERT OR REPLACE INTO `pdfTable` (`id`,`name`,`length`,`lastModified`,`path`,`isStarred`,`orderRecent`,`type`,`account`,`idBrowser`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    public PdfInsertAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.f_2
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
        // Stored as 1 or 0; readers treat any non-zero value as starred.
        statement.I(entity.isStarred ? 1L : 0L, 6);
        // A null orderRecent is not turned into 0. getRecentPdfs selects only rows where
        // orderRecent IS NOT NULL.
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
    }
}
