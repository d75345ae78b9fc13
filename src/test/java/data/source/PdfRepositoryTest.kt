/*
 * Checks the repository that BaseViewModel exposes against the app's Room database. Robolectric
 * runs it with a plain Application, so the app's own Application class is not used. Each
 * repository call runs on the IO dispatcher while the test thread keeps idling the main looper,
 * because the results arrive through callbacks on that looper; filesFrom turns a list callback
 * into a return value. One test follows a local file through recents, bookmarks, last page, rename
 * and delete, and the other links a starred cloud file to its account.
 */
package data.source

import android.app.Application
import android.os.Looper
import app.pdf.list.BaseViewModel
import app.pdf.model.AccountBrowser
import app.pdf.model.BookMark
import app.pdf.model.LastPage
import app.pdf.model.PdfFile
import com.valledex.pdfreader.data.source.local.PdfDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The repository a view model gets from BaseViewModel, over the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * An anonymous subclass is enough to reach repository; the view model itself is not used
     * otherwise.
     */
    private val repository = object : BaseViewModel(app) {}.repository

    @After
    fun closeDatabase() {
        // Dropping the singleton makes the next test build its own database instance instead of
        // reusing this one.
        PdfDatabase.INSTANCE = null
    }

    /** Runs a repository call off the main thread; its callbacks come on the main looper, which runs here. */
    private fun <T> call(block: suspend () -> T): T {
        // Running the call on IO keeps the database work off the main thread, which this loop must
        // stay free to idle.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // Each round runs whatever callbacks are waiting on the main looper, then sleeps 5 ms
        // before checking again.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The job has already completed, so runBlocking only returns its value or rethrows the
        // job's exception.
        return runBlocking { result.await() }
    }

    private fun filesFrom(load: suspend (CloudCallbacks.PdfListCallback) -> Unit): List<PdfFile>? {
        // Stays null both when no callback arrives and when onDataNotAvailable fires, so null
        // means nothing was found.
        var found: List<PdfFile>? = null
        call {
            load(object : CloudCallbacks.PdfListCallback {
                override fun onPdfListLoaded(pdfFiles: List<PdfFile>) { found = pdfFiles }
                override fun onDataNotAvailable() { found = null }
            })
        }
        return found
    }

    @Test
    fun recentFilesBookmarksLastPageAndRename() {
        val file = File(app.filesDir, "report.pdf").apply { writeText("%PDF-1.4") }
        // The row is saved with id 0, and the id used later is read back from recent[0]; 4L is the
        // value getMaxOrderRecent reports below.
        call { repository.savePdfFile(PdfFile(0L, file.name, file.length(), file.lastModified(), file.path, false, 4L, 0, null, null)) }

        val recent = filesFrom { repository.getListPdf(it) }!!
        assertEquals(listOf(file.path), recent.map { it.pdfPath })
        var maxOrder = -1L
        call { repository.getMaxOrderRecent(object : CloudCallbacks.DurationCallback { override fun onDuration(order: Long) { maxOrder = order } }) }
        assertEquals(4L, maxOrder)

        call { repository.saveBookmark(BookMark(3, file.path, "Summary")) }
        val found = ArrayList<String>()
        val bookmarkCallback = object : CloudCallbacks.BookmarkCallback {
            override fun onBookmarkLoaded(bookMark: BookMark) { found.add(bookMark.name) }
            override fun onDataNotAvailable() { found.add("none") }
        }
        // Page 3 has the bookmark and page 4 has none, so the shared callback adds one name and
        // then none, in call order.
        call { repository.getBookmark(file.path, 3, bookmarkCallback) }
        call { repository.getBookmark(file.path, 4, bookmarkCallback) }
        assertEquals(listOf("Summary", "none"), found)

        call { repository.saveLastPage(LastPage(0L, file.path, 7)) }
        var page = -1
        call {
            repository.getLastPage(file.path, object : CloudCallbacks.LastPageCallback {
                override fun onLastPageLoaded(lastPage: LastPage) { page = lastPage.page }
                override fun onDataNotAvailable() { page = 0 }
            })
        }
        assertEquals(7, page)

        val renamed = File(app.filesDir, "renamed.pdf")
        assertTrue(file.renameTo(renamed))
        // The file is renamed on disk first, then the row moves to the new path; the bookmark
        // check below shows it followed the rename.
        call { repository.updateNamePdfFile(file.path, renamed.path, renamed.name, recent[0].pdfId, renamed.lastModified()) }
        assertEquals("renamed.pdf", filesFrom { repository.getListPdfByPath(renamed.path, it) }!!.single().pdfName)
        var bookmarks: List<BookMark> = emptyList()
        call {
            repository.getBookmarksByPath(renamed.path, object : CloudCallbacks.BookmarksCallback {
                override fun onBookmarksLoaded(bookMarks: List<BookMark>) { bookmarks = bookMarks }
                override fun onBookmarksEmpty() {}
            })
        }
        assertEquals(listOf(3), bookmarks.map { it.page })

        call { repository.deletePdfFileByPath(renamed.path) }
        // After the delete the list callback reports no data, so filesFrom returns null.
        assertEquals(null, filesFrom { repository.getListPdfByPath(renamed.path, it) })
    }

    @Test
    fun starredCloudFileFindsItsAccount() {
        val drive = AccountBrowser("acc-1", "Ann", "ann@example.com", "google_drive", null, 1L)
        call { repository.insertAccount(drive) }
        // The file is starred, points to account acc-1 and carries cloud id file-9, which the
        // queries below look up.
        call { repository.savePdfFile(PdfFile(0L, "cloud.pdf", 1L, 2L, "/drive/cloud.pdf", true, null, 1, "acc-1", "file-9")) }

        val starred = filesFrom { repository.getListPdfStarred("name", true, it) }!!
        assertEquals("file-9", starred.single().browserId)
        assertEquals("cloud.pdf", filesFrom { repository.getPdfFilesByBrowserId("file-9", it) }!!.single().pdfName)

        val seen = ArrayList<String>()
        val accountsListener = object : CloudCallbacks.AccountsListener {
            override fun onAccountsLoaded(accounts: List<AccountBrowser>) { seen.addAll(accounts.map { it.accountId }) }
            override fun onAccountsEmpty() { seen.add("none") }
        }
        call { repository.getListAccount(accountsListener) }
        // Only a google_drive account exists, so the full list returns acc-1 while the Dropbox
        // query reports empty.
        call { repository.getDropboxAccounts(accountsListener) }
        assertEquals(listOf("acc-1", "none"), seen)

        var owner: String? = null
        call {
            // The file's id is passed as a string, and the expected result is the email of the
            // account that the file points to.
            repository.findAccount(starred.single().pdfId.toString(), object : CloudCallbacks.FindAccountCallback {
                override fun onAccountFound(account: AccountBrowser) { owner = account.accountEmail }
                override fun onError() { owner = "error" }
            })
        }
        assertEquals("ann@example.com", owner)
    }
}
