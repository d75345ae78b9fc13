/*
 * Robolectric tests for ExtractTextActivity opened as the organize tool from the tools hub. One
 * builds a 45-page file, waits for loading to end and counts the tiles. The other renders four
 * pages and checks each thumbnail's width. It then moves page 4 to the front through
 * ItemMoveCallback, deletes a tile through the selection menu, saves through the name dialog and
 * reads back the page texts.
 */
package app.extracttext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment;
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.pdf.model.ImageSelectPage;
import app.pdftool.actions.ToolTestPdfs;

/** Organize pages (tool 4) from the tools hub: a tile per page, then the pages are written in the order the user left them, minus deleted ones. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class OrganizeJobTest {
    @Before
    public void setUp() {
        ListsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        ListsTestSupport.tearDown();
    }

    @Test
    public void showsATileForEveryPageOfALongFile() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // 45 pages is more than two batches of 20, so the third, partial batch of 5 must also
        // arrive.
        String[] labels = new String[45];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = "P" + (i + 1);
        }
        File input = ToolTestPdfs.textPdf(new File(root, "long.pdf"), labels);
        Intent intent = ToolTestPdfs.pick(ToolTestPdfs.hub(), R.id.tvOrganizedTool, input, null);
        ExtractTextActivity activity = Robolectric.buildActivity(ExtractTextActivity.class, intent).setup().get();
        // Tiles come in batches of 20; the loading flag goes false after the last one.
        ListsTestSupport.waitUntil(() -> Boolean.FALSE.equals(activity.getViewModel().getLoadingLiveData().getValue()));
        // Checked only after the loading flag is false, so 20 + 20 + 5 tiles must all be present.
        assertEquals(45, ((RecyclerView) activity.findViewById(R.id.rcvSelectPages)).getAdapter().getItemCount());
    }

    @Test
    public void writesThePagesInTheNewOrder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File input = ToolTestPdfs.textPdf(new File(root, "pages.pdf"), "P1", "P2", "P3", "P4");
        Intent intent = ToolTestPdfs.pick(ToolTestPdfs.hub(), R.id.tvOrganizedTool, input, null);
        ExtractTextActivity activity = Robolectric.buildActivity(ExtractTextActivity.class, intent).setup().get();
        RecyclerView pages = activity.findViewById(R.id.rcvSelectPages);
        // A tile per page: an unprotected file is drawn by PdfRenderer into cacheDir/ThumbPage.
        ListsTestSupport.waitUntil(() -> pages.getAdapter().getItemCount() == 4);
        for (ImageSelectPage tile : activity.getViewModel().pages) {
            // Each thumbnail is decoded from its file on disk and must be 360 pixels wide.
            assertEquals(360, BitmapFactory.decodeFile(tile.bitmapPath).getWidth());
        }

        // Page 4 dragged to the front (what the grid's touch helper asks of its callback), page 2 deleted.
        new ItemMoveCallback(activity).onMove(pages, pages.findViewHolderForAdapterPosition(3), pages.findViewHolderForAdapterPosition(0));
        // Idling lets the move settle before the tap looks up positions.
        ToolTestPdfs.idle();
        // After the move, position 2 holds P2, so P2 is the page that gets selected and deleted.
        ToolTestPdfs.tap(pages, 2);
        ListsTestSupport.waitUntil(() -> activity.pendingCallback != null);
        // menu_delete on the selection's menu removes the selected tile; the count dropping to 3
        // shows the removal happened.
        activity.pendingCallback.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        ListsTestSupport.waitUntil(() -> pages.getAdapter().getItemCount() == 3);

        activity.findViewById(R.id.fabExtract).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edtSetName)).setText("Organized_1");
        name.findViewById(R.id.tvOk).performClick();
        // The output goes to PdfReader/OrganizePages under the name typed into the dialog, plus
        // .pdf.
        File output = new File(root, "PdfReader/OrganizePages/Organized_1.pdf");
        ListsTestSupport.waitUntil(() -> activity.getViewModel().getResultLiveData().getValue() != null);
        // The moved page comes first, P2 is gone, and the rest keep their relative order: P4, P1,
        // P3.
        assertArrayEquals(new String[]{"P4", "P1", "P3"}, ToolTestPdfs.pageTexts(output));
    }
}
