/*
 * Handles each table-of-contents list the fragment observes. An empty list reveals the no-data
 * text; otherwise the entries are wrapped in a BookmarkPanel adapter and shown in the recycler
 * view with a vertical LinearLayoutManager. It reads the binding that the fragment's D assigns, so
 * it has to run while that binding is set.
 */
package app.toc;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.ui.binding.TocBinding;

public final class TocListObserver extends Lambda implements Function1 {
    public final TableOfContentsFragment this$0;

    public TocListObserver(TableOfContentsFragment fragment) {
        super(1);
        this.this$0 = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        if (list.isEmpty()) {
            TocBinding tocBinding = this.this$0.binding;
            Intrinsics.checkNotNull(tocBinding);
            // setVisibility(0) is View.VISIBLE; the recycler view is left without an adapter in
            // this case.
            tocBinding.tvNoPdfTableData.setVisibility(0);
        } else {
            TocBinding tocBinding2 = this.this$0.binding;
            Intrinsics.checkNotNull(tocBinding2);
            Context context = this.this$0.X();
            // The object returned by X() has to implement BookmarkPanel.Listener, or this cast
            // throws ClassCastException.
            BookmarkPanel.Listener listener = (BookmarkPanel.Listener) this.this$0.X();
            BookmarkPanel bookmarkPanel = new BookmarkPanel(list, context, listener);
            RecyclerView recyclerView = tocBinding2.recyclerPdfTable;
            recyclerView.setAdapter(bookmarkPanel);
            this.this$0.X();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        return Unit.INSTANCE;
    }
}
