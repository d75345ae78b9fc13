/*
 * Provides an insertion-ordered map that can be frozen. put, putAll, remove and clear check the
 * mutable flag and throw UnsupportedOperationException once it is false. EMPTY is a shared frozen
 * empty map, and mutableCopy gives a fresh map to write into. Null keys and values are rejected on
 * put. Byte-array keys and values are compared and hashed by content, so maps holding equal bytes
 * match.
 */
package com.google.android.gms.internal.auth;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableLinkedMap extends LinkedHashMap {
    public static final FreezableLinkedMap EMPTY = new FreezableLinkedMap();
    /**
     * Maps start mutable; EMPTY is frozen by the static block.
     */
    public boolean mutable = true;

    static {
        EMPTY.mutable = false;
    }

    public FreezableLinkedMap() {
    }

    public FreezableLinkedMap(Map m) {
        super(m);
    }

    public static FreezableLinkedMap emptyInstance() {
        return EMPTY;
    }

    public final FreezableLinkedMap mutableCopy() {
        // An empty source gets a plain new map with no copying. Either way the result starts
        // mutable, and later writes to it do not change this map.
        return this.isEmpty() ? new FreezableLinkedMap() : new FreezableLinkedMap(this);
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns Collections.emptySet(), so iterating it allocates nothing.
        return this.isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public final boolean equals(Object o) {
        // Equal to any Map of the same size whose keys all appear with equal values; entry order
        // does not matter, and a non-Map, null included, is unequal.
        if (o instanceof Map) {
            Map m = (Map) o;
            if (this != m) {
                if (this.size() != m.size()) {
                    return false;
                }
                Iterator iterator = this.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    if (!m.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object object = entry.getValue();
                    Object object2 = m.get(entry.getKey());
                    // byte arrays are compared by content
                    if (object instanceof byte[] && object2 instanceof byte[] ? !Arrays.equals((byte[])object, (byte[])object2) : !object.equals(object2)) return false;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Sums key hash XOR value hash over all entries, so order does not matter, matching
        // equals. A byte array is hashed by content: start from its length, apply h*31+b for each
        // byte, and map 0 to 1. Example: {1, 2} gives 2*31+1 = 63, then 63*31+2 = 1955; an empty
        // array gives 0, which becomes 1.
        int n = 0;
        Iterator iterator = this.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object key = entry.getKey();
            int n2;
            if (key instanceof byte[]) {
                byte[] bytes = (byte[]) key;
                Charset charset = StandardCharsets.UTF_8;
                n2 = bytes.length;
                for (int i = 0; i < bytes.length; i++) {
                    n2 = n2 * 31 + bytes[i];
                }
                if (n2 == 0) {
                    n2 = 1;
                }
            } else {
                n2 = key.hashCode();
            }
            Object value = entry.getValue();
            int n3 = 1;
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                Charset charset = StandardCharsets.UTF_8;
                int valueHash = bytes.length;
                for (int i = 0; i < bytes.length; i++) {
                    valueHash = valueHash * 31 + bytes[i];
                }
                if (valueHash != 0) {
                    n3 = valueHash;
                }
            } else {
                n3 = value.hashCode();
            }
            n += n3 ^ n2;
        }
        return n;
    }

    @Override
    public final Object put(Object object, Object object2) {
        // The frozen check comes before the null checks, so a frozen map throws
        // UnsupportedOperationException even for null arguments.
        this.ensureMutable();
        Charset charset = StandardCharsets.UTF_8;
        // rejects null keys and values
        object.getClass();
        object2.getClass();
        return super.put(object, object2);
    }

    @Override
    public final void putAll(Map m) {
        this.ensureMutable();
        // Every key and value is checked before super.putAll, so a null anywhere throws
        // NullPointerException and nothing from m is added.
        Iterator iterator = m.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            Charset charset = StandardCharsets.UTF_8;
            // rejects null keys and values
            key.getClass();
            m.get(key).getClass();
        }
        super.putAll(m);
    }

    @Override
    public final Object remove(Object object) {
        this.ensureMutable();
        return super.remove(object);
    }
}
