/*
 * Provides byte array helpers for copying a range, cloning, joining and hashing, plus a read-only
 * iterator over an object array. Every non-null array these helpers return is newly allocated, so
 * callers may modify it without touching the inputs.
 */
package app.codec;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteArrays {
    /**
     * Returns an array of length endIndex - startIndex and copies only the bytes the source really
     * has, leaving the tail zero. For example, a 3-byte source with range 1 to 5 gives length 4,
     * copies min(2, 4) = 2 bytes and yields [b1, b2, 0, 0].
     */
    public static byte[] copyOfRange(byte[] byteArray, int startIndex, int endIndex) {
        int currentIndex = endIndex - startIndex;
        // A negative span is rejected with a message such as "5 > 2".
        if (currentIndex < 0) {
            StringBuffer sb2 = new StringBuffer(String.valueOf(startIndex));
            sb2.append(" > ").append(endIndex);
            throw new IllegalArgumentException(sb2.toString());
        }
        byte[] currentByteArray = new byte[currentIndex];
        int from = byteArray.length - startIndex;
        System.arraycopy(byteArray, startIndex, currentByteArray, 0, Math.min(from, currentIndex));
        return currentByteArray;
    }

    public static byte[] cloneArray(byte[] array) {
        return array == null ? null : (byte[]) array.clone();
    }

    /**
     * If one side is null, the result is a clone of the other side; if both are null, the result
     * is null, because cloneArray returns null for null.
     */
    public static byte[] concatenate(byte[] left, byte[] right) {
        if (left == null) {
            return cloneArray(right);
        }
        if (right == null) {
            return cloneArray(left);
        }
        byte[] out = new byte[left.length + right.length];
        System.arraycopy(left, 0, out, 0, left.length);
        System.arraycopy(right, 0, out, left.length, right.length);
        return out;
    }

    public static int arrayHash(byte[] vals) {
        if (vals == null) {
            return 0;
        }
        // Seeding with length + 1 makes an empty array hash to 1, which keeps it apart from null
        // at 0. Bytes are then folded from last to first with multiplier 257, so [1] gives (2 *
        // 257) ^ 1 = 515.
        int result = vals.length + 1;
        for (int i = vals.length - 1; i >= 0; i--) {
            result = (result * 257) ^ vals[i];
        }
        return result;
    }

    public static final class ArrayIterator<T> implements Iterator<T> {
        public final T[] array;
        /**
         * Index of the next element to return; reaching array.length ends the iteration.
         */
        public int pos = 0;

        public ArrayIterator(T[] array) {
            this.array = array;
        }

        public final boolean hasNext() {
            return this.pos < this.array.length;
        }

        public final T next() {
            if (this.pos != this.array.length) {
                T[] tArr = this.array;
                int i = this.pos;
                this.pos = i + 1;
                return tArr[i];
            }
            throw new NoSuchElementException("Out of elements: " + this.pos);
        }

        public final void remove() {
            throw new UnsupportedOperationException("Cannot remove element from an Array.");
        }
    }
}
