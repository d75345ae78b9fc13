/*
 * Holds SQL deleting every pdfTable row whose path equals the single bound parameter.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class DeletePdfByPathStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "DELETE FROM pdfTable WHERE path = ?";
    }

    public DeletePdfByPathStatement(v_2 database) {
        super(database);
    }
}
