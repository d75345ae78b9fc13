/*
 * Observer body that runs with each new list of PDF files. It hides the fragment's emptyText when
 * the list has entries, then dispatches a diff between the new list and the adapter's current
 * files to the adapter before replacing those files with the new ones.
 */
package app.googledrive;

import java.util.Collection;
import java.util.List;

import app.pdf.listeners.PdfFileAdapter;
import app.pdf.model.PdfFile;
import app.ui.binding.FileBrowserWebBinding;
import app.util.ReaderItemDiffCallback;

public final class FileListUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object c(Object obj) {
        List list = (List) obj;
        // An empty list leaves emptyText as it is; only a non-empty list hides it here.
        if (list.size() != 0) {
            FileBrowserWebBinding binding = fragment.binding;
            ci.f_2.b(binding);
            binding.emptyText.setVisibility(8);
        }
        PdfFileAdapter adapter = fragment.adapter;
        if (adapter != null) {
            final List<PdfFile> files = adapter.files;
            ReaderItemDiffCallback readerItemDiffCallback = new ReaderItemDiffCallback(list, files);
            androidx.recyclerview.widget.k_2.a(readerItemDiffCallback).dispatchUpdatesTo(adapter);
            // Clearing and refilling come after the dispatch, so files still holds the old
            // contents while the diff is applied.
            files.clear();
            files.addAll((Collection) list);
        }
        return kotlin.Unit.INSTANCE;
    }

    public FileListUpdater(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
