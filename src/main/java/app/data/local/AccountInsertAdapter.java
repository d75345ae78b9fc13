package app.data.local;

import j1.v_2;

import app.pdf.model.AccountBrowser;

import n1.f_2;

/**
 * Writes an AccountBrowser, replacing any conflicting row. Unlike the other insert adapters, there
 * is no nullif, so the id string is stored exactly as given.
 */
public final class AccountInsertAdapter extends j1.f_2 {
    @Override // j1.f_2
    public final String b() {
        return "INSERT OR REPLACE INTO `accountTable` (`id`,`name`,`email`,`type`,`token`,`modifier`) VALUES (?,?,?,?,?,?)";
    }

    public AccountInsertAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.f_2
    public final void d(f_2 statement, Object o) {
        AccountBrowser entity = (AccountBrowser) o;
        if (entity.accountId == null) {
            statement.j0(1);
        } else {
            statement.z(1, entity.accountId);
        }
        if (entity.accountName == null) {
            statement.j0(2);
        } else {
            statement.z(2, entity.accountName);
        }
        if (entity.accountEmail == null) {
            statement.j0(3);
        } else {
            statement.z(3, entity.accountEmail);
        }
        if (entity.accountType == null) {
            statement.j0(4);
        } else {
            statement.z(4, entity.accountType);
        }
        if (entity.accountToken == null) {
            statement.j0(5);
        } else {
            statement.z(5, entity.accountToken);
        }
        // accountModifier is the only column here bound as a number.
        statement.I(entity.accountModifier, 6);
    }
}
