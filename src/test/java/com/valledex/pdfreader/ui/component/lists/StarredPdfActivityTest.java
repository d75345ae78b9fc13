/*
 * Drives StarredPdfActivity under Robolectric with the shared list fixture. One test writes four
 * PDFs and stores database rows for them, with only three starred. It saves a size sort, an order
 * flag and grid view in the preferences, then checks the list order, the grid layout and the
 * intent the search menu item starts. The other test points the view model's rename at a path
 * whose folder does not exist, then checks for the invalid-name toast and that the stored row
 * keeps its old path.
 */
package com.valledex.pdfreader.ui.component.lists;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.pdf.model.PdfFileSelect;
import app.util.PrefsManager;
import starred.StarredViewModel;

import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.allRows;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.insert;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.names;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.pdf;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.row;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starred files: only starred rows, in the saved sort (prefs_sort_by / prefs_sort_order), as a grid when so set; search goes to SearchActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class StarredPdfActivityTest {
    @Before
    public void setUp() {
        ListsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        ListsTestSupport.tearDown();
    }

    @Test
    public void listsStarredFilesInTheSavedOrder() throws Exception {
        // With prefs_sort_by size and prefs_sort_order false, the expected order big, middle,
        // small follows the second pdf() argument 8, 4, 1 from high to low.
        File small = pdf("small.pdf", 1, 1000L);
        File big = pdf("big.pdf", 8, 2000L);
        File middle = pdf("middle.pdf", 4, 3000L);
        File notStarred = pdf("plain.pdf", 2, 4000L);
        // plain.pdf gets a row that is not starred, so only three of the four rows may be listed.
        insert(row(small, true, null), row(big, true, 2L), row(middle, true, null), row(notStarred, false, 1L));
        // Written before the activity is built so it reads the sort and grid settings on its first
        // load; apply() updates the in-memory preferences at once.
        PrefsManager.sharedPreferences.edit().putString("prefs_sort_by", "size").putBoolean("prefs_sort_order", false)
                .putBoolean("prefs_grid_view_enabled", true).apply();

        StarredPdfActivity activity = Robolectric.buildActivity(StarredPdfActivity.class, new Intent()).setup().get();
        waitUntil(() -> names(activity.binding.recyclerView).size() == 3);
        assertEquals(Arrays.asList("big.pdf", "middle.pdf", "small.pdf"), names(activity.binding.recyclerView));
        assertTrue(activity.binding.recyclerView.getLayoutManager() instanceof GridLayoutManager);

        // Selects the search item directly, without an inflated menu; the started intent tells
        // SearchActivity it came from the starred screen.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.itemSearchPdfBookmark));
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("starred_screen", search.getStringExtra("key_screen_start"));
    }

    @Test
    public void aRenameThatFailsOnDiskKeepsTheRecord() throws Exception {
        File report = pdf("report.pdf", 1, 1000L);
        insert(row(report, true, null));
        StarredPdfActivity activity = Robolectric.buildActivity(StarredPdfActivity.class, new Intent()).setup().get();
        waitUntil(() -> names(activity.binding.recyclerView).size() == 1);

        // Sets the selection and target path on the view model directly, so renameFile runs
        // without the bottom sheet or name dialog.
        StarredViewModel viewModel = activity.getViewModel();
        viewModel.pdfFileSelectionBottomSheet = new PdfFileSelect(allRows().get(0), true, null);
        // The folder "missing" is never created, so moving the file there fails on disk.
        viewModel.newPath = new File(report.getParentFile(), "missing/renamed.pdf").getAbsolutePath();
        viewModel.renameFile(activity);
        // The invalid-name toast is the visible sign of the failure; the wait ends once it is the
        // latest toast.
        waitUntil(() -> activity.getString(R.string.invalid_file_name).equals(ShadowToast.getTextOfLatestToast()));
        // The row still holds the original path, so a failed move leaves the database as it was.
        assertEquals(report.getAbsolutePath(), allRows().get(0).pdfPath);
    }
}
