/*
 * Wraps an auth service binder in the shared proxy base, tagged with the auth service descriptor.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;

public final class AuthServiceProxy
extends AbstractServiceProxy {
    public AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService", 0);
    }
}
