package util;

import androidx.recyclerview.widget.k_2;

import java.util.List;

import app.pdf.model.ImagePage;

/**
 * Diff of two page-thumbnail lists (share as picture). A page is the same item when it shows the
 * same PDF page; its content is unchanged when number, image and selection all match.
 */
public final class ImagePageDiffCallback extends k_2.b_2 {
    public final List<ImagePage> newList;
    public final List<ImagePage> oldList;

    /** New list first, then the old one, as the other diff callbacks take them. */
    public ImagePageDiffCallback(List<ImagePage> newList, List<ImagePage> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public final boolean a(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public final boolean b(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).imagePageId == newList.get(newItemPosition).imagePageId;
    }

    @Override
    public final int c() {
        return newList.size();
    }

    @Override
    public final int d() {
        return oldList.size();
    }
}
