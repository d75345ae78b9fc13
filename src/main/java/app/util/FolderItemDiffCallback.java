/*
 * Answers position-pair questions about an old and a new list of ImageSelectPage items. a passes
 * whole items to f_2.a, b passes only their bitmapPath values, c returns the new list's size and d
 * the old list's.
 */
package app.util;

import app.pdf.model.ImageSelectPage;

import ci.f_2;

import java.util.List;

public final class FolderItemDiffCallback extends androidx.recyclerview.widget.k_2.b_2 {
    public final List<ImageSelectPage> newList;
    public final List<ImageSelectPage> oldList;

    /**
     * Arguments come new list first, then old list, the reverse of the index order used by a and
     * b.
     */
    public FolderItemDiffCallback(List<ImageSelectPage> newList, List<ImageSelectPage> oldList) {
        f_2.e("newList", newList);
        f_2.e("oldList", oldList);
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return f_2.a(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
        // An index outside either list throws from List.get.
        return f_2.a(this.oldList.get(oldItemPosition).bitmapPath, this.newList.get(newItemPosition).bitmapPath);
    }

    @Override
    public final int c() {
        return this.newList.size();
    }

    @Override
    public final int d() {
        return this.oldList.size();
    }
}
