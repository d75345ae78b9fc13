/*
 * Builds small PDFs with PDFBox for the tool tests and reads them back. It also drives Robolectric
 * through the tools hub, the file picker and its password prompt. textPdf, imagePdf and protect
 * each write a file and return it, and pageTexts and pageCount reopen a file to check what a tool
 * produced. hub sets the reported free memory before building PdfToolActivity; picker clicks a hub
 * button and builds the SelectFileActivity it starts. tapRow and pick then choose a row, and pick
 * passes a result aimed at the hub back to it through newIntent. row, tap and idle lay lists out
 * and drain the main looper after each click.
 */
package app.pdftool.actions;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Random;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.text.PDFTextStripper;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valledex.pdfreader.ui.component.lists.ListsTestSupport;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Small PDFs for the tool tests, made and read with Apache PDFBox (plain JVM), and the way from the tools hub through the file picker. */
public final class ToolTestPdfs {
    /**
     * No instances: every member is static.
     */
    private ToolTestPdfs() {
    }

    /** One page per label, each page showing its label as text. */
    public static File textPdf(File file, String... labels) throws IOException {
        // The path must include a parent folder, which is created if missing.
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (String label : labels) {
                // Each label gets its own A6 page, so page i of the result shows labels[i]; the
                // text starts 40 points from the left and 200 up from the bottom, inside the page.
                PDPage page = new PDPage(PDRectangle.A6);
                doc.addPage(page);
                // The content stream must be closed before the next page is built or the document
                // is saved, which the try block ensures.
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    // A standard Type 1 font needs no embedding, but showText throws for a label
                    // with characters its encoding lacks.
                    content.setFont(PDType1Font.HELVETICA, 18);
                    content.newLineAtOffset(40, 200);
                    content.showText(label);
                    content.endText();
                }
            }
            doc.save(file);
        }
        return file;
    }

    /** A page for each image, each a noisy JPEG of the given size saved at the best quality. */
    public static File imagePdf(File file, int images, int size) throws IOException {
        file.getParentFile().mkdirs();
        // A fixed seed makes the pixel noise, and so each file's bytes, the same on every run.
        Random random = new Random(7);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < images; i++) {
                // JPEGFactory embeds the JPEG bytes as they are, so the PDF grows with size; noise
                // at quality 1.0 leaves little to compress.
                PDImageXObject image = JPEGFactory.createFromByteArray(doc, noisyJpeg(random, size));
                PDPage page = new PDPage(PDRectangle.A6);
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    // Every image is drawn into the same 200 by 200 point square whatever its
                    // pixel size, so size 400 and size 100 look alike on the page but differ in
                    // bytes.
                    content.drawImage(image, 10, 10, 200, 200);
                }
            }
            doc.save(file);
        }
        return file;
    }

    /** The file saved again with the given password (owner and user). */
    public static File protect(File source, File target, String password) throws IOException {
        target.getParentFile().mkdirs();
        // The whole source is loaded and written to target with encryption added.
        try (PDDocument doc = PDDocument.load(source)) {
            // Owner and user password are the same and a default AccessPermission grants all
            // rights, so the password alone gates opening; loading the result without it fails, in
            // pageTexts and pageCount too.
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            doc.protect(policy);
            doc.save(target);
        }
        return target;
    }

    /** The text of each page, trimmed. */
    public static String[] pageTexts(File file) throws IOException {
        try (PDDocument doc = PDDocument.load(file)) {
            // One slot per page; a document with no pages gives an empty array.
            String[] texts = new String[doc.getNumberOfPages()];
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 0; i < texts.length; i++) {
                // The stripper counts pages from 1, so index i reads page i+1, and equal start and
                // end limit it to that one page.
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                // Trimming drops the line breaks the stripper adds, so a textPdf page labelled A
                // reads back as A.
                texts[i] = stripper.getText(doc).trim();
            }
            return texts;
        }
    }

    /**
     * Opens the file only to count its pages; a protected file fails to load here.
     */
    public static int pageCount(File file) throws IOException {
        try (PDDocument doc = PDDocument.load(file)) {
            return doc.getNumberOfPages();
        }
    }

    /** The file as the tools get it from the file list. */
    public static PdfFileSelect select(File file, String password) {
        // The id is fixed at 1, and name, size, date and path are read from the file as it is now,
        // so call this after the file is written.
        PdfFile pdfFile = new PdfFile(1L, file.getName(), file.length(), file.lastModified(), file.getAbsolutePath());
        return new PdfFileSelect(pdfFile, false, password);
    }

    /** Home's tool tile: the hub with no file handed in (pages render with enough memory free). */
    public static ActivityController<PdfToolActivity> hub() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 1L << 30 is 1,073,741,824 bytes, which the shadow ActivityManager then reports as
        // available memory.
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The intent names no file; setup takes the hub through create, start, resume and becoming
        // visible.
        return Robolectric.buildActivity(PdfToolActivity.class, new Intent(app, PdfToolActivity.class)).setup();
    }

    /** A hub tool button with no file chosen: the file picker it opens, its list loaded. */
    public static ActivityController<SelectFileActivity> picker(ActivityController<PdfToolActivity> hub, int button) {
        // The click may only post work, so the looper is drained before the started intent is
        // read; getNextStartedActivity also removes it from the queue.
        hub.get().findViewById(button).performClick();
        idle();
        Intent intent = shadowOf(hub.get()).getNextStartedActivity();
        // Fails the test when the button starts anything other than the picker.
        assertEquals(SelectFileActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the hub's own intent, so the picker sees whatever extras the button put in
        // it.
        ActivityController<SelectFileActivity> picker = Robolectric.buildActivity(SelectFileActivity.class, intent).setup();
        RecyclerView list = picker.get().binding.rcvSelectFile;
        // Waits until at least one row is loaded; a list that stays empty never meets this
        // condition.
        ListsTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return picker;
    }

    /** Taps the file's row in the picker; a protected file's password prompt then gets the password. */
    public static void tapRow(ActivityController<SelectFileActivity> picker, File file, String password) {
        RecyclerView list = picker.get().binding.rcvSelectFile;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are matched on a shown title equal to the file name, and the first match wins;
            // each pass lays the list out again through row.
            if (file.getName().equals(((TextView) row(list, i).findViewById(R.id.tvPdfTitle)).getText().toString())) {
                tap(list, i);
                // With a null password no prompt is expected, and the method returns right after
                // the tap.
                if (password != null) {
                    // The prompt may open from the tap's posted work, so the wait is for a dialog
                    // that is showing, not just one that exists.
                    ListsTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
                    // The password goes into the first EditText found in the dialog's views, then
                    // the positive button confirms it.
                    editText(prompt.getWindow().getDecorView()).setText(password);
                    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
                return;
            }
        }
        throw new AssertionError("no row for " + file.getName());
    }

    /**
     * A hub tool button, then the file's row in the picker: the picker hands the file to the screen
     * of the tool (the hub, single task, gets it as a new intent). Returns what the picker started.
     */
    public static Intent pick(ActivityController<PdfToolActivity> hub, int button, File file, String password) {
        ActivityController<SelectFileActivity> picker = picker(hub, button);
        tapRow(picker, file, password);
        // The picker may start the next screen from later looper work, so this waits until
        // something has been started.
        ListsTestSupport.waitUntil(() -> shadowOf(picker.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(picker.get()).getNextStartedActivity();
        // An intent for the hub goes to the existing hub instance through newIntent and is then
        // drained; an intent for any other screen is only returned, for the caller to check or
        // launch.
        if (PdfToolActivity.class.getName().equals(intent.getComponent().getClassName())) {
            hub.newIntent(intent);
            idle();
        }
        return intent;
    }

    /** Taps the row at position. */
    public static void tap(RecyclerView list, int position) {
        // The list is laid out first, since only a laid-out row has a view to click; idle then
        // runs what the click posted.
        row(list, position).performClick();
        idle();
    }

    /** Lays the list out on a phone-sized screen: the row at position. */
    public static View row(RecyclerView list, int position) {
        // The list is measured at exactly 1080 by 4000 pixels; only positions whose rows fit in
        // that height get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches depth-first in child order: returns view itself if it is an EditText, otherwise the
     * first one among its descendants, or null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs every task now due on the main looper; under Robolectric's paused looper, posted work
     * otherwise stays unrun.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a size by size image of random RGB pixels; calls that share one Random each get a
     * different image.
     */
    private static byte[] noisyJpeg(Random random, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        // Explicit mode must be set before a quality can be set; 1.0 is the highest quality and
        // gives the largest output.
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(1.0f);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the cache stream flushes it into bytes, so toByteArray has to come after the try
        // block.
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(image, null, null), param);
        }
        // Releases the writer; each call takes a new writer from ImageIO.
        writer.dispose();
        return bytes.toByteArray();
    }
}
