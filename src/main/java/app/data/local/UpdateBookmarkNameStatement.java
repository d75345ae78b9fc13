/*
 * Holds SQL renaming one bookmark: parameter 1 is the new name and parameter 2 the id to match.
 */
package app.data.local;

import j1.v_2;
import j1.z_2;

public final class UpdateBookmarkNameStatement extends z_2 {
    @Override // j1.z_2
    public final String createQuery() {
        return "UPDATE bookMarkTable SET name= ? WHERE id= ?";
    }

    public UpdateBookmarkNameStatement(v_2 database) {
        super(database);
    }
}
