/*
 * Holds SQL deleting the lastPageTable rows whose path equals the single bound parameter.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class DeleteLastPageByPathStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "DELETE FROM lastPageTable WHERE path= ?";
    }

    public DeleteLastPageByPathStatement(v_2 database) {
        super(database);
    }
}
