/*
 * Holds SQL rewriting name, path, id and lastModified, in that parameter order, on the pdf rows
 * whose path matches parameter five.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class UpdatePdfByPathStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "UPDATE pdfTAble SET name = ?, path = ?, id = ?, lastModified =? WHERE path = ?";
    }

    public UpdatePdfByPathStatement(v_2 database) {
        super(database);
    }
}
