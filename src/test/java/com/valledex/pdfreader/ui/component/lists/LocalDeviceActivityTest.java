/*
 * Drives LocalDeviceActivity over a small folder tree on Robolectric's external storage, reading
 * what is shown from the RecyclerView of the fragment currently in framePdfFileList. The browse
 * test expects folders before files and hidden entries and non-PDFs left out. It also expects a
 * folder tap to push a listing of that folder, Back to return to the parent, and a file tap to
 * start PdfViewerActivity with the file's path. The grid test binds one view holder twice to show
 * that a reused cell switches from the PDF icon to the folder icon.
 */
package com.valledex.pdfreader.ui.component.lists;

import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.browser.localdevice.FileListAdapter;
import com.valledex.pdfreader.ui.component.browser.localdevice.LocalDeviceActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.util.PrefsManager;

import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.names;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.pdf;
import static com.valledex.pdfreader.ui.component.lists.ListsTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local device browser: folders first, then PDFs, by name; into a folder and back; a tap on a file opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class LocalDeviceActivityTest {
    @Before
    public void setUp() {
        ListsTestSupport.setUp();
    }

    @After
    public void tearDown() {
        ListsTestSupport.tearDown();
    }

    /**
     * Opening a folder puts a new fragment in the container; findFragmentById returns the one
     * added last, so this reads the listing on screen.
     */
    private static RecyclerView shownList(LocalDeviceActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.framePdfFileList);
        return fragment.requireView().findViewById(R.id.recyclerBrowserPdf);
    }

    @Test
    public void browsesFoldersAndOpensAFile() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Empty folders already at the root would appear as rows and break the exact list checks
        // below.
        for (File child : root.listFiles()) {
            if (child.isDirectory() && child.list().length == 0) {
                child.delete();
            }
        }
        // The tree: zeta.pdf at the root; Docs with beta.pdf, Alpha.pdf and an empty folder named
        // inner; .hidden holding a PDF; and notes.txt, which is not a PDF.
        pdf("zeta.pdf", 3, 1000L);
        pdf("Docs/beta.pdf", 2, 1000L);
        pdf("Docs/Alpha.pdf", 1, 1000L);
        new File(root, "Docs/inner").mkdirs();
        pdf(".hidden/secret.pdf", 1, 1000L);
        new File(root, "notes.txt").createNewFile();

        ActivityController<LocalDeviceActivity> controller = Robolectric.buildActivity(LocalDeviceActivity.class, new Intent()).setup();
        LocalDeviceActivity activity = controller.get();
        waitUntil(() -> shownList(activity).getAdapter() != null);
        // .hidden and notes.txt are absent, and the folder comes before the file.
        assertEquals(Arrays.asList("Docs", "zeta.pdf"), names(shownList(activity)));

        // A tap on a folder opens it (after the interstitial) in a new page of the browser.
        activity.onItemClick(new PdfFile(0L, "Docs", 3, 0L, new File(root, "Docs").getAbsolutePath()));
        // Waits for the new listing, since the root listing never contained beta.pdf.
        waitUntil(() -> names(shownList(activity)).contains("beta.pdf"));
        // Inside Docs the empty folder is still listed, first, then the PDFs by name.
        assertEquals(Arrays.asList("inner", "Alpha.pdf", "beta.pdf"), names(shownList(activity)));

        // Back goes up one folder.
        activity.onBackPressed();
        waitUntil(() -> names(shownList(activity)).contains("zeta.pdf"));
        assertEquals(Arrays.asList("Docs", "zeta.pdf"), names(shownList(activity)));

        // A tap on a file checks for a password, then opens the viewer with it.
        File zeta = new File(root, "zeta.pdf");
        activity.onItemClick(new PdfFile(0L, "zeta.pdf", zeta.length(), zeta.lastModified(), zeta.getAbsolutePath()));
        // peek leaves the intent queued, so the get below still returns it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        PdfFileSelect selection = started.getParcelableExtra("extra_file_selection");
        assertEquals(zeta.getAbsolutePath(), selection.pdfFile.pdfPath);
    }

    @Test
    public void aGridCellReusedForAFolderShowsTheFolderIcon() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File zeta = pdf("zeta.pdf", 1, 1000L);
        File docs = new File(root, "Docs");
        docs.mkdirs();
        // commit writes the grid preference synchronously, before the activity and adapter are
        // built.
        PrefsManager.sharedPreferences.edit().putBoolean("prefs_grid_view_enabled", true).commit();
        LocalDeviceActivity activity = Robolectric.buildActivity(LocalDeviceActivity.class, new Intent()).setup().get();
        FileListAdapter adapter = new FileListAdapter(activity, Arrays.asList(
                new PdfFile(0L, "zeta.pdf", zeta.length(), 0L, zeta.getAbsolutePath()),
                new PdfFile(0L, "Docs", 0L, 0L, docs.getAbsolutePath())));
        // One holder serves both rows, as when a grid cell scrolls out and is reused.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView image = holder.itemView.findViewById(R.id.imgPdfBrowser);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(R.drawable.ic_pdf, shadowOf(image.getDrawable()).getCreatedFromResId());
        adapter.onBindViewHolder(holder, 1);
        // getCreatedFromResId shows which resource the bound drawable came from; a holder that
        // kept the PDF icon fails here.
        assertEquals(R.drawable.ic_folder, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
