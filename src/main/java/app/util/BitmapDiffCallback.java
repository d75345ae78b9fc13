/*
 * Answers position-pair questions about an old and a new list of bitmaps. Its methods a and b take
 * an old-list index first and a new-list index second, c returns the new list's size and d the old
 * list's.
 */
package app.util;

import android.graphics.Bitmap;

import ci.f_2;

import java.util.List;

public final class BitmapDiffCallback extends androidx.recyclerview.widget.k_2.b_2 {
    public final List<Bitmap> newList;
    public final List<Bitmap> oldList;

    /**
     * Arguments come new list first, then old list.
     */
    public BitmapDiffCallback(List<Bitmap> newList, List<Bitmap> oldList) {
        f_2.e("newList", newList);
        f_2.e("oldList", oldList);
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public final boolean a(int i, int i2) {
        // Only sizes are compared, so two different 100 by 100 ARGB_8888 bitmaps, 40,000 bytes
        // each, count as equal here.
        return this.oldList.get(i).getByteCount() == this.newList.get(i2).getByteCount();
    }

    @Override
    public final boolean b(int i, int i2) {
        return f_2.a(this.oldList.get(i), this.newList.get(i2));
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
