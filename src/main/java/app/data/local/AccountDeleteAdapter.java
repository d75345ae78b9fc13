package app.data.local;

import j1.e_2;
import j1.v_2;

import app.pdf.model.AccountBrowser;

import n1.f_2;

/**
 * Deletes by accountId only. If the bound value is NULL no row matches, since an SQL comparison
 * with NULL is never true.
 */
public final class AccountDeleteAdapter extends e_2 {
    @Override // j1.e_2
    public final String b() {
        return "DELETE FROM `accountTable` WHERE `id` = ?";
    }

    public AccountDeleteAdapter(v_2 database) {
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
    }
}
