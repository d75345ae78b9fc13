/*
 * Runs the PDF viewer activity under Robolectric against PDFs that makePdf writes with PDFBox.
 * Every page carries the text "Page n apple", so page counts, search hits and page contents are
 * known beforehand. Each test opens a file through start, which keeps the controller for tearDown.
 * It then drives buttons, menu items and dialogs and polls with waitUntil, which spins the main
 * looper while background threads load the file, query Room or save. Assertions read the page
 * label, Room rows through onIo, the intents the activity starts, and the saved file reopened with
 * PDFBox. setUp clears static state held by preferences, FileProvider and the view-model factory
 * so each test works against its own application.
 */
package com.valledex.pdfreader.ui.component.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.valledex.pdfreader.data.source.local.PdfDatabase;
import com.valledex.pdfreader.ui.component.lists.AllFilesAccessEnvironment;
import com.valledex.pdfreader.ui.component.pdfviewer.contents.ContentsActivity;
import com.valledex.pdfreader.ui.component.premium.PremiumActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import app.ads.RewardedAdManager;
import app.imageio.AnalyticsHolder;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.pdf.search.SearchRecord;

/**
 * The PDF viewer on PDFs made here with PDFBox: opening (list pick, shortcut), page label, go to
 * page, last page, password, contents, bookmarks, search, scroll direction, auto full screen, the
 * rewarded unlock of the text tools, highlight, watermark and share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllFilesAccessEnvironment.class)
public class PdfViewerActivityTest {
    /**
     * The application of the current test; used for files, preferences and intents.
     */
    private Context context;
    /**
     * Set by start. Tests that reopen a file destroy it themselves and set it to null, so tearDown
     * skips it.
     */
    private ActivityController<PdfViewerActivity> controller;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The preferences object is kept in a static field; each test has a new application.
        app.util.PrefsManager.sharedPreferences = null;
        // FileProvider keeps each authority's roots in a static map, and the view model factory keeps the
        // first application it saw; both would point at an earlier test's application and folders.
        try {
            // Both fields are private statics reached by reflection; if either is absent,
            // getDeclaredField throws and the AssertionError fails setUp.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The shared analytics holder gets an instance made from this test's application.
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Environment.isExternalStorageManager() (read in onResume) needs an external storage volume.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop and destroy in that order take the activity through its normal teardown
            // before the next test.
            controller.pause().stop().destroy();
        }
        // Not closed: a background job of the test may still be opening it.
        PdfDatabase.INSTANCE = null;
    }

    // ------------------------------------------------------------------ helpers

    /** Pages with "Page n apple" on them; an outline entry "Chapter Four" to page 4 when asked. */
    private File makePdf(String name, int pages, String password, boolean outline) throws IOException {
        // Files go in the app's private files directory; a name with a folder, such as
        // "mail/report.pdf", needs that folder made first, as the shared-file test does.
        File file = new File(context.getFilesDir(), name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 1; i <= pages; i++) {
                // A4 is 595 by 842 points; the highlight test uses those sizes to turn a page
                // position into screen pixels.
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    // Text starts 72 points from the left and 700 points up from the bottom edge,
                    // PDF coordinates growing upward.
                    content.newLineAtOffset(72, 700);
                    content.showText("Page " + i + " apple");
                    content.endText();
                }
            }
            // getPage is zero-based, so index 3 is page 4; with fewer than four pages there is no
            // such page and no outline is added.
            if (outline && pages >= 4) {
                PDDocumentOutline root = new PDDocumentOutline();
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle("Chapter Four");
                PDPageFitDestination destination = new PDPageFitDestination();
                destination.setPage(document.getPage(3));
                item.setDestination(destination);
                root.addLast(item);
                document.getDocumentCatalog().setDocumentOutline(root);
            }
            if (password != null) {
                // One string serves as both user and owner password, with default permissions and
                // a 128-bit key; protect is applied before save so the file is written encrypted.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(file);
        }
        return file;
    }

    private static Intent listPick(Context context, File file) {
        // Size, modified time and path are taken from the file itself; the id is 0.
        PdfFile pdfFile = new PdfFile(0L, file.getName(), file.length(), file.lastModified(), file.getPath());
        return new Intent(context, PdfViewerActivity.class)
                .putExtra("extra_file_selection", new PdfFileSelect(pdfFile, false, null));
    }

    private PdfViewerActivity start(Intent intent) {
        // setup takes the activity through create, start and resume; the controller is kept so
        // tearDown can destroy it.
        controller = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup();
        return controller.get();
    }

    /** Runs the main looper (and the background threads' posts) until the condition holds. */
    private static void waitUntil(String what, BooleanSupplier condition) {
        // Gives up after 60 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            // Idling first runs work already posted to the main thread before the condition is
            // checked.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            // Advancing the looper clock by 20 ms lets delayed posts fire, and the real 20 ms
            // sleep gives background threads time to run and post results.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // On timeout every thread's stack goes to stderr, showing where a load or save stood,
        // before the test fails with the condition's name.
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            System.err.println("THREAD " + thread.getKey().getName() + " " + thread.getKey().getState());
            for (StackTraceElement element : thread.getValue()) System.err.println("    " + element);
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    private static String pageLabel(PdfViewerActivity activity) {
        return activity.binding.tvPdfPageNumbers.getText().toString();
    }

    private static void waitForLabel(PdfViewerActivity activity, String label) {
        // Labels are the current page over the page count, one-based, e.g. "3/5" for the third of
        // five pages.
        waitUntil("page label " + label, () -> label.equals(pageLabel(activity)));
    }

    /** Types into the open one-field dialog and presses OK. */
    private static Dialog answerDialog(String text) {
        // Idling first lets a dialog posted by the last click be shown before it is fetched;
        // edtSetName is the single field of the page-jump, bookmark, password and watermark
        // dialogs used here.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is open", dialog);
        ((EditText) dialog.findViewById(R.id.edtSetName)).setText(text);
        dialog.findViewById(R.id.tvOk).performClick();
        // Idling after OK runs the handler's posted work; the dialog is returned so callers can
        // check it stayed open after a refused value.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** Room refuses the main thread: database reads of the test run on another one. */
    private static <T> T onIo(java.util.concurrent.Callable<T> query) {
        // A new single-thread executor per call. get blocks until the query ends, any failure,
        // including one thrown by the query, becomes an AssertionError, and the executor is shut
        // down either way.
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return executor.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    /** The page's content streams, decoded. */
    private static String pageContent(File file, int page) {
        try (PDDocument document = PDDocument.load(file); InputStream in = document.getPage(page).getContents()) {
            // ISO-8859-1 maps each byte to one char, so operators and literal strings come through
            // unchanged for contains checks.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            // An IOException, for instance while the file does not yet load as a PDF, yields "" so
            // a waitUntil caller keeps polling rather than failing.
            return "";
        }
    }

    private static int hits(PDFView pdfView) {
        // Adds up the matches of every search record; the five-page file holds "apple" once per
        // page, so a full search gives 5.
        int count = 0;
        for (SearchRecord record : pdfView.searchRecords.values()) {
            count += record.matches.size();
        }
        return count;
    }

    // ------------------------------------------------------------------ opening

    @Test
    public void listPickShowsFirstPageOfAll() throws IOException {
        File file = makePdf("five.pdf", 5, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/5");
        assertEquals(View.VISIBLE, activity.binding.tvPdfPageNumbers.getVisibility());
        assertEquals("five.pdf", activity.binding.toolbar.getTitle().toString());
        // The file goes to the top of Recent and gets its thumbnail.
        waitUntil("the recent entry", () -> {
            java.util.List<PdfFile> recent = onIo(() -> PdfDatabase.INSTANCE.pdfDao().getPdfByPath(file.getPath()));
            return !recent.isEmpty() && recent.get(0).orderRecent != null;
        });
        // The thumbnail also appears later, so it is polled too.
        waitUntil("the thumbnail",
                () -> app.util.PdfFileUtils.hasThumbnail(context, file.getPath()));
    }

    @Test
    public void pinnedShortcutOpensTheFile() throws IOException {
        File file = makePdf("shortcut.pdf", 2, null, false);
        // The shortcut intent carries the path in an extra rather than as a data URI.
        PdfViewerActivity activity = start(new Intent(context, PdfViewerActivity.class)
                .setAction(Intent.ACTION_VIEW).putExtra("path_file_open_shortcut", file.getPath()));
        waitForLabel(activity, "1/2");
    }

    @Test
    public void viewIntentOpensTheFile() throws IOException {
        File file = makePdf("shared.pdf", 3, null, false);
        // A plain file: data URI on a view intent.
        PdfViewerActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
                .setClass(context, PdfViewerActivity.class));
        waitForLabel(activity, "1/3");
    }

    @Test
    public void sharedFileNamedLikeAnEarlierOneShowsItsOwnPages() throws IOException {
        // Two files with the same name in different folders are opened in turn through content
        // URIs; the second must show its own four pages, not the first's two.
        new File(context.getFilesDir(), "mail").mkdirs();
        new File(context.getFilesDir(), "chat").mkdirs();
        File first = makePdf("mail/report.pdf", 2, null, false);
        File second = makePdf("chat/report.pdf", 4, null, false);
        // Has to match an authority the app's FileProvider declares, or getUriForFile throws.
        String authority = "com.zenlavo.pdfviewer.freepdfreader.fileprovider";
        PdfViewerActivity activity = start(new Intent(Intent.ACTION_VIEW, androidx.core.content.FileProvider.getUriForFile(context, authority, first))
                .setClass(context, PdfViewerActivity.class));
        waitForLabel(activity, "1/2");
        // The first viewer is destroyed before the second starts; controller is nulled so tearDown
        // does not destroy it again.
        controller.pause().stop().destroy();
        controller = null;

        PdfViewerActivity again = start(new Intent(Intent.ACTION_VIEW, androidx.core.content.FileProvider.getUriForFile(context, authority, second))
                .setClass(context, PdfViewerActivity.class));
        waitForLabel(again, "1/4");
    }

    @Test
    public void goToPageThenReopenAtThatPage() throws IOException {
        // key_remember_page enables reopening at the last page viewed, which the second half of
        // the test checks.
        context.getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE).edit()
                .putBoolean("key_remember_page", true).commit();
        File file = makePdf("remember.pdf", 5, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/5");
        activity.binding.btnPageToJump.performClick();
        // 9 lies past the last of five pages.
        Dialog dialog = answerDialog("9");
        // A page past the end is refused: the dialog stays open with an error.
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.invalid_page_number),
                ((EditText) dialog.findViewById(R.id.edtSetName)).getError().toString());
        answerDialog("3");
        waitForLabel(activity, "3/5");
        // The last page is written in the background; reopening must find it.
        waitUntil("the last page saved", () -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return false;
            }
            app.pdf.model.LastPage stored = onIo(() -> PdfDatabase.INSTANCE.pdfDao().getLastPage(file.getPath()));
            return stored != null && stored.page == 2;
        });
        controller.pause().stop().destroy();
        controller = null;

        // Reopening from the list must land on 3/5 from the stored page.
        PdfViewerActivity reopened = start(listPick(context, file));
        waitForLabel(reopened, "3/5");
    }

    @Test
    public void passwordFileOpensOnlyWithItsPassword() throws IOException {
        File file = makePdf("locked.pdf", 3, "secret", false);
        PdfViewerActivity activity = start(listPick(context, file));
        // The encrypted file shows a password prompt instead of pages.
        waitUntil("the password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        answerDialog("wrong");
        // The error can arrive after a delay, so it is awaited rather than read at once.
        waitUntil("the invalid password error", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText field = dialog == null ? null : dialog.findViewById(R.id.edtSetName);
            return field != null && dialog.isShowing() && field.getError() != null;
        });
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.edtSetName);
        assertEquals(context.getString(R.string.invalid_password), field.getError().toString());
        // An empty label shows no page has been displayed for the wrong password.
        assertTrue(pageLabel(activity).isEmpty());
        answerDialog("secret");
        waitForLabel(activity, "1/3");
    }

    // ------------------------------------------------------------------ tools

    @Test
    public void contentsEntryReturnsToItsPage() throws IOException {
        File file = makePdf("book.pdf", 5, null, true);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/5");
        // The contents button starts ContentsActivity for a result; Robolectric only records the
        // intent, so the test builds that activity itself from it.
        activity.binding.btnPdfContents.performClick();
        ShadowLooper.idleMainLooper();
        Intent contentsIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContentsActivity.class.getName(), contentsIntent.getComponent().getClassName());

        ActivityController<ContentsActivity> contents = Robolectric.buildActivity(ContentsActivity.class, contentsIntent).setup();
        RecyclerView outline = contents.get().findViewById(R.id.recyclerPdfTable);
        // One outline entry is expected; waiting for one child row also ensures it is laid out
        // before it is read and clicked.
        waitUntil("the outline", () -> outline.getAdapter() != null && outline.getAdapter().getItemCount() == 1
                && outline.getChildCount() == 1);
        TextView title = outline.getChildAt(0).findViewById(R.id.tvPDFBookMarkTitle);
        assertEquals("Chapter Four", title.getText().toString());
        outline.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(contents.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contents.get()).getResultCode());

        // Hands the contents screen's result back to the viewer; the entry points at page index 3,
        // so the label moves to 4/5.
        shadowOf(activity).receiveResult(contentsIntent, Activity.RESULT_OK, shadowOf(contents.get()).getResultIntent());
        waitForLabel(activity, "4/5");
        contents.destroy();
    }

    @Test
    public void addedBookmarkIsListed() throws IOException {
        File file = makePdf("marks.pdf", 5, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/5");
        activity.binding.btnPageToJump.performClick();
        // Jumping to page 2 first makes that the bookmarked page.
        answerDialog("2");
        waitForLabel(activity, "2/5");
        activity.binding.btnBookmark.performClick();
        answerDialog("Intro");
        // The bookmark is saved asynchronously; Room is polled until this path has one.
        waitUntil("the bookmark saved", () -> !onIo(() -> PdfDatabase.INSTANCE.pdfDao().getBookmarksByPath(file.getPath())).isEmpty());

        // The contents screen is built directly with the viewer's current selection, so it reads
        // the same file's bookmarks.
        Intent contentsIntent = new Intent(context, ContentsActivity.class)
                .putExtra("extra_file_selection", activity.getViewModel().currentFile);
        ActivityController<ContentsActivity> contents = Robolectric.buildActivity(ContentsActivity.class, contentsIntent).setup();
        TabLayout tabs = contents.get().findViewById(R.id.tabContents);
        // The bookmark list sits on the second tab, index 1.
        tabs.selectTab(tabs.getTabAt(1));
        waitUntil("the bookmark list", () -> {
            RecyclerView list = contents.get().findViewById(R.id.recyclerPdfBookMark);
            return list != null && list.getAdapter() != null && list.getChildCount() == 1;
        });
        RecyclerView list = contents.get().findViewById(R.id.recyclerPdfBookMark);
        assertEquals("Intro", ((TextView) list.getChildAt(0).findViewById(R.id.tvPDFBookMarkTitle)).getText().toString());
        // The listed page number is one-based: the page string followed by " 2".
        assertEquals(context.getString(R.string.page) + " 2",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvBookmarkPageNumber)).getText().toString());
        contents.destroy();
    }

    @Test
    public void searchFindsEveryHit() throws IOException {
        File file = makePdf("search.pdf", 5, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/5");
        shadowOf(activity).clickMenuItem(R.id.itemSearch);
        EditText query = activity.binding.viewSearchText.edtSearchText;
        query.setText("apple");
        // Sends the search action as the keyboard's search key would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PDFView pdfView = activity.binding.pdfView;
        // Waits until pdfView.y is non-null with its finished flag set, five matches are recorded
        // and the next-hit button is enabled.
        waitUntil("the search", () -> pdfView.y != null && pdfView.y.finished && hits(pdfView) == 5
                && activity.binding.viewSearchText.imgNext.isEnabled());
        // Five records, matching the five pages that each contain the word once.
        assertEquals(5, pdfView.searchRecords.size());
    }

    @Test
    public void swipeButtonTurnsThePagesAndTheChoiceHolds() throws IOException {
        File file = makePdf("swipe.pdf", 3, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/3");
        // Vertical scrolling is the starting direction.
        assertTrue(activity.binding.pdfView.isSwipeVertical());
        activity.binding.btnSwipe.performClick();
        // Waits for the new direction and for the button to be enabled again before the activity
        // is destroyed.
        waitUntil("horizontal pages", () -> !activity.binding.pdfView.isSwipeVertical() && activity.binding.btnSwipe.isEnabled());
        controller.pause().stop().destroy();
        controller = null;

        // The choice survives reopening: the new viewer starts horizontal.
        PdfViewerActivity reopened = start(listPick(context, file));
        waitUntil("horizontal pages again", () -> "1/3".equals(pageLabel(reopened)) && !reopened.binding.pdfView.isSwipeVertical());
        reopened.binding.btnSwipe.performClick();
        waitUntil("vertical pages", () -> reopened.binding.pdfView.isSwipeVertical() && reopened.binding.btnSwipe.isEnabled());
    }

    @Test
    public void autoFullScreenHidesTheBarsAfterTheFileShows() throws IOException {
        // The settings' auto full-screen switch.
        context.getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE).edit()
                .putBoolean("key_full_screen", true).commit();
        File file = makePdf("full.pdf", 2, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/2");
        // The bars are still shown when the first page appears and are hidden only afterwards,
        // which the poll below waits for.
        assertEquals(View.VISIBLE, activity.binding.toolbar.getVisibility());
        waitUntil("the bars hidden", () -> activity.binding.toolbar.getVisibility() == View.GONE
                && activity.binding.ctrBottomMenuBar.getVisibility() == View.GONE);
    }

    @Test
    public void watchedRewardedAdUnlocksTheTextToolsWithoutPremium() throws IOException {
        // Loaded at the app's start (AdsManager.initialize); the manager is shared between tests.
        RewardedAdManager.SingletonHolder.INSTANCE.loadRewardedAd(context);
        File file = makePdf("reward.pdf", 1, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/1");
        // Without premium, the edit tools button opens an offer dialog instead of the tools.
        activity.binding.btnEditTool.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The premium option only starts PremiumActivity; premium stays off, so the next click
        // offers again in a new dialog.
        offer.findViewById(R.id.flGetPremium).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.binding.btnEditTool.performClick();
        assertTrue("offered again: premium is not on", ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
        // The get-it-now option of the offer; with the rewarded ad loaded above, the edit tools
        // then open.
        ShadowDialog.getLatestDialog().findViewById(R.id.clGetItNow).performClick();
        waitUntil("the edit tools", () -> activity.binding.viewEditTool.getRoot().getVisibility() == View.VISIBLE);
        activity.binding.viewEditTool.ivHighlight.performClick();
        // The same value the highlight test expects after the highlight button, reached here
        // without premium.
        assertEquals(4, activity.binding.pdfView.T);
        // The unlock leaves the premium preference off.
        assertFalse(context.getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE).getBoolean("prefs_premium_key", false));
    }

    @Test
    public void highlightIsWrittenIntoTheFile() throws IOException {
        // Premium on, so the edit tools button opens the tools at once.
        context.getSharedPreferences("shared_prefs_key", Context.MODE_PRIVATE).edit()
                .putBoolean("prefs_premium_key", true).commit();
        File file = makePdf("mark.pdf", 1, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/1");
        activity.binding.btnEditTool.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.viewEditTool.getRoot().getVisibility());
        activity.binding.viewEditTool.ivHighlight.performClick();
        PDFView pdfView = activity.binding.pdfView;
        assertEquals(4, pdfView.T);

        // Long press on the word "apple" of the page.
        float scale = pdfView.getPageSize(0).getWidth() / 595f;
        // The page's on-screen width over its 595-point A4 width gives pixels per point. x is 200
        // points in from the left edge. y is 842 - 705 = 137 points down from the top, 5 points
        // above the text's 700-point baseline, so the point falls inside the glyphs.
        float x = pdfView.getCurrentXOffset() + 200 * scale;
        float y = pdfView.getCurrentYOffset() + (842 - 705) * scale;
        long now = SystemClock.uptimeMillis();
        // Down, then a one-second advance of the main looper's clock so delayed long-press
        // handling runs, then up at the same spot.
        pdfView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        pdfView.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue("a word is selected", pdfView.D);
        assertEquals("apple", pdfView.selectionPaintView.getCopyText());

        // Done writes the edits into the file, which is then reloaded with PDFBox.
        activity.binding.viewEditToolToolbar.tvDone.performClick();
        ShadowLooper.idleMainLooper();
        try (PDDocument saved = PDDocument.load(file)) {
            boolean halfTransparent = false;
            // The highlight is looked for as an extended graphics state with fill alpha 0.5 among
            // the page's resources.
            for (COSName name : saved.getPage(0).getResources().getExtGStateNames()) {
                PDExtendedGraphicsState state = saved.getPage(0).getResources().getExtGState(name);
                if (state.getNonStrokingAlphaConstant() != null && state.getNonStrokingAlphaConstant() == 0.5f) {
                    halfTransparent = true;
                }
            }
            assertTrue("the highlight's half-transparent fill is in the page", halfTransparent);
            assertTrue("the page text is kept", new PDFTextStripper().getText(saved).contains("Page 1 apple"));
        }
    }

    @Test
    public void watermarkTextIsStampedIntoTheFile() throws IOException {
        File file = makePdf("stamp.pdf", 2, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/2");
        // The signing button opens the edit tools that hold the watermark button.
        activity.binding.fabSign.performClick();
        ShadowLooper.idleMainLooper();
        activity.binding.viewEditTool.ivWaterMark.performClick();
        answerDialog("CONFIDENTIAL");
        // Content streams write text as a literal string in parentheses, so "(CONFIDENTIAL)" in
        // both pages' content shows the stamp reached each page.
        waitUntil("the watermark on every page", () -> pageContent(file, 0).contains("(CONFIDENTIAL)")
                && pageContent(file, 1).contains("(CONFIDENTIAL)"));
        try (PDDocument saved = PDDocument.load(file)) {
            assertEquals(2, saved.getNumberOfPages());
            assertTrue("the page text is kept", new PDFTextStripper().getText(saved).contains("Page 2 apple"));
        }
    }

    @Test
    public void toolsButtonOpensTheToolsWithTheFile() throws IOException {
        File file = makePdf("tools.pdf", 2, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/2");
        activity.binding.btnPdfToolsSetting.performClick();
        // The tools screen may be started after the click returns, so the test peeks until an
        // intent exists before taking it.
        waitUntil("the tools screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent tools = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity.class.getName(), tools.getComponent().getClassName());
        PdfFileSelect passed = tools.getParcelableExtra("extra_file_selection");
        // The selection handed over carries the absolute path of the open file.
        assertEquals(file.getAbsolutePath(), passed.pdfFile.pdfPath);
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws IOException {
        File file = makePdf("send.pdf", 1, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/1");
        shadowOf(activity).clickMenuItem(R.id.itemShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps an ACTION_SEND in a chooser; its stream must be a content URI from the app's
        // FileProvider.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.zenlavo.pdfviewer.freepdfreader.fileprovider", uri.getAuthority());
        // Reading the URI back through the content resolver must give the whole file, byte count
        // for byte count.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertNotNull(in);
            assertEquals(file.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void drawnStrokesAreWrittenIntoThePage() throws IOException {
        File file = makePdf("sign.pdf", 1, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/1");
        activity.binding.fabSign.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("the drawing layer is over the page", activity.drawView);
        java.util.List<android.graphics.PointF> points = java.util.Arrays.asList(
                new android.graphics.PointF(50, 60), new android.graphics.PointF(80, 90), new android.graphics.PointF(120, 95));
        // The line is added straight to the drawing layer's list, skipping touch input; its colour
        // is 0xFFF44336.
        activity.drawView.lines.add(new app.drawing.DrawnLine(points, 0xFFF44336, 6f, new android.graphics.Path()));
        activity.binding.viewEditToolToolbar.tvDone.performClick();
        ShadowLooper.idleMainLooper();
        String content = pageContent(file, 0);
        // In PDF content "y" is a Bézier curve operator and "S" strokes the path, so a curve
        // followed by a stroke shows the line became a curved path.
        assertTrue("the stroke is drawn as curves: " + content, content.contains(" y\nS"));
        // RG sets the stroking RGB colour; the operands are the line's red, green and blue bytes
        // over 255, e.g. 0xF4 = 244 and 244 / 255 ≈ 0.95686.
        assertTrue("in its red", content.contains("0.95686 0.26275 0.21176 RG"));
    }

    @Test
    public void shareAsPicturesOpensThePictureScreenWithTheFile() throws IOException {
        // Gives the shadow ActivityManager two billion bytes of available memory before the
        // picture share starts.
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.availMem = 2_000_000_000L;
        shadowOf((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        File file = makePdf("pictures.pdf", 2, null, false);
        PdfViewerActivity activity = start(listPick(context, file));
        waitForLabel(activity, "1/2");
        shadowOf(activity).clickMenuItem(R.id.itemSharePicture);
        waitUntil("the picture screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareAsPictureActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ShareAsPictureActivity> pictures = Robolectric.buildActivity(ShareAsPictureActivity.class, intent).setup();
        RecyclerView grid = pictures.get().findViewById(R.id.rclShareAsPicture);
        // One picture per page: two pages, two grid items.
        waitUntil("the page pictures", () -> grid.getChildCount() == 2);
        // Tapping both pictures selects them for sharing.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        pictures.get().findViewById(R.id.floatingShare).performClick();
        waitUntil("the pictures shared", () -> shadowOf(pictures.get()).peekNextStartedActivity() != null);
        Intent send = shadowOf(pictures.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The two selected pictures go out together as ACTION_SEND_MULTIPLE with one stream each.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        pictures.destroy();
    }
}
