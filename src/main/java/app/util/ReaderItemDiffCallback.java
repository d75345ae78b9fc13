/*
 * Answers position-pair questions about an old and a new list of PdfFile items. a passes whole
 * items to f_2.a, b passes only their pdfPath values, c returns the new list's size and d the old
 * list's.
 */
package app.util;

import app.pdf.model.PdfFile;

import ci.f_2;

import java.util.List;

public final class ReaderItemDiffCallback extends androidx.recyclerview.widget.k_2.b_2 {
    public final List<PdfFile> newList;
    public final List<PdfFile> oldList;

    /**
     * Arguments come new list first, then old list.
     */
    public ReaderItemDiffCallback(List<PdfFile> newList, List<PdfFile> oldList) {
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
        // The first index always reads oldList and the second newList; an index out of range
        // throws from List.get.
        return f_2.a(this.oldList.get(oldItemPosition).pdfPath, this.newList.get(newItemPosition).pdfPath);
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
