/*
 * Binds an auth callback to the CompletionSource given at construction, kept in its callback
 * field.
 */
package com.google.android.gms.internal.auth;

import tasks.CompletionSource;

public final class CallbackStubA
extends CallbackBase {
    public final CompletionSource callback;

    public CallbackStubA(CompletionSource completionSource) {
        this.callback = completionSource;
    }
}
