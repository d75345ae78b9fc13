/*
 * Holds extension field values keyed by field descriptor in a SmallSortedFieldMap. Before storing
 * a value, it checks the value's Java type against its descriptor. setField is the single write
 * path: it validates the value, copies repeated lists, then stores the entry. clone replays every
 * array-held entry and every overflow entry through setField into a fresh mutable set. Equality
 * and hashing defer entirely to the underlying map.
 */
package com.google.android.gms.internal.auth;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import support.EmptySets;

public final class FieldSetLite {
    public static final int UNSET;
    public final SmallSortedFieldMap fields;
    /**
     * Becomes true once the map has been frozen; only the int constructor sets it.
     */
    public boolean immutable;

    static {
        UNSET = 0;
        new FieldSetLite(0);
    }

    public FieldSetLite() {
        this.fields = new SmallSortedFieldMap(16);
    }

    /**
     * Builds an empty, frozen set: the map is frozen and the flag raised by the first guard, so
     * the second guard sees immutable already true and does nothing.
     */
    public FieldSetLite(int n) {
        SmallSortedFieldMap smallSortedFieldMap = new SmallSortedFieldMap(0);
        this.fields = smallSortedFieldMap;
        if (!this.immutable) {
            smallSortedFieldMap.freeze();
            this.immutable = true;
        }
        if (!this.immutable) {
            smallSortedFieldMap.freeze();
            this.immutable = true;
        }
    }

    @Override
    public final Object clone() {
        FieldSetLite copy = new FieldSetLite();
        SmallSortedFieldMap sorted = this.fields;
        int n = 0;
        // Array-held entries are copied first, then overflow entries. Each goes through setField,
        // so repeated lists land in new ArrayLists instead of being shared. The copy is mutable
        // even when the source is frozen.
        while (n < sorted.entries.size()) {
            Map.Entry entry = (Map.Entry)sorted.entries.get(n);
            copy.setField((FieldDescriptor)entry.getKey(), entry.getValue());
            ++n;
        }
        // An empty overflow map is iterated as EmptySets.ENTRY_SET.
        Iterable overflowEntries = sorted.overflow.isEmpty() ? EmptySets.ENTRY_SET : sorted.overflow.entrySet();
        for (Object item : overflowEntries) {
            Map.Entry entry = (Map.Entry)item;
            copy.setField((FieldDescriptor)entry.getKey(), entry.getValue());
        }
        return copy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldSetLite)) {
            return false;
        }
        FieldSetLite other = (FieldSetLite)object;
        return this.fields.equals(other.fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    public final void setField(FieldDescriptor descriptor, Object value) {
        // A repeated field must be given a List. Elements are checked one by one, so the first bad
        // element throws and nothing is stored.
        if (descriptor.isRepeated()) {
            if (!(value instanceof List)) throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            // Copying means later changes to the caller's list never reach the stored field.
            ArrayList arrayList = new ArrayList<>();
            arrayList.addAll((List)value);
            int n = arrayList.size();
            for (int i = 0; i < n; ++i) {
                FieldSetLite.checkFieldType(descriptor, arrayList.get(i));
            }
            value = arrayList;
        } else {
            FieldSetLite.checkFieldType(descriptor, value);
        }
        this.fields.setEntry(descriptor, value);
    }

    public static final void checkFieldType(FieldDescriptor descriptor, Object value) {
        boolean matches;
        FieldType fieldType = descriptor.getFieldType();
        Charset charset = ByteUtil.CHARSET;
        // getClass forces a NullPointerException on a null value before the type switch, so null
        // is never stored.
        value.getClass();
        // Example: ordinal 1 expects Long, so an Integer 5 fails and the exception reports the
        // field number, the java type and java.lang.Integer. Ordinals 0 and 7 both accept Integer,
        // ordinal 6 accepts ByteString or a raw byte[], and any other ordinal rejects every value.
        switch (fieldType.javaType.ordinal()) {
            case 0: {
                matches = value instanceof Integer;
                break;
            }
            case 1: {
                matches = value instanceof Long;
                break;
            }
            case 2: {
                matches = value instanceof Float;
                break;
            }
            case 3: {
                matches = value instanceof Double;
                break;
            }
            case 4: {
                matches = value instanceof Boolean;
                break;
            }
            case 5: {
                matches = value instanceof String;
                break;
            }
            case 6: {
                matches = value instanceof ByteString || value instanceof byte[];
                break;
            }
            case 7: {
                matches = value instanceof Integer;
                break;
            }
            case 8: {
                matches = value instanceof MessageLite;
                break;
            }
            default: {
                matches = false;
                break;
            }
        }
        if (matches) return;
        throw new IllegalArgumentException(String.format("Wrong object type used with protocol message reflection.\nField number: %d, field java type: %s, value type: %s\n", Integer.valueOf(descriptor.getNumber()), descriptor.getFieldType().javaType, value.getClass().getName()));
    }
}
