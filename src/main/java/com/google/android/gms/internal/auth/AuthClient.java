/*
 * Configures a ServiceClient that binds to the auth service. It names the service descriptor and
 * the start action, sets the minimum app version, and sends the same extras bundle with every
 * request. It also turns the binder it gets back into an AuthServiceProxy. requiresSignIn reads
 * the client settings to decide whether a signed-in account is needed.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import authproxy.AuthProxyApis;
import authproxy.AuthProxyConfig;
import common.ClientSettings;
import common.ServiceClient;
import connection.ConnectedCallbacks;
import connection.FailureListener;

public final class AuthClient
extends ServiceClient {
    public final Bundle extras;

    public AuthClient(Context context, Looper looper, ClientSettings clientSettings, AuthProxyConfig authProxyConfig, ConnectedCallbacks connectedCallbacks, FailureListener failureListener) {
        super(context, looper, 16, clientSettings, connectedCallbacks, failureListener);
        this.extras = authProxyConfig == null ? new Bundle() : new Bundle();
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }

    @Override
    public final boolean requiresSignIn() {
        ClientSettings settings = this.clientSettings;
        Account account = settings.account;
        // Sign-in is required only when an account with a non-empty name is set and at least one
        // scope is requested; a null account or an empty name returns false.
        String string = account == null ? null : account.name;
        if (!TextUtils.isEmpty(string)) {
            if (settings.optionalSettings.get(AuthProxyApis.PROXY_API) != null) {
                throw new NullPointerException();
            }
            if (!settings.scopes.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        AuthServiceProxy authServiceProxy;
        // A null binder gives a null interface. queryLocalInterface returns the in-process object
        // when the service runs in the same process; that object is reused if it is already an
        // AuthServiceProxy, otherwise the binder is wrapped in a new proxy.
        if (iBinder == null) {
            authServiceProxy = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            authServiceProxy = iInterface instanceof AuthServiceProxy ? (AuthServiceProxy)iInterface : new AuthServiceProxy(iBinder);
        }
        return authServiceProxy;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final Bundle getRequestExtras() {
        return this.extras;
    }

    @Override
    public final String getServiceDescriptor() {
        // Same descriptor string that createServiceInterface queries and AuthServiceProxy passes
        // to its base class.
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }
}
