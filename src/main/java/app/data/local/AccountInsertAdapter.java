/*
 * Writes an account entity into accountTable, binding its five string fields and its modifier to
 * the six placeholders in column order. Under OR REPLACE, a row that clashes with an existing one
 * on a unique constraint replaces that row instead of failing.
 */
package app.data.local;

import j1.v_2;

import app.pdf.model.AccountBrowser;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountInsertAdapter extends j1.f_2 {
    @Override // j1.f_2
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `accountTable` (`id`,`name`,`email`,`type`,`token`,`modifier`) VALUES (?,?,?,?,?,?)";
    }

    public AccountInsertAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.f_2
    public final void bind(SupportSQLiteStatement statement, Object o) {
        AccountBrowser entity = (AccountBrowser) o;
        // Each nullable string is bound explicitly as NULL when absent rather than handed to
        // bindString.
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
        // modifier has no null check and goes straight to bindLong as placeholder 6.
        statement.bindLong(6, entity.accountModifier);
    }
}
