/*
 * Stores unknown fields as FieldSet objects attached to MessageWithFields messages, implementing
 * the UnknownFieldSchema hooks that create, fill, merge, attach and freeze them.
 */
package com.google.android.gms.internal.auth;

import java.util.Arrays;

public final class LiteUnknownFieldSchema
extends UnknownFieldSchema {
    @Override
    public final void addVarint(int n, long l, Object object) {
        // The tag is the field number shifted left three bits, which leaves the low bits zero for
        // the varint wire type; field 5 becomes tag 40. The value is stored boxed as a Long.
        object = (FieldSet)object;
        ((FieldSet)object).storeEntry(n << 3, (long)l);
    }

    @Override
    public final FieldSet getBuilderFromMessage(Object object) {
        return ((MessageWithFields)object).fields;
    }

    @Override
    public final Object mergeFromMessages(Object object, Object object2) {
        // An empty second set returns the first one unchanged, as the same object. Otherwise a new
        // mutable set holds the first set's entries followed by the second's; sizes 2 and 3 give
        // size 5, with the second set's entries at indexes 2 to 4. Neither input is modified.
        FieldSet fieldSet = FieldSet.EMPTY;
        object2 = (FieldSet)object2;
        if (object2.equals(fieldSet)) {
            return object;
        }
        object = (FieldSet)object;
        int n = ((FieldSet)object).size + ((FieldSet)object2).size;
        int[] nArray = Arrays.copyOf(((FieldSet)object).tags, n);
        System.arraycopy(((FieldSet)object2).tags, 0, nArray, ((FieldSet)object).size, ((FieldSet)object2).size);
        Object[] objectArray = Arrays.copyOf(((FieldSet)object).values, n);
        System.arraycopy(((FieldSet)object2).values, 0, objectArray, ((FieldSet)object).size, ((FieldSet)object2).size);
        return new FieldSet(n, nArray, objectArray, true);
    }

    @Override
    public final FieldSet newUnknownFieldSet() {
        return FieldSet.newInstance();
    }

    /**
     * After this, storeEntry on the message's set throws UnsupportedOperationException.
     */
    @Override
    public final void makeImmutable(Object object) {
        ((MessageWithFields)object).fields.mutable = false;
    }

    @Override
    public final void setToMessage(Object object, Object object2) {
        ((MessageWithFields)object).fields = (FieldSet)object2;
    }
}
