/*
 * Shows a chosen PDF's outline and bookmarks in two swipeable tabs and returns the page the user
 * picks to the caller. onCreate reads the file selection from the intent, finishing at once if it
 * is absent, then builds the pager and names the tabs. Both kinds of entry pass their page to
 * returnPage, which converts bookmarks from one-based to zero-based pages. The result is set and
 * the screen closed only after the interstitial callback fires.
 */
package com.valledex.pdfreader.ui.component.pdfviewer.contents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdsManager
import app.pdf.bookmarks.BookmarkFragment
import app.pdf.bookmarks.OnBookmarkClickListener
import app.pdf.model.BookMark
import app.pdf.model.PdfFileSelect
import app.toc.BookmarkPanel
import app.toc.TableOfContentsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenlavo.pdfviewer.freepdfreader.R
import e.j_2
import pdfiummodule.pdfium.PdfDocument

/**
 * The viewer's contents: the document outline (TableOfContentsFragment) and the file's bookmarks
 * (BookmarkFragment) in two tabs, for the file in "extra_file_selection". Picking an entry returns
 * RESULT_OK with its zero-based page under EXTRA_PAGE, after an interstitial.
 */
class ContentsActivity : j_2(), BookmarkPanel.Listener, OnBookmarkClickListener {

    companion object {
        const val RESULT_CODE = 0
        /** The picked page (zero-based), as the viewer's result handlers read it. */
        const val EXTRA_PAGE = "PAGE_NUMBER_EXTRA"
        /**
         * The intent key under which the caller passes the PdfFileSelect. The same key is reused
         * for the outline fragment's argument.
         */
        const val EXTRA_FILE_SELECTION = "extra_file_selection"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contents)
        val file: PdfFileSelect? = intent.getParcelableExtra(EXTRA_FILE_SELECTION)
        // Without a selection there is no file to list, so the screen closes with no result set.
        if (file == null) {
            finish()
            return
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbarContents)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = file.pdfFile.pdfName
        val pager = findViewById<ViewPager2>(R.id.pagerContents)
        // Always two pages. Page 0 receives the whole selection, while page 1 receives only the
        // file path under "pdf_path".
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = if (position == 0) {
                TableOfContentsFragment().apply {
                    arguments = Bundle().apply { putParcelable(EXTRA_FILE_SELECTION, file) }
                }
            } else {
                BookmarkFragment().apply {
                    arguments = Bundle().apply { putString("pdf_path", file.pdfFile.pdfPath) }
                }
            }
        }
        // The tab titles follow the pager's positions: 0 is the outline and 1 is the bookmarks.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabContents), pager) { tab, position ->
            tab.setText(if (position == 0) R.string.table_of_contents else R.string.bookmarks)
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closing without setResult hands the caller RESULT_CANCELED, so no page is applied.
        finish()
        return true
    }

    override fun onBookmarkClick(bookmark: PdfDocument.Bookmark) {
        // A negative pageIdx is skipped, so an outline entry without a target page does nothing.
        if (bookmark.pageIdx >= 0) returnPage(bookmark.pageIdx.toInt())
    }

    /** Bookmarks keep their page one-based. */
    override fun onBookmarkSelected(bookmarksFile: BookMark) = returnPage(bookmarksFile.page - 1)

    /**
     * For example, a bookmark stored as page 3 arrives here as 2. The result intent is built at
     * once, but it is set and the activity finished only inside onFinished, so the caller gets no
     * result until the ad flow ends.
     */
    private fun returnPage(page: Int) {
        val result = Intent().putExtra(EXTRA_PAGE, page)
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(this, object : AdsManager.AdCallback {
            override fun onFinished() {
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })
    }
}
