/*
 * Deletes the pdfTable row whose numeric id equals the entity's pdfId, which is the only value
 * bound.
 */
package app.data.local;

import j1.e_2;
import j1.v_2;

import app.pdf.model.PdfFile;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PdfDeleteAdapter extends e_2 {
    @Override // j1.e_2
    public final String createQuery() {
        return "DELETE FROM `pdfTable` WHERE `id` = ?";
    }

    public PdfDeleteAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.e_2
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast throws if the object passed in is not a PdfFile.
        statement.bindLong(1, ((PdfFile) o).pdfId);
    }
}
