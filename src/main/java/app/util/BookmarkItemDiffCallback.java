/*
 * Answers position-pair questions about an old and a new list of ImagePage items. a passes the two
 * items to f_2.a, b passes their pathImage values, c returns the new list's size and d the old
 * list's.
 */
package app.util;

import app.pdf.model.ImagePage;

import ci.f_2;

import java.util.List;

public final class BookmarkItemDiffCallback extends androidx.recyclerview.widget.k_2.b_2 {
    public final List<ImagePage> newList;
    public final List<ImagePage> oldList;

    /**
     * Arguments come new list first, then old list.
     */
    public BookmarkItemDiffCallback(List<ImagePage> newList, List<ImagePage> oldList) {
        f_2.e("newList", newList);
        f_2.e("oldList", oldList);
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public final boolean a(int i, int i2) {
        return f_2.a(this.oldList.get(i), this.newList.get(i2));
    }

    @Override
    public final boolean b(int i, int i2) {
        // The first index reads oldList, the second newList; an index out of range throws from
        // List.get.
        return f_2.a(this.oldList.get(i).pathImage, this.newList.get(i2).pathImage);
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
