/*
 * Compares an old and a new list of image paths for the diff that ImageListObserver dispatches to
 * ImageAdapter. The constructor takes the new list first and the old list second. a and b both
 * compare oldList at oldItemPosition with newList at newItemPosition through f_2.a, while c
 * reports the new size and d the old size.
 */
package app.imageviewer;

import androidx.recyclerview.widget.k_2;

import ci.f_2;

import java.util.List;

public final class ImageListDiffCallback extends k_2.b_2 {

    public final List<String> newList;
    public final List<String> oldList;

    public ImageListDiffCallback(List<String> newList, List<String> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override // androidx.recyclerview.widget.k_2.b_2
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return f_2.a(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override // androidx.recyclerview.widget.k_2.b_2
    public final boolean b(int oldItemPosition, int newItemPosition) {
        return f_2.a(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }

    @Override // androidx.recyclerview.widget.k_2.b_2
    public final int c() {
        return newList.size();
    }

    @Override // androidx.recyclerview.widget.k_2.b_2
    public final int d() {
        return oldList.size();
    }
}
