/*
 * Renders each list emitted for the fragment's bookmarks. An empty list shows the empty-state
 * text; any other list fills the recycler with a new BookmarkAdapter. It works through the
 * fragment's binding field, so it must only run while that binding is set.
 */
package app.pdf.bookmarks;

import androidx.recyclerview.widget.LinearLayoutManager;

import binding.FragmentBookMarksBinding;

import bi.l_2;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class BookmarkListObserver extends Lambda implements l_2 {
        public final BookmarkFragment fragment;

        public BookmarkListObserver(BookmarkFragment bookmarkFragment) {
            super(1);
            this.fragment = bookmarkFragment;
        }

        @Override
        public final Object c(Object obj) {
            List listBookmarksFiles = (List) obj;
            // An empty list makes the empty-state text visible and clears the recycler's adapter.
            if (listBookmarksFiles.isEmpty()) {
                FragmentBookMarksBinding fragmentBookMarksBinding = this.fragment.binding;
                ci.f_2.b(fragmentBookMarksBinding);
                fragmentBookMarksBinding.tvNoPdfBookMarkData.setVisibility(0);
                fragmentBookMarksBinding.recyclerPdfBookMark.setAdapter(null);
            } else {
                FragmentBookMarksBinding fragmentBookMarksBinding2 = this.fragment.binding;
                ci.f_2.b(fragmentBookMarksBinding2);
                // 8 is View.GONE. A new adapter and LinearLayoutManager are built on each
                // non-empty emission, and the value of fragment.X() is passed as both Context and
                // OnBookmarkClickListener, so it must implement both or the cast throws.
                fragmentBookMarksBinding2.tvNoPdfBookMarkData.setVisibility(8);
                fragmentBookMarksBinding2.recyclerPdfBookMark.setAdapter(new BookmarkAdapter(listBookmarksFiles, this.fragment.X(), (OnBookmarkClickListener) this.fragment.X()));
                this.fragment.X();
                fragmentBookMarksBinding2.recyclerPdfBookMark.setLayoutManager(new LinearLayoutManager(this.fragment.X()));
            }
            return kotlin.Unit.INSTANCE;
        }
    }
