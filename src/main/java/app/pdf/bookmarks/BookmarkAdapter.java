/*
 * Turns a list of BookMark objects into RecyclerView rows, one row per entry. onCreateViewHolder
 * inflates item_list_bookmark and wraps it in a binding held by BookmarkViewHolder.
 * onBindViewHolder fills the title and page label and wires the row click to the
 * OnBookmarkClickListener given at construction. The list is read by index on each bind and by
 * size on each count, so it is shared with the caller, not copied.
 */
package app.pdf.bookmarks;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.o;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemListBookmarkBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;


import java.util.List;

import app.pdf.model.BookMark;

public final class BookmarkAdapter extends RecyclerView.Adapter {

    /**
     * Kept as the same list object passed in; the adapter itself never changes it.
     */
    public final List<BookMark> listBookmarksFiles;

    public final Context context;

    public final OnBookmarkClickListener onBookmarkClickListener;

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultViewType = 0;

        public final ItemListBookmarkBinding binding;

        public BookmarkViewHolder(ItemListBookmarkBinding itemListBookmarkBinding) {
            super(itemListBookmarkBinding.root);
            this.binding = itemListBookmarkBinding;
        }
    }

    public BookmarkAdapter(List<BookMark> list, Context context, OnBookmarkClickListener onBookmarkClickListener) {
        super();
        ci.f_2.e("listBookmarksFiles", list);
        this.listBookmarksFiles = list;
        this.context = context;
        this.onBookmarkClickListener = onBookmarkClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.listBookmarksFiles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
        BookMark bookmarksFile = this.listBookmarksFiles.get(i);
        ci.f_2.e("bookmark", bookmarksFile);
        ItemListBookmarkBinding itemBinding = holder.binding;
        itemBinding.tvTitle.setText(bookmarksFile.name);
        // The page label is the page word from resources, a space, then the page number; with a
        // word of "Page" and page 12 it reads "Page 12".
        itemBinding.tvPageNumber.setText(this.context.getString(R.string.page) + ' ' + bookmarksFile.page);
        // Set again on every bind, so a recycled row reports the bookmark it currently shows,
        // captured in bookmarksFile.
        itemBinding.itemLayout.setOnClickListener(v -> onBookmarkClickListener.onBookmarkSelected(bookmarksFile));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ci.f_2.e("viewGroup", viewGroup);
        View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_bookmark, viewGroup, false);
        ConstraintLayout layout = (ConstraintLayout) viewItem;
        // i2 always holds the id being checked, so the exception below names the first view the
        // layout lacks.
        int i2 = R.id.imgBookMark;
        ImageView imgBookMark = (ImageView) o.s(viewItem, R.id.imgBookMark);
        if (imgBookMark != null) {
            i2 = R.id.tvBookmarkPageNumber;
            TextView textView = (TextView) o.s(viewItem, R.id.tvBookmarkPageNumber);
            if (textView != null) {
                i2 = R.id.tvPDFBookMarkTitle;
                TextView textView2 = (TextView) o.s(viewItem, R.id.tvPDFBookMarkTitle);
                if (textView2 != null) {
                    return new BookmarkViewHolder(new ItemListBookmarkBinding(layout, layout, textView, textView2, 0));
                }
            }
        }
        // Reached only when one of the three lookups yields null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewItem.getResources().getResourceName(i2)));
    }
}
