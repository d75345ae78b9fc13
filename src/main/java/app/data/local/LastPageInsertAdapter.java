/*
 * Stores a last-page record in lastPageTable, binding id, path and page by position; OR REPLACE
 * replaces a clashing row.
 */
package app.data.local;

import j1.v_2;

import app.pdf.model.LastPage;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LastPageInsertAdapter extends j1.f_2 {
    @Override // j1.f_2
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `lastPageTable` (`id`,`path`,`page`) VALUES (nullif(?, 0),?,?)";
    }

    public LastPageInsertAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.f_2
    public final void bind(SupportSQLiteStatement statement, Object o) {
        LastPage entity = (LastPage) o;
        // nullif maps an id of 0 to NULL, so a record built with id 0 is written with a NULL id.
        statement.bindLong(1, entity.lastPageId);
        if (entity.path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.path);
        }
        statement.bindLong(3, entity.page);
    }
}
