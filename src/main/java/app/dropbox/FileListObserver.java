/*
 * Applies each new file list to the Dropbox fragment's adapter and hides the empty text when the
 * list has entries.
 */
package app.dropbox;

import java.util.Collection;
import java.util.List;

import app.pdf.listeners.PdfFileAdapter;
import app.util.ReaderItemDiffCallback;

public final class FileListObserver extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final DropboxFragment fragment;

    public FileListObserver(DropboxFragment frag) {
        super(1);
        this.fragment = frag;
    }

    @Override
    public final Object c(Object obj) {
        List list = (List) obj;
        // An empty list leaves the empty text's visibility as it was, and a null list throws here.
        if (list.size() != 0) {
            this.fragment.binding.emptyText.setVisibility(8);
        }
        PdfFileAdapter myAdapter = this.fragment.adapter;
        if (myAdapter != null) {
            // The diff compares the new list against adapter.files while that list still holds the
            // old entries, so it has to be computed before the clear below.
            androidx.recyclerview.widget.k_2.a(new ReaderItemDiffCallback(list, myAdapter.files)).dispatchUpdatesTo(myAdapter);
            myAdapter.files.clear();
            myAdapter.files.addAll((Collection) list);
        }
        return kotlin.Unit.INSTANCE;
    }
}
