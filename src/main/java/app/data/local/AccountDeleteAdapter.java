/*
 * Deletes one accountTable row by its string id, binding the entity's accountId as the only
 * parameter.
 */
package app.data.local;

import j1.e_2;
import j1.v_2;

import app.pdf.model.AccountBrowser;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountDeleteAdapter extends e_2 {
    @Override // j1.e_2
    public final String createQuery() {
        return "DELETE FROM `accountTable` WHERE `id` = ?";
    }

    public AccountDeleteAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.e_2
    public final void bind(SupportSQLiteStatement statement, Object o) {
        AccountBrowser entity = (AccountBrowser) o;
        // A null accountId is bound as NULL, and because NULL = NULL is never true in SQL, the
        // delete then removes no row.
        if (entity.accountId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.accountId);
        }
    }
}
