/*
 * Holds SQL deleting every bookmark whose path equals the single bound parameter.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class DeleteBookmarksByPathStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "DELETE FROM bookMarkTable WHERE path= ?";
    }

    public DeleteBookmarksByPathStatement(v_2 database) {
        super(database);
    }
}
