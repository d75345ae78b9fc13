package app.norrevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.pdftool.actions.ToolTestPdfs;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The merge job of NorreVoPdfActivity: the files in the order shown, one after another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MergeJobTest {
    @Test
    public void mergesAllPagesInTheChosenOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        File first = ToolTestPdfs.textPdf(new File(root, "in/first.pdf"), "A1", "A2");
        File second = ToolTestPdfs.textPdf(new File(root, "in/second.pdf"), "B1", "B2", "B3");
        NorreVoPdfViewModel viewModel = new NorreVoPdfViewModel(app);
        // The user moved the second file in front of the first.
        viewModel.files.add(ToolTestPdfs.select(second, null));
        viewModel.files.add(ToolTestPdfs.select(first, null));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> viewModel.mergePdfFiles("joined", app, continuation));
        File output = new File(root, "PdfReader/Merged/joined.pdf");
        assertEquals(5, ToolTestPdfs.pageCount(output));
        assertArrayEquals(new String[]{"B1", "B2", "B3", "A1", "A2"}, ToolTestPdfs.pageTexts(output));
    }
}
