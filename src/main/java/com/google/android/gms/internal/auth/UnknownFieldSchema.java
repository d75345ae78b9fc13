/*
 * Declares the hooks that create, fill, merge, attach and freeze a message's unknown-field set;
 * LiteUnknownFieldSchema implements them over FieldSet.
 */
package com.google.android.gms.internal.auth;

public abstract class UnknownFieldSchema {
    public abstract void addVarint(int number, long value, Object fields);

    public abstract FieldSet getBuilderFromMessage(Object message);

    public abstract Object mergeFromMessages(Object fields, Object other);

    public abstract FieldSet newUnknownFieldSet();

    public abstract void makeImmutable(Object message);

    public abstract void setToMessage(Object message, Object fields);
}
