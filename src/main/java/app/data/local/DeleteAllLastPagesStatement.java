/*
 * Holds SQL that removes every row of lastPageTable; it has no parameters to bind.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class DeleteAllLastPagesStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "DELETE FROM lastPageTable";
    }

    public DeleteAllLastPagesStatement(v_2 database) {
        super(database);
    }
}
