/*
 * Offers a read-only list iterator over the strings list of a LazyStringList. Movement and index
 * queries pass straight to a delegate iterator, and returned elements are cast to String. add, set
 * and remove always throw UnsupportedOperationException.
 */
package com.google.android.gms.internal.auth;

import java.util.ListIterator;

public final class DelegatingStringListIterator
implements ListIterator {
    public final ListIterator delegate;

    /**
     * n is the starting cursor index under ListIterator rules, so a value outside 0 to size makes
     * listIterator throw IndexOutOfBoundsException.
     */
    public DelegatingStringListIterator(LazyStringList lazyStringList, int n) {
        this.delegate = lazyStringList.strings.listIterator(n);
    }

    @Override
    public final void add(Object object) {
        // The cast runs first, so a non-String argument fails with ClassCastException rather than
        // UnsupportedOperationException; set behaves the same way.
        String string = (String)object;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return (String)this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String)this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        String string = (String)object;
        throw new UnsupportedOperationException();
    }
}
