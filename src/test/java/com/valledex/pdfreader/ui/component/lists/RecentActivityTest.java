/*
 * Checks RecentActivity against rows inserted into the database beside PDFs on disk. Only rows
 * with an orderRecent whose file still exists are listed, highest order first. "Clear recent" is
 * fired through onOptionsItemSelected, and the database is read back off the main thread to see
 * what clearing left.
 */
package com.valledex.pdfreader.ui.component.lists;

import android.content.Intent;
import android.view.MenuItem;

import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pdf.model.PdfFile;

import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.allRows;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.insert;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.names;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.pdf;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.row;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Recent files: rows with a recent order, newest first, files gone from disk left out; "Clear recent". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class RecentActivityTest {
    @Before
    public void setUp() {
        ListsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        ListsTestSupport.tearDown();
    }

    @Test
    public void clearingRecentFilesTakesThemOffTheList() throws Exception {
        File a = pdf("a.pdf", 1, 1000L);
        File b = pdf("b.pdf", 1, 1000L);
        // a gets order 1 and b order 2; both files exist, so both are listed.
        insert(row(a, false, 1L), row(b, false, 2L));

        RecentActivity activity = Robolectric.buildActivity(RecentActivity.class, new Intent()).setup().get();
        waitUntil(() -> names(activity.binding.rvRecentPdfFile).size() == 2);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.itemClearRecent));
        // Passes once the list shows no PDF rows.
        waitUntil(() -> names(activity.binding.rvRecentPdfFile).isEmpty());
    }

    @Test
    public void listsRecentFilesNewestFirstAndClearsThem() throws Exception {
        File a = pdf("a.pdf", 1, 1000L);
        File b = pdf("b.pdf", 1, 1000L);
        File c = pdf("c.pdf", 1, 1000L);
        File gone = pdf("gone.pdf", 1, 1000L);
        File other = pdf("other.pdf", 1, 1000L);
        // Orders: a 1, b 3, c 2 (starred), gone 5, and other none (starred).
        insert(row(a, false, 1L), row(b, false, 3L), row(c, true, 2L), row(gone, false, 5L), row(other, true, null));
        // Deleted after the insert, so its row stays while the file is missing.
        gone.delete();

        RecentActivity activity = Robolectric.buildActivity(RecentActivity.class, new Intent()).setup().get();
        waitUntil(() -> names(activity.binding.rvRecentPdfFile).size() == 3);
        // gone is left out despite the highest order, and other has no order; the rest follow
        // orders 3, 2, 1.
        assertEquals(Arrays.asList("b.pdf", "c.pdf", "a.pdf"), names(activity.binding.rvRecentPdfFile));

        MenuItem clear = new RoboMenuItem(R.id.itemClearRecent);
        activity.onOptionsItemSelected(clear);
        waitUntil(() -> {
            try {
                // allRows runs off the main thread and throws checked exceptions, hence the
                // wrapping.
                return allRows().size() == 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        List<String> left = new ArrayList<>();
        for (PdfFile row : allRows()) {
            left.add(row.pdfName);
            // Only starred rows survive clearing, and they lose their recent order; a, b and gone
            // are removed.
            assertTrue(row.starred);
            assertNull(row.orderRecent);
        }
        // Sorted because the test does not rely on the order in which the database returns rows.
        left.sort(null);
        assertEquals(Arrays.asList("c.pdf", "other.pdf"), left);
    }
}
