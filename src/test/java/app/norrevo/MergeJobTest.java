/*
 * Robolectric tests for the merge tool. PDFs are created under external storage and tapped in the
 * SelectFileActivity picker opened from the hub. The selection is confirmed through the action
 * mode's select item, and the started intent is replayed into NorreVoPdfActivity. The merge FAB
 * writes a file under PdfReader/Merged; the test waits until tvSavedPdfPath ends in .pdf and then
 * reads the page texts. The first test checks that tap order is kept, and the second drags the
 * fourth file to the front before merging.
 */
package app.norrevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment;
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport;
import com.valledex.pdfreader.ui.component.pdftool.norrevo.NorreVoPdfActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.pdftool.actions.ToolTestPdfs;

/** Merge from the tools hub: two files chosen in the picker, then NorreVoPdfActivity's merge button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class MergeJobTest {
    @Before
    public void setUp() {
        ListsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        ListsTestSupport.tearDown();
    }

    @Test
    public void mergesTheTwoChosenFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File first = ToolTestPdfs.textPdf(new File(root, "first.pdf"), "A1", "A2");
        File second = ToolTestPdfs.textPdf(new File(root, "second.pdf"), "B1", "B2", "B3");
        // Opens SelectFileActivity from the hub's merge entry and returns its controller.
        ActivityController<SelectFileActivity> picker = ToolTestPdfs.picker(ToolTestPdfs.hub(), R.id.tvMergeTool);
        // first is tapped before second, which is the page order the merged file must have.
        ToolTestPdfs.tapRow(picker, first, null);
        ToolTestPdfs.tapRow(picker, second, null);
        picker.get().getActionMode().getMenu().performIdentifierAction(R.id.action_select, 0);
        // peek waits without consuming the started intent; getNextStartedActivity then takes it.
        ListsTestSupport.waitUntil(() -> shadowOf(picker.get()).peekNextStartedActivity() != null);
        Intent merge = shadowOf(picker.get()).getNextStartedActivity();

        NorreVoPdfActivity activity = Robolectric.buildActivity(NorreVoPdfActivity.class, merge).setup().get();
        activity.findViewById(R.id.fabMerge).performClick();
        File merged = new File(root, "PdfReader/Merged");
        // A saved path ending in .pdf is taken as the sign that the merged file has been written.
        ListsTestSupport.waitUntil(() -> ((TextView) activity.findViewById(R.id.tvSavedPdfPath)).getText().toString().endsWith(".pdf"));
        // The first entry is taken because this test's merge is the only thing written to
        // PdfReader/Merged.
        File output = merged.listFiles()[0];
        // 2 pages plus 3 pages gives 5, with the first file's pages ahead of the second file's.
        assertEquals(5, ToolTestPdfs.pageCount(output));
        assertArrayEquals(new String[]{"A1", "A2", "B1", "B2", "B3"}, ToolTestPdfs.pageTexts(output));
    }

    @Test
    public void mergesInTheOrderTheFilesWereDraggedTo() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Each file holds a single page labelled with its own name, so the page texts show the
        // file order.
        String[] labels = {"A", "B", "C", "D"};
        for (String label : labels) {
            ToolTestPdfs.textPdf(new File(root, label + ".pdf"), label);
        }
        ActivityController<SelectFileActivity> picker = ToolTestPdfs.picker(ToolTestPdfs.hub(), R.id.tvMergeTool);
        for (String label : labels) {
            ToolTestPdfs.tapRow(picker, new File(root, label + ".pdf"), null);
        }
        picker.get().getActionMode().getMenu().performIdentifierAction(R.id.action_select, 0);
        ListsTestSupport.waitUntil(() -> shadowOf(picker.get()).peekNextStartedActivity() != null);
        NorreVoPdfActivity activity = Robolectric.buildActivity(NorreVoPdfActivity.class, shadowOf(picker.get()).getNextStartedActivity()).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcvOrganizeFiles);
        // Waits until all four cells are laid out, because view holders are fetched by adapter
        // position below.
        ListsTestSupport.waitUntil(() -> grid.getChildCount() == 4);

        // File D dragged one row up onto file A's cell of the 3-column grid (what the touch helper asks of its callback).
        new ItemMoveCallback(activity).onMove(grid, grid.findViewHolderForAdapterPosition(3), grid.findViewHolderForAdapterPosition(0));
        // Idling applies the move before the merge reads the order.
        ToolTestPdfs.idle();
        activity.findViewById(R.id.fabMerge).performClick();
        ListsTestSupport.waitUntil(() -> ((TextView) activity.findViewById(R.id.tvSavedPdfPath)).getText().toString().endsWith(".pdf"));
        assertArrayEquals(new String[]{"D", "A", "B", "C"}, ToolTestPdfs.pageTexts(new File(root, "PdfReader/Merged").listFiles()[0]));
    }
}
