package app.extracttext;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.pdf.model.ImageSelectPage;
import app.pdftool.actions.ToolTestPdfs;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Organize pages (tool 4): the pages are written in the order the user left them, minus deleted ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrganizeJobTest {
    @Test
    public void writesThePagesInTheNewOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        File root = Environment.getExternalStorageDirectory();
        File input = ToolTestPdfs.textPdf(new File(root, "in/pages.pdf"), "P1", "P2", "P3", "P4");
        ExtractTextViewModel viewModel = new ExtractTextViewModel();
        viewModel.setSelectedDocument(ToolTestPdfs.select(input, null));
        // Page 4 dragged to the front, page 2 deleted.
        viewModel.pages.add(new ImageSelectPage(3, 0, "", false));
        viewModel.pages.add(new ImageSelectPage(0, 1, "", false));
        viewModel.pages.add(new ImageSelectPage(2, 2, "", false));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                OrganizePagesContinuationKt.organizePagesContinuation(app, viewModel, "Organized_1", continuation));
        File output = new File(root, "PdfReader/OrganizePages/Organized_1.pdf");
        assertArrayEquals(new String[]{"P4", "P1", "P3"}, ToolTestPdfs.pageTexts(output));
    }
}
