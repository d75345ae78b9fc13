/*
 * Merges a second map's entries into the first, copying the first map when it is frozen, so
 * callers must use the returned map.
 */
package com.google.android.gms.internal.auth;

import java.util.AbstractMap;

public final class MapMerger {
    public static final FreezableLinkedMap mergeMaps(Object object, Object object2) {
        FreezableLinkedMap freezableLinkedMap = (FreezableLinkedMap)object;
        AbstractMap other = (FreezableLinkedMap)object2;
        // An empty second map returns the first as-is, even when it is frozen. On duplicate keys,
        // putAll makes the second map's values win.
        if (!other.isEmpty()) {
            if (!freezableLinkedMap.isMutable()) {
                freezableLinkedMap = freezableLinkedMap.mutableCopy();
            }
            freezableLinkedMap.ensureMutable();
            if (!other.isEmpty()) {
                freezableLinkedMap.putAll(other);
            }
        }
        return freezableLinkedMap;
    }
}
