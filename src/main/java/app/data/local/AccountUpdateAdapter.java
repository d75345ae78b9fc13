/*
 * Overwrites every column of the accountTable row whose id matches the entity's accountId, using
 * the insert's six bindings plus the id again for the WHERE clause. OR ABORT makes a constraint
 * violation stop this statement and undo its changes.
 */
package app.data.local;

import j1.e_2;
import j1.v_2;

import app.pdf.model.AccountBrowser;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountUpdateAdapter extends e_2 {
    @Override // j1.e_2
    public final String createQuery() {
        return "UPDATE OR ABORT `accountTable` SET `id` = ?,`name` = ?,`email` = ?,`type` = ?,`token` = ?,`modifier` = ? WHERE `id` = ?";
    }

    public AccountUpdateAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.e_2
    public final void bind(SupportSQLiteStatement statement, Object o) {
        AccountBrowser entity = (AccountBrowser) o;
        if (entity.accountId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.accountId);
        }
        if (entity.accountName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.accountName);
        }
        if (entity.accountEmail == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.accountEmail);
        }
        if (entity.accountType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.accountType);
        }
        if (entity.accountToken == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.accountToken);
        }
        statement.bindLong(6, entity.accountModifier);
        // Placeholder 7 is the WHERE id and comes from the same accountId as placeholder 1, so the
        // row keeps its id. With a null accountId no row matches and nothing changes.
        if (entity.accountId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.accountId);
        }
    }
}
