/*
 * Checks the search screen's all-files list under Robolectric. Each test writes PDFs with the
 * shared list fixture and starts SearchActivity as if opened from the all-files screen. It waits
 * until every file is listed, types a query into the search view and compares the names shown. The
 * shared fixture is set up before each test and torn down after it.
 */
package com.valledex.pdfreader.ui.component.lists;

import android.content.Intent;
import android.os.Looper;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;

import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.names;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.pdf;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search over all files: the list is filtered by a case-insensitive "name contains". */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class SearchActivityTest {
    @Before
    public void setUp() {
        ListsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        ListsTestSupport.tearDown();
    }

    @Test
    public void findsACapitalIQueryOnATurkishDevice() throws Exception {
        pdf("invoice.pdf", 1, 1000L);
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("key_screen_start", "all_file_fragment");
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
            // Waits until the single file is listed, so the query below filters a loaded list
            // rather than racing the load.
            waitUntil(() -> names(activity.binding.rvAllPdfFile).size() == 1);

            activity.binding.svMain.setQuery("INVOICE", false);
            // Runs pending main-looper work so the query's filtering is applied before the names
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList("invoice.pdf"), names(activity.binding.rvAllPdfFile));
        } finally {
            // Restores the default locale even when an assertion fails, so later tests in the same
            // JVM do not run in Turkish.
            Locale.setDefault(before);
        }
    }

    @Test
    public void filtersAllFilesByName() throws Exception {
        pdf("Annual Report.pdf", 1, 1000L);
        pdf("Docs/report-2024.pdf", 1, 1000L);
        pdf("invoice.pdf", 1, 1000L);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("key_screen_start", "all_file_fragment");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // All three files are listed before searching, including the one in the Docs folder.
        waitUntil(() -> names(activity.binding.rvAllPdfFile).size() == 3);

        activity.binding.svMain.setQuery("REPORT", false);
        waitUntil(() -> names(activity.binding.rvAllPdfFile).size() == 2);
        // "REPORT" matches both "Report" and "report" whatever their case, and invoice.pdf drops
        // out; the second name is shown without its Docs/ folder.
        assertEquals(Arrays.asList("Annual Report.pdf", "report-2024.pdf"), names(activity.binding.rvAllPdfFile));
    }
}
