/*
 * Holds SQL setting the stored page for a path: parameter 1 is the page and parameter 2 the path.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class UpdateLastPagePageStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "UPDATE lastPageTable SET page= ? WHERE path= ?";
    }

    public UpdateLastPagePageStatement(v_2 database) {
        super(database);
    }
}
