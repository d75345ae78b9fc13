/*
 * Applies a new page list to the activity's SelectPagesAdapter. It computes a difference between
 * the incoming list and the adapter's current items with FolderItemDiffCallback, dispatches the
 * resulting updates to the adapter, and then replaces the contents of items with the incoming
 * list. If the adapter is not set yet, the update is dropped.
 */
package app.extracttext;

import app.pdf.model.ImageSelectPage;
import app.util.FolderItemDiffCallback;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

import java.util.Collection;
import java.util.List;

public final class ListBitmapsHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements bi.l_2<Object, kotlin.Unit> {
    public final ExtractTextActivity activity;

    public ListBitmapsHandler(ExtractTextActivity extractTextActivity) {
        super(1);
        this.activity = extractTextActivity;
    }

    @Override
    public final Object c(Object o) {
        List listBitmaps = (List) o;
        SelectPagesAdapter selectPagesAdapter = this.activity.adapter;
        if (selectPagesAdapter != null) {
            ci.f_2.d("listBitmaps", listBitmaps);
            List<ImageSelectPage> items = selectPagesAdapter.items;
            // The diff is built while items still holds the old entries; clearing items first
            // would compare against an empty list.
            androidx.recyclerview.widget.k_2.a(new FolderItemDiffCallback(listBitmaps, items)).dispatchUpdatesTo(selectPagesAdapter);
            // items is the adapter's own list object, so clear and addAll change the adapter's
            // data directly.
            items.clear();
            items.addAll((Collection) listBitmaps);
        }
        return kotlin.Unit.INSTANCE;
    }
}
