/*
 * Writes a bookmark into bookMarkTable, binding id, path, name and page by position; OR REPLACE
 * lets a clashing row be replaced.
 */
package app.data.local;

import j1.v_2;

import app.pdf.model.BookMark;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BookmarkInsertAdapter extends j1.f_2 {
    @Override // j1.f_2
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `bookMarkTable` (`id`,`path`,`name`,`page`) VALUES (nullif(?, 0),?,?,?)";
    }

    public BookmarkInsertAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.f_2
    public final void bind(SupportSQLiteStatement statement, Object o) {
        BookMark entity = (BookMark) o;
        // nullif in the SQL turns an id of 0 into NULL, so a bookmark built with id 0 is written
        // with a NULL id rather than 0.
        statement.bindLong(1, entity.bookMarkId);
        if (entity.path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.path);
        }
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.name);
        }
        statement.bindLong(4, entity.page);
    }
}
