/*
 * Holds SQL setting a new id, parameter 1, on the pdf rows whose path matches parameter 2.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class UpdatePdfIdByPathStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "UPDATE pdfTAble SET id = ? WHERE path = ?";
    }

    public UpdatePdfIdByPathStatement(v_2 database) {
        super(database);
    }
}
