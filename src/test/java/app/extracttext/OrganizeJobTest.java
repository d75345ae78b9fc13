package app.extracttext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.pdf.model.ImageSelectPage;
import app.pdf.model.PdfFileSelect;
import app.pdftool.actions.ToolTestPdfs;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Organize pages (tool 4): a tile per page, then the pages are written in the order the user left them, minus deleted ones. */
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
        PdfFileSelect selected = ToolTestPdfs.select(input, null);
        viewModel.setSelectedDocument(selected);
        // The screen's page tiles: an unprotected file is drawn by PdfRenderer into cacheDir/ThumbPage.
        new File(app.getCacheDir(), "ThumbPage").mkdirs();
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                PreviewImageContinuationKt.previewImageContinuation(app, selected, viewModel, continuation));
        assertEquals(4, viewModel.pages.size());
        for (ImageSelectPage tile : viewModel.pages) {
            assertEquals(360, BitmapFactory.decodeFile(tile.bitmapPath).getWidth());
        }
        // Page 4 dragged to the front, page 2 selected and deleted.
        viewModel.pages.add(0, viewModel.pages.remove(3));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                ExtractTextJobsKt.setItemSelectCoroutine(viewModel, 2, continuation));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                ExtractTextJobsKt.deleteFilesCoroutine(viewModel, continuation));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                OrganizePagesContinuationKt.organizePagesContinuation(app, viewModel, "Organized_1", continuation));
        File output = new File(root, "PdfReader/OrganizePages/Organized_1.pdf");
        assertArrayEquals(new String[]{"P4", "P1", "P3"}, ToolTestPdfs.pageTexts(output));
    }
}
