/*
 * Drives the tools hub end to end under Robolectric with the all-files-access shadow. Each test
 * writes a small PDF under external storage, opens the hub, goes through the file picker to one
 * tool, and checks what that tool writes beneath the PdfReader folder. Tool work finishes after
 * the click, so every test polls with ListsTestSupport.waitUntil before reading any output. It
 * polls on the overlay's result line, a picker view or a coroutine job. setUp and tearDown wrap
 * each test in ListsTestSupport's environment, and root is the storage directory from which every
 * input and expected output path is built.
 */
package com.valledex.pdfreader.ui.component.pdftool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment;
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.pdftool.actions.ToolTestPdfs;
import host.ShadowPrintManager;

/** The tools hub opened from home with no file: each tool button goes through the file picker to its result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class PdfToolActivityTest {
    /**
     * The application ListsTestSupport prepared for this test; used for string resources and for
     * building the hub's intent directly.
     */
    private Application app;
    /**
     * External storage root; inputs and the expected PdfReader/... output folders are all resolved
     * against it.
     */
    private File root;

    @Before
    public void setUp() {
        app = ListsTestSupport.setUp();
        // Read after ListsTestSupport.setUp, so it reflects the environment that call prepared.
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        // Paired with ListsTestSupport.setUp so each test starts from its own environment.
        ListsTestSupport.tearDown();
    }

    /** The result line of the hub's progress overlay. */
    private static String savedTo(ActivityController<PdfToolActivity> hub) {
        // The hub reports where it saved into this text, so polling it until it ends with the
        // expected folder is how the tests see that background work finished.
        return hub.get().binding.progressWorking.savedPdfPathText.getText().toString();
    }

    @Test
    public void splitRefusesABadRangeAndWritesEachPageOfAGoodOne() throws Exception {
        File input = ToolTestPdfs.textPdf(new File(root, "three.pdf"), "one", "two", "three");
        ActivityController<PdfToolActivity> hub = ToolTestPdfs.hub();
        ToolTestPdfs.pick(hub, R.id.tvSplitTool, input, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerSplitting)).setSelection(2);
        // Runs pending main-thread work so the spinner's choice of position 2 takes effect before
        // the range fields are filled in.
        ToolTestPdfs.idle();
        EditText from = dialog.findViewById(R.id.edtSplitFrom);
        EditText to = dialog.findViewById(R.id.edtSplitTo);
        // A start page after the end page is refused: the dialog stays open and the end field
        // carries an error.
        from.setText("3");
        to.setText("2");
        dialog.findViewById(R.id.tvSplit).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(to.getError());

        // The valid range 2..3 of three pages; each page in it is written as its own file named
        // after the input plus _page_n, e.g. three_page_2.pdf.
        from.setText("2");
        to.setText("3");
        dialog.findViewById(R.id.tvSplit).performClick();
        ListsTestSupport.waitUntil(() -> savedTo(hub).endsWith("PdfReader/Split/"));
        File split = new File(root, "PdfReader/Split");
        assertArrayEquals(new String[]{"two"}, ToolTestPdfs.pageTexts(new File(split, "three_page_2.pdf")));
        assertArrayEquals(new String[]{"three"}, ToolTestPdfs.pageTexts(new File(split, "three_page_3.pdf")));
        // Page 1 is outside the range, so no file is written for it.
        assertFalse(new File(split, "three_page_1.pdf").exists());
        // The split's page count is not the save-as-pictures trigger.
        assertFalse(new File(root, "PdfReader/Pictures").exists());
    }

    /**
     * Native graphics mode makes Robolectric render real pixels, so the written JPEGs can be
     * decoded below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savePagesAsPicturesWritesOneJpegPerPage() throws Exception {
        File input = ToolTestPdfs.textPdf(new File(root, "slides.pdf"), "s1", "s2");
        // Tool 3 as its callers start it: the hub with the file and tool_type 3.
        Intent intent = new Intent(app, PdfToolActivity.class).putExtra("tool_type", 3)
                .putExtra("extra_file_selection", ToolTestPdfs.select(input, null));
        // Starting with tool_type 3 and the file already in the intent skips the picker, so the
        // test only waits for the overlay.
        ActivityController<PdfToolActivity> hub = Robolectric.buildActivity(PdfToolActivity.class, intent).setup();
        ListsTestSupport.waitUntil(() -> savedTo(hub).endsWith("PdfReader/Pictures/slides/"));
        for (int page = 1; page <= 2; page++) {
            // Page numbers in the names start at 1, inside a subfolder named after the input;
            // decodeFile returns null for anything that is not a readable image.
            Bitmap image = BitmapFactory.decodeFile(new File(root, "PdfReader/Pictures/slides/slides_page_" + page + ".jpg").getPath());
            assertNotNull(image);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void extractImagesSavesEveryImage() throws Exception {
        // Three images go into the input, matching the three files counted in the album folder
        // below.
        File input = ToolTestPdfs.imagePdf(new File(root, "album.pdf"), 3, 64);
        ActivityController<PdfToolActivity> hub = ToolTestPdfs.hub();
        ToolTestPdfs.pick(hub, R.id.tvExtractImageTool, input, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExtract).performClick();
        ListsTestSupport.waitUntil(() -> savedTo(hub).endsWith("PdfReader/Pictures/album/"));
        // list() counts every entry in the folder, so any extra or missing file fails the count.
        assertEquals(3, new File(root, "PdfReader/Pictures/album").list().length);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compressWritesASmallerFile() throws Exception {
        // An image-heavy input gives compression something to shrink; the checks compare byte
        // lengths and keep the page count at 2.
        File input = ToolTestPdfs.imagePdf(new File(root, "photos.pdf"), 2, 400);
        ActivityController<PdfToolActivity> hub = ToolTestPdfs.hub();
        ToolTestPdfs.pick(hub, R.id.tvCompressTool, input, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCompress).performClick();
        File output = new File(root, "PdfReader/Compress/photos_Compressed.pdf");
        // Matches on the folder alone, since the text can go on past it.
        ListsTestSupport.waitUntil(() -> savedTo(hub).contains("PdfReader/Compress/"));
        // The message shows both sizes if the output is not smaller.
        assertTrue(output.length() + " < " + input.length(), output.length() < input.length());
        assertEquals(2, ToolTestPdfs.pageCount(output));
    }

    @Test
    public void compressOfADamagedFileSaysSo() throws Exception {
        File input = new File(root, "damaged.pdf");
        // A PDF header followed by nothing valid; picking it for compression must end in the
        // no_such_file toast.
        java.nio.file.Files.write(input.toPath(), "%PDF-1.4 cut off".getBytes());
        ActivityController<PdfToolActivity> hub = ToolTestPdfs.hub();
        ToolTestPdfs.pick(hub, R.id.tvCompressTool, input, null);
        assertEquals(app.getString(R.string.no_such_file), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addPasswordRefusesAnEmptyOneAndProtectsTheCopy() throws Exception {
        File input = ToolTestPdfs.textPdf(new File(root, "plain.pdf"), "secret page");
        ActivityController<PdfToolActivity> hub = ToolTestPdfs.hub();
        ToolTestPdfs.pick(hub, R.id.tvAddPassword, input, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText password = dialog.findViewById(R.id.edtPassword);
        // Save with the password field still empty is refused: the dialog stays and the field
        // shows an error.
        dialog.findViewById(R.id.tvSave).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(password.getError());

        password.setText("pa55word");
        dialog.findViewById(R.id.tvSave).performClick();
        File output = new File(root, "PdfReader/PdfProtected/plain_protected.pdf");
        ListsTestSupport.waitUntil(() -> savedTo(hub).endsWith(output.getPath()));
        // Loading without a password has to throw InvalidPasswordException; reaching fail means
        // the copy was written open.
        try {
            PDDocument.load(output).close();
            fail("opened without its password");
        } catch (InvalidPasswordException expected) {
            // needs the password
        }
        try (PDDocument doc = PDDocument.load(output, "pa55word")) {
            assertEquals(1, doc.getNumberOfPages());
        }
    }

    @Test
    public void removePasswordWritesAnOpenCopy() throws Exception {
        // The plain PDF is made in the cache directory and its protected copy is written to the
        // storage root, which is the file the picker row is tapped for.
        File locked = ToolTestPdfs.protect(ToolTestPdfs.textPdf(new File(app.getCacheDir(), "locked.pdf"), "a", "b"),
                new File(root, "locked.pdf"), "open-me");
        ActivityController<PdfToolActivity> hub = ToolTestPdfs.hub();
        // The picker lists the protected files; the password typed for one writes its open copy.
        ActivityController<SelectFileActivity> picker = ToolTestPdfs.picker(hub, R.id.tvRemovePassword);
        // Tapping the row with the password runs the tool from inside the picker, so completion is
        // seen on the picker's done button rather than the hub overlay.
        ToolTestPdfs.tapRow(picker, locked, "open-me");
        File output = new File(root, "PdfReader/PdfUnprotected/locked_unprotected.pdf");
        ListsTestSupport.waitUntil(() -> picker.get().findViewById(R.id.btnDoneProgress).getVisibility() == View.VISIBLE);
        try (PDDocument doc = PDDocument.load(output)) {
            assertFalse(doc.isEncrypted());
            assertEquals(2, doc.getNumberOfPages());
        }
    }

    @Test
    public void printSendsTheFileToThePrinter() throws Exception {
        File input = ToolTestPdfs.textPdf(new File(root, "letter.pdf"), "Dear");
        ActivityController<PdfToolActivity> hub = ToolTestPdfs.hub();
        ToolTestPdfs.pick(hub, R.id.tvPrint, input, null);
        // ShadowPrintManager returns the file printed under this job name, the app name plus "
        // Document"; its page text must match the input.
        File printed = ShadowPrintManager.printed(app.getString(R.string.app_name) + " Document");
        assertArrayEquals(new String[]{"Dear"}, ToolTestPdfs.pageTexts(printed));
    }

    @Test
    public void answeringNoToQuitLeavesThePickersJobRunning() throws Exception {
        File input = ToolTestPdfs.textPdf(new File(root, "memo.pdf"), "a");
        ActivityController<SelectFileActivity> picker = ToolTestPdfs.picker(ToolTestPdfs.hub(), R.id.tvCompressTool);
        SelectFileActivity activity = picker.get();
        // The selection is set straight on the view model and compression started at 70 without
        // going through the dialog.
        activity.getViewModel().currentFile = new PdfFileSelect(
                new PdfFile(0L, "memo.pdf", input.length(), 0L, input.getAbsolutePath()), true, null);
        activity.startCompression(70);
        // The real job is kept for the final wait, and compressJob is replaced by a fresh active
        // job, so the test can see whether answering the quit dialog cancels whatever compressJob
        // holds.
        Job compression = activity.getViewModel().compressJob;
        Job running = JobKt.Job(null);
        activity.getViewModel().compressJob = running;
        activity.binding.progressWorking.cancelProgressButton.performClick();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Answering no must leave the job in compressJob active.
        quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(running.isActive());
        // Waits for the real compression to end so it finishes within this test.
        ListsTestSupport.waitUntil(() -> !compression.isActive());
    }
}
