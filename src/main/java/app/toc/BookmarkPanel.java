/*
 * Flattens a nested PDF outline into one RecyclerView list. The constructor walks the tree
 * depth-first, adding each bookmark to entries and its depth to depths at the same index, so
 * children follow their parent. Binding reads both lists by position to set the title, a left
 * indent that grows with depth, and a page label. A tap passes the bound bookmark to the listener.
 */
package app.toc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.ArrayList;
import java.util.List;

import pdfiummodule.pdfium.PdfDocument;

/**
 * The document outline as a list (the contents tab): every entry with its children below it,
 * indented by depth, with its one-based page. A tap hands the entry to the listener (the contents
 * screen), which returns to the viewer at its page.
 */
public final class BookmarkPanel extends RecyclerView.Adapter<BookmarkPanel.EntryHolder> {
    public interface Listener {
        void onBookmarkClick(PdfDocument.Bookmark bookmark);
    }

    public final List<PdfDocument.Bookmark> entries = new ArrayList<>();
    /**
     * Kept parallel to entries: depths.get(i) is the nesting level of entries.get(i), zero for
     * top-level items.
     */
    public final List<Integer> depths = new ArrayList<>();
    public final Context context;
    public final Listener listener;

    public BookmarkPanel(List<PdfDocument.Bookmark> tableOfContents, Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        flatten(tableOfContents, 0);
    }

    /**
     * Pre-order recursion: A with child B, followed by C, gives A at 0, B at 1, C at 0. A null
     * child list would throw here.
     */
    private void flatten(List<PdfDocument.Bookmark> bookmarks, int depth) {
        for (PdfDocument.Bookmark bookmark : bookmarks) {
            entries.add(bookmark);
            depths.add(depth);
            flatten(bookmark.getChildren(), depth + 1);
        }
    }

    public static final class EntryHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvPageNumber;

        public EntryHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tvPDFBookMarkTitle);
            this.tvPageNumber = itemView.findViewById(R.id.tvBookmarkPageNumber);
        }
    }

    @Override
    public EntryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(EntryHolder holder, int position) {
        PdfDocument.Bookmark bookmark = entries.get(position);
        holder.tvTitle.setText(bookmark.getTitle());
        // 16 dp per level, converted to pixels. At density 2.0, a depth-2 entry gets 32 × 2 = 64
        // px of left padding.
        int indent = (int) (16 * context.getResources().getDisplayMetrics().density) * depths.get(position);
        holder.tvTitle.setPadding(indent, 0, 0, 0);
        long page = bookmark.getPageIdx();
        // The page index is zero-based, so index 4 shows as page 5; a negative index leaves the
        // label empty.
        holder.tvPageNumber.setText(page < 0 ? "" : context.getString(R.string.page) + ' ' + (page + 1));
        holder.itemView.setOnClickListener(v -> listener.onBookmarkClick(bookmark));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
