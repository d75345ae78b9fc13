/*
 * Receives the BookMark of a row that BookmarkAdapter reports as clicked.
 */
package app.pdf.bookmarks;

import app.pdf.model.BookMark;

public interface OnBookmarkClickListener {
    void onBookmarkSelected(BookMark bookmarksFile);
}
