package com.valledex.pdfreader.ui.component.pdftool;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.pdftool.actions.ToolTestPdfs;

/** The tools hub, as a file handed to it from the viewer or a list reaches a tool. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class PdfToolActivityTest {
    @Test
    public void theSplitButtonSplitsTheFileThatCameIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        File input = ToolTestPdfs.textPdf(new File(root, "in/report.pdf"), "one", "two", "three");
        Intent intent = new Intent(app, PdfToolActivity.class).putExtra("extra_file_selection", ToolTestPdfs.select(input, null));
        PdfToolActivity activity = Robolectric.buildActivity(PdfToolActivity.class, intent).setup().get();

        activity.findViewById(R.id.tvSplitTool).performClick();
        File split = new File(root, "PdfReader/Split");
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // The split dialog opens on "all pages": confirm it.
                dialog.findViewById(R.id.tvSplit).performClick();
            }
            String[] parts = split.list();
            if (parts != null && parts.length == 3) {
                break;
            }
        }
        for (int page = 1; page <= 3; page++) {
            assertEquals(1, ToolTestPdfs.pageCount(new File(split, "report_page_" + page + ".pdf")));
        }
    }
}
