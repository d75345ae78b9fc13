package app.pdf.bookmarks

import androidx.lifecycle.MutableLiveData
import app.pdf.model.BookMark
import data.source.CloudCallbacks
import kotlinx.coroutines.launch

/**
 * Loads the bookmarks of a file through the view model's repository.
 *
 * The loaded bookmarks, or an empty list when there are none, are posted to the
 * view model's [MutableLiveData].
 */
class BookmarkLoader(
    private val viewModel: BookmarkViewModel, private val path: String?
) {
     fun launchIn(scope: kotlinx.coroutines.CoroutineScope) = scope.launch { load() }

     suspend fun load() {
        // One list is posted on both paths, so "no bookmarks" is seen as an empty list, never
        // null.
        val bookmarks = java.util.ArrayList<BookMark>()
         viewModel.repository.getBookmarksByPath(path, object : CloudCallbacks.BookmarksCallback {
         override fun onBookmarksLoaded(bookMarks: List<BookMark>) {
                     // setValue must run on the main thread, so the repository has to call back
                     // there.
                     bookmarks.addAll(bookMarks)
                     (viewModel.lazyStore.value as MutableLiveData<List<BookMark>>).setValue(bookmarks)
                 }
         override fun onBookmarksEmpty() {
             (viewModel.lazyStore.value as MutableLiveData<List<BookMark>>).setValue(bookmarks)
         }

      })


    }
}
