/*
 * Holds SQL deleting every pdfTable row whose idBrowser equals the single bound parameter.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class DeletePdfByBrowserIdStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "DELETE FROM pdfTable WHERE idBrowser = ?";
    }

    public DeletePdfByBrowserIdStatement(v_2 database) {
        super(database);
    }
}
