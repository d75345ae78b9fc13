/*
 * Holds SQL setting name and lastModified, parameters 1 and 2, on every pdf row sharing the
 * idBrowser given in parameter 3.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class UpdatePdfNameAndDateStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "UPDATE pdfTAble SET name = ?, lastModified = ? WHERE idBrowser = ?";
    }

    public UpdatePdfNameAndDateStatement(v_2 database) {
        super(database);
    }
}
