/*
 * Backs the extension schema's get and make-immutable hooks with the extensions field set held by
 * each ExtendableMessage, casting the incoming object to that type first.
 */
package com.google.android.gms.internal.auth;

public final class ExtensionSchemaLite
extends ExtensionSchema {
    @Override
    public final FieldSetLite getExtensions(Object object) {
        FieldSetLite extensions = ((ExtendableMessage)object).extensions;
        throw new NullPointerException();
    }

    @Override
    public final void makeImmutable(Object object) {
        FieldSetLite extensions = ((ExtendableMessage)object).extensions;
        throw new NullPointerException();
    }
}
