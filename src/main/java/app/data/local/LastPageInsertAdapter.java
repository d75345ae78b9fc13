package app.data.local;

import j1.v_2;

import app.pdf.model.LastPage;

import n1.f_2;

/**
 * Writes a LastPage, replacing any conflicting row. A lastPageId of 0 is sent as NULL through
 * nullif.
 */
public final class LastPageInsertAdapter extends j1.f_2 {
    @Override // j1.f_2
    public final String b() {
        return "INSERT OR REPLACE INTO `lastPageTable` (`id`,`path`,`page`) VALUES (nullif(?, 0),?,?)";
    }

    public LastPageInsertAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.f_2
    public final void d(f_2 statement, Object o) {
        LastPage entity = (LastPage) o;
        statement.I(entity.lastPageId, 1);
        if (entity.path == null) {
            statement.j0(2);
        } else {
            statement.z(2, entity.path);
        }
        statement.I(entity.page, 3);
    }
}
