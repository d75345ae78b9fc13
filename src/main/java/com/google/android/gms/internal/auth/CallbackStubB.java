/*
 * Pairs an ApiCallbackBase callback with the CompletionSource passed in, which is stored in the
 * public callback field.
 */
package com.google.android.gms.internal.auth;

import connection.ApiCallbackBase;
import tasks.CompletionSource;

public final class CallbackStubB
extends ApiCallbackBase {
    public final CompletionSource callback;

    public CallbackStubB(CompletionSource completionSource) {
        this.callback = completionSource;
    }
}
