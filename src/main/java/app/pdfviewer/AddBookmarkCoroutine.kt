/*
 * Adds or renames a bookmark for a page. It asks the repository for a bookmark matching the title
 * and page, and the callback decides what to write. When one is found, it is renamed through
 * updateBookmark; when none is, a new BookMark is saved. In both paths a blank bookmarkName falls
 * back to the label "Bookmark".
 */
package app.pdfviewer

import app.pdf.model.BookMark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import data.source.CloudCallbacks.BookmarkCallback as BookmarkListener

class AddBookmarkCoroutine(
    private val viewModel: PdfViewerViewModel,
    private val bookmarkName: String,
    private val pageNumber: Int,
    private val bookmarkTitle: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The callback gets the scope and every input, because the follow-up write runs from its
        // methods rather than from here.
        viewModel.repository.getBookmark(bookmarkTitle, pageNumber, BookmarkCallback(scope, bookmarkTitle, viewModel, bookmarkName, pageNumber))
    }

    private class BookmarkCallback(
        private val scope: CoroutineScope,
        private val bookmarkTitle: String,
        private val viewModel: PdfViewerViewModel,
        private val bookmarkName: String,
        private val pageNumber: Int,
    ) : BookmarkListener {

        /**
         * The listener methods are not suspend functions, so each one launches its repository
         * write in the scope that was passed to invoke.
         */
        override fun onBookmarkLoaded(bookMark: BookMark) {
            scope.launch { OnBookmarkLoadedCoroutine(bookmarkName, viewModel, bookMark).invoke() }
        }

        override fun onDataNotAvailable() {
            scope.launch { OnBookmarkMissingCoroutine(pageNumber, viewModel, bookmarkName, bookmarkTitle).invoke() }
        }

        private class OnBookmarkLoadedCoroutine(
            private val bookmarkName: String,
            private val viewModel: PdfViewerViewModel,
            private val bookMark: BookMark,
        ) {
            suspend operator fun invoke() {
                // For example, an empty name renames the existing bookmark to "Bookmark", while
                // "Intro" renames it to "Intro".
                if (bookmarkName != "") {
                    viewModel.repository.updateBookmark(bookMark.bookMarkId, bookmarkName)
                } else {
                    viewModel.repository.updateBookmark(bookMark.bookMarkId, "Bookmark")
                }
            }
        }

        private class OnBookmarkMissingCoroutine(
            private val pageNumber: Int,
            private val viewModel: PdfViewerViewModel,
            private val bookmarkName: String,
            private val bookmarkTitle: String,
        ) {
            suspend operator fun invoke() {
                if (bookmarkName != "") {
                    viewModel.repository.saveBookmark(BookMark(pageNumber, bookmarkTitle, bookmarkName))
                } else {
                    viewModel.repository.saveBookmark(BookMark(pageNumber, bookmarkTitle, "Bookmark"))
                }
            }
        }
    }
}
