/*
 * Holds SQL moving bookmarks to a new path: parameter 1 is the new path and parameter 2 the old
 * one.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class UpdateBookmarkPathStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "UPDATE bookMarkTable SET path= ? WHERE path= ?";
    }

    public UpdateBookmarkPathStatement(v_2 database) {
        super(database);
    }
}
