/*
 * Immutable value for one account: id, name, email, type, an optional token and a long modifier,
 * with value equality over all six fields. The constructor passes the four string fields other
 * than token to ci.f_2.e before storing them. hashCode and equals both cover every field, so two
 * instances built from the same arguments are equal and hash alike.
 */
package app.pdf.model;

import com.google.android.gms.internal.ads.p9_2;

public final class AccountBrowser {
    public final String accountId;
    public final String accountName;
    public final String accountEmail;
    public final String accountType;
    public final String accountToken;
    public final long accountModifier;

    public AccountBrowser(String id, String name, String email, String type, String token, long modifier) {
        ci.f_2.e("id", id);
        ci.f_2.e("name", name);
        ci.f_2.e("email", email);
        ci.f_2.e("type", type);
        this.accountId = id;
        this.accountName = name;
        this.accountEmail = email;
        this.accountType = type;
        this.accountToken = token;
        this.accountModifier = modifier;
    }

    @Override
    public final int hashCode() {
        // Each field, in declaration order, is folded into a running total that is multiplied by
        // 31. The id is hashed directly with String.hashCode.
        int idHash = this.accountId.hashCode() * 31;
        int nameHash = p9_2.c(this.accountName, idHash, 31);
        int emailHash = p9_2.c(this.accountEmail, nameHash, 31);
        int typeHash = p9_2.c(this.accountType, emailHash, 31);
        String token = this.accountToken;
        // token is the only string here that is checked for null: a null token adds 0 instead of a
        // hash.
        int tokenHash = (typeHash + (token == null ? 0 : token.hashCode())) * 31;
        long modifier = this.accountModifier;
        // The long modifier is folded to an int by XORing its high 32 bits into its low ones, as
        // Long.hashCode does; for example, modifier 2^32 + 5 gives 1 ^ 5 = 4.
        return (int) (modifier ^ (modifier >>> 32)) + tokenHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountBrowser)) {
            return false;
        }
        AccountBrowser accountBrowser = (AccountBrowser) obj;
        String otherId = accountBrowser.accountId;
        return ci.f_2.a(this.accountId, otherId) && ci.f_2.a(this.accountName, accountBrowser.accountName) && ci.f_2.a(this.accountEmail, accountBrowser.accountEmail) && ci.f_2.a(this.accountType, accountBrowser.accountType) && ci.f_2.a(this.accountToken, accountBrowser.accountToken) && this.accountModifier == accountBrowser.accountModifier;
    }

    @Override
    public final String toString() {
        return "AccountBrowser(id=" + this.accountId + ", name=" + this.accountName + ", email=" + this.accountEmail + ", type=" + this.accountType + ", token=" + this.accountToken + ", modifier=" + this.accountModifier + ")";
    }
}
