package app.data.local;

import j1.v_2;

import app.pdf.model.BookMark;

import n1.f_2;

/**
 * Writes a BookMark, replacing any conflicting row. A bookMarkId of 0 is sent as NULL through
 * nullif.
 */
public final class BookmarkInsertAdapter extends j1.f_2 {
    @Override // j1.f_2
    public final String b() {
        return "INSERT OR REPLACE INTO `bookMarkTable` (`id`,`path`,`name`,`page`) VALUES (nullif(?, 0),?,?,?)";
    }

    public BookmarkInsertAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.f_2
    public final void d(f_2 statement, Object o) {
        BookMark entity = (BookMark) o;
        statement.I(entity.bookMarkId, 1);
        if (entity.path == null) {
            statement.j0(2);
        } else {
            statement.z(2, entity.path);
        }
        if (entity.name == null) {
            statement.j0(3);
        } else {
            statement.z(3, entity.name);
        }
        statement.I(entity.page, 4);
    }
}
