/*
 * Holds SQL repointing last-page rows: parameter 1 is the new path and parameter 2 the old path to
 * match.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class UpdateLastPagePathStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "UPDATE lastPageTable SET path= ? WHERE path= ?";
    }

    public UpdateLastPagePathStatement(v_2 database) {
        super(database);
    }
}
