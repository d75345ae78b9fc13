package app.data.local;

import j1.e_2;
import j1.v_2;

import app.pdf.model.AccountBrowser;

import n1.f_2;

/**
 * Overwrites every column of the accountTable row whose id equals accountId. UPDATE OR ABORT fails
 * rather than replacing on a constraint conflict.
 */
public final class AccountUpdateAdapter extends e_2 {
    @Override // j1.e_2
    public final String b() {
        return "UPDATE OR ABORT `accountTable` SET `id` = ?,`name` = ?,`email` = ?,`type` = ?,`token` = ?,`modifier` = ? WHERE `id` = ?";
    }

    public AccountUpdateAdapter(v_2 database) {
        super(database);
    }

    @Override // j1.e_2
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
        statement.I(entity.accountModifier, 6);
        // Parameter 7 repeats accountId for the WHERE clause, so the id column keeps its value.
        if (entity.accountId == null) {
            statement.j0(7);
        } else {
            statement.z(7, entity.accountId);
        }
    }
}
