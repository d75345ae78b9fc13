package app.data.local;

import j1.e_2;
import j1.v_2;

import app.pdf.model.PdfFile;

import n1.f_2;

/**
 * Deletes by id only; every other field of the PdfFile is ignored.
 */
public final class PdfDeleteAdapter extends e_2 {
    @Override // j1.e_2
    public final String b() {
        return "DELETE FROM `pdfTable` WHERE `id` = ?";
    }

    public PdfDeleteAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.e_2
    public final void d(f_2 statement, Object o) {
        statement.I(((PdfFile) o).pdfId, 1);
    }
}
