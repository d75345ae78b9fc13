/*
 * Applies a new list of files to the search screen. It shows the empty view when the list has no
 * items and hides it otherwise. It then diffs the new list against the adapter's current items,
 * sends the changes to the adapter, and copies the new list into those items. The activity's
 * binding and fileAdapter must be set first, or the call throws.
 */
package app.search;

import android.view.View;

import app.pdf.model.PdfFile;
import app.util.ReaderItemDiffCallback;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.SearchActivityBinding;
import app.pdf.list.FileListAdapter;

public final class FileListUpdater extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final SearchActivity activity;

    public FileListUpdater(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object o) {
        List list = (List) o;
        int size = list.size();
        SearchActivity activity = this.activity;
        if (size != 0) {
            SearchActivityBinding binding = activity.binding;
            if (binding != null) {
                binding.emptyView.setVisibility(View.GONE);
            } else {
                ci.f_2.h("binding");
                throw null;
            }
        } else {
            SearchActivityBinding binding2 = activity.binding;
            if (binding2 != null) {
                binding2.emptyView.setVisibility(View.VISIBLE);
            } else {
                ci.f_2.h("binding");
                throw null;
            }
        }
        FileListAdapter adapter = activity.fileAdapter;
        if (adapter != null) {
            FileListAdapter fileListAdapter = adapter;
            List list2 = fileListAdapter.items;
            // The diff must run while items still holds the old entries; clearing first would
            // report every new entry as an insertion. The items list is refilled in place, so the
            // adapter keeps the same list object.
            DiffUtil.calculateDiff(new ReaderItemDiffCallback(list, list2)).dispatchUpdatesTo(fileListAdapter);
            list2.clear();
            list2.addAll((Collection) list);
            return kotlin.Unit.INSTANCE;
        }
        ci.f_2.h("fileAdapter");
        throw null;
    }
}
