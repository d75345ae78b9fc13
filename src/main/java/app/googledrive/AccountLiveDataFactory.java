/*
 * Supplies a no-argument Kotlin lambda, shared as INSTANCE, whose a() returns a new
 * androidx.lifecycle.u_2; GoogleDriveViewModel passes it to accountSource.
 */
package app.googledrive;

import bi.a_2;
import kotlin.jvm.internal.Lambda;

public final class AccountLiveDataFactory extends Lambda implements a_2 {
    public static final AccountLiveDataFactory INSTANCE = new AccountLiveDataFactory();

    public AccountLiveDataFactory() {
        super(0);
    }

    @Override
    public final Object a() {
        return new androidx.lifecycle.u_2<>();
    }
}
