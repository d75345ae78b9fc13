/*
 * Stores unknown-field entries as parallel arrays of int tags and values, plus a size count, kept
 * in insertion order. storeEntry appends entries while the set is mutable and grows both arrays
 * together. equals and hashCode look only at the first size entries, in order, so the same entries
 * stored in a different order compare unequal. EMPTY is a shared immutable set of length zero.
 */
package com.google.android.gms.internal.auth;

import java.util.Arrays;

public final class FieldSet {
    public static final FieldSet EMPTY = new FieldSet(0, new int[0], new Object[0], false);
    /**
     * Only indexes below size are live; array slots past it are spare capacity that equals and
     * hashCode ignore.
     */
    public int size;
    public int[] tags;
    public boolean mutable;
    public Object[] values;

    public FieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    public FieldSet(int n, int[] nArray, Object[] objectArray, boolean bl) {
        this.size = n;
        this.tags = nArray;
        this.values = objectArray;
        this.mutable = bl;
    }

    public static FieldSet newInstance() {
        return new FieldSet(0, new int[8], new Object[8], true);
    }

    public final void storeEntry(int n, Object object) {
        // A frozen set, EMPTY included, throws before any array is touched.
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        int n2 = this.size;
        // Example: the default capacity of 8 grows to 12 when full, then to 18, then to 27; both
        // arrays are resized to the same length so tags and values stay paired.
        if (n2 == this.tags.length) {
            // grow by 8 while small, otherwise by half
            n2 += n2 < 4 ? 8 : n2 >> 1;
            this.tags = Arrays.copyOf(this.tags, n2);
            this.values = Arrays.copyOf(this.values, n2);
        }
        int[] nArray = this.tags;
        n2 = this.size;
        nArray[n2] = n;
        this.values[n2] = object;
        this.size = n2 + 1;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof FieldSet)) {
            return false;
        }
        FieldSet other = (FieldSet)object;
        int n = this.size;
        if (n == other.size) {
            int[] nArray = this.tags;
            int[] nArray2 = other.tags;
            for (int i = 0; i < n; i++) {
                if (nArray[i] != nArray2[i]) {
                    return false;
                }
            }
            Object[] objectArray = this.values;
            Object[] objectArray2 = other.values;
            int n2 = this.size;
            for (int i = 0; i < n2; i++) {
                if (!objectArray[i].equals(objectArray2[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the size, a tag hash and a value hash; each hash starts at 17 and is built as
        // h*31+x. Example: an empty set gives (0+527)*31 = 16337, plus 17 gives 16354, times 31
        // gives 506974, and plus 17 gives 506991.
        int n = this.size;
        int n2 = (n + 527) * 31;
        int[] nArray = this.tags;
        int tagHash = 17;
        for (int i = 0; i < n; i++) {
            tagHash = tagHash * 31 + nArray[i];
        }
        int n3 = (n2 + tagHash) * 31;
        Object[] objectArray = this.values;
        int valueHash = 17;
        int n4 = this.size;
        for (int i = 0; i < n4; i++) {
            valueHash = valueHash * 31 + objectArray[i].hashCode();
        }
        return n3 + valueHash;
    }
}
