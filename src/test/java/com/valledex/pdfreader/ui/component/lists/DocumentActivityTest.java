/*
 * Exercises DocumentActivity against PDFs written to Robolectric's external storage, which the
 * shared media provider lists in the requested ORDER BY. Sorting is set first through preferences
 * and then through the sort bottom sheet, whose choice must come back in the preferences. In sign
 * mode the add button is hidden and a long press starts the page preview with the file's path.
 * Loading is asynchronous, so each check polls with waitUntil.
 */
package com.valledex.pdfreader.ui.component.lists;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.signature.PagePreviewActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.util.Arrays;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.util.PrefsManager;

import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.names;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.pdf;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Documents: every PDF on the device in the saved sort, re-sorted from the sort sheet; in sign mode a long press goes to the page preview. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class DocumentActivityTest {
    @Before
    public void setUp() {
        // Resets shared state, grants the storage permissions and registers the media provider
        // under "media".
        ListsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        // Drops the database singleton so the next test builds its own.
        ListsTestSupport.tearDown();
    }

    @Test
    public void listsAllPdfsAndSortsThem() throws Exception {
        // Sizes grow with page count, 8 > 4 > 1, and all three share one modification time, so
        // only name or size tells them apart. Two sit in subfolders to show the list reaches into
        // them.
        pdf("b-medium.pdf", 4, 1000L);
        pdf("Docs/a-small.pdf", 1, 1000L);
        pdf("Download/c-big.pdf", 8, 1000L);
        PrefsManager.sharedPreferences.edit().putString("prefs_sort_by", "name").putBoolean("prefs_sort_order", true).apply();

        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, new Intent()).setup().get();
        waitUntil(() -> names(activity.getBinding().rvAllPdfFile).size() == 3);
        // With sort by name and prefs_sort_order true the order is a, b, c, whatever folder each
        // file is in.
        assertEquals(Arrays.asList("a-small.pdf", "b-medium.pdf", "c-big.pdf"), names(activity.getBinding().rvAllPdfFile));

        // The sort sheet: by size, descending.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.itemSortPdf));
        // Runs the fragment transaction that shows the sheet, so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SortBottomSheet");
        View view = sheet.requireView();
        ((RadioButton) view.findViewById(R.id.radioFileSize)).setChecked(true);
        ((RadioButton) view.findViewById(R.id.radioDescending)).setChecked(true);
        view.findViewById(R.id.tvOk).performClick();
        // By size descending: c-big (8 pages), then b-medium (4), then a-small (1).
        waitUntil(() -> names(activity.getBinding().rvAllPdfFile).equals(Arrays.asList("c-big.pdf", "b-medium.pdf", "a-small.pdf")));
        assertEquals("size", PrefsManager.sharedPreferences.getString("prefs_sort_by", null));
    }

    @Test
    public void signModeSendsALongPressedFileToThePagePreview() throws Exception {
        File file = pdf("contract.pdf", 1, 1000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class).putExtra("key_is_sign_activity", true);
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        waitUntil(() -> names(activity.getBinding().rvAllPdfFile).size() == 1);
        // Sign mode hides the add button.
        assertEquals(View.GONE, activity.getBinding().fabAdd.getVisibility());

        // Called directly with a row built from the file on disk, at position 0.
        activity.onItemLongClick(new PdfFile(0L, file.getName(), file.length(), file.lastModified(), file.getAbsolutePath()), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PagePreviewActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail rather than read as zero.
        assertEquals(11, started.getIntExtra("tool_type", -1));
        PdfFileSelect selection = started.getParcelableExtra("extra_file_selection");
        assertEquals(file.getAbsolutePath(), selection.pdfFile.pdfPath);
    }
}
