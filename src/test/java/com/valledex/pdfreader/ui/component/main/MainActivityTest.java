/*
 * Exercises MainActivity under Robolectric on a 360×800 dp screen. It uses real PDFs written with
 * PDFBox into the emulated external storage and a Room database that is read and written off the
 * main thread. setUp grants notification permission and all-files access, registers a media
 * provider and writes Alpha.pdf and Documents/Beta.pdf; tearDown drops the cached database
 * instance. Each test starts the activity and polls with waitFor while background scans and
 * database work finish. It then checks the list, database rows, files on disk, dialogs, the
 * options sheet or the intents of started screens; the helpers find the tabs, rows and sheet among
 * the activity's fragments and views.
 */
package com.valledex.pdfreader.ui.component.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport;
import com.valledex.pdfreader.data.source.local.PdfDatabase;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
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

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.imageio.AnalyticsHolder;
import app.pdf.list.BaseViewModel;
import app.pdf.main.AllPdfFileFragment;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import app.util.PrefsManager;

/**
 * The home screen with PDFs on external storage: the all-files list, starring, renaming and deleting
 * (disk and database), and the screens its tiles, menu and drawer open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanningMediaScanner.class, qualifiers = "w360dp-h800dp")
public class MainActivityTest {
    /**
     * Both are set in setUp and used by the helpers that reach the database and the files.
     */
    private Application app;
    private File storage;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the activity does not ask for notifications;
        // notificationsAreAskedFor denies it instead.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Preferences and the analytics holder are set before any activity starts, since tests
        // write settings through PrefsManager.sharedPreferences.
        PrefsManager.init(app);
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        // Storage access is allowed by default; withoutStorageAccessTheSettingsAreOffered turns it
        // off before starting.
        allowAllFilesAccess(true);
        // Registers the shared media provider under the authority "media", the one MediaStore
        // queries use.
        Robolectric.buildContentProvider(ListsTestSupport.SortingMediaProvider.class).create("media");
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        ShadowEnvironment.addExternalDir(storage.getAbsolutePath());
        // Two PDFs in different folders: one at the storage root and one in Documents.
        writePdf(new File(storage, "Alpha.pdf"));
        writePdf(new File(storage, "Documents/Beta.pdf"));
    }

    /**
     * Nulling the singleton makes the next start open a new database instance, which the restart
     * test relies on to show that a star comes back from stored data.
     */
    @After
    public void tearDown() {
        // Not closed: a background job of the test may still be opening it.
        PdfDatabase.INSTANCE = null;
    }

    @Test
    public void listsThePdfsInStorageByName() throws Exception {
        // Found on disk in the order Alpha, Documents/Aardvark, Documents/Beta.
        writePdf(new File(storage, "Documents/Aardvark.pdf"));
        MainActivity activity = start().get();
        // Waits for all three so the order is not checked on a partly loaded list.
        waitFor(() -> ListsTestSupport.names(allFilesTab(activity).getView().findViewById(R.id.rvAllPdfFile)).size() == 3);
        assertEquals(Arrays.asList("Aardvark.pdf", "Alpha.pdf", "Beta.pdf"),
                ListsTestSupport.names(allFilesTab(activity).getView().findViewById(R.id.rvAllPdfFile)));
    }

    @Test
    public void aStarredFileStaysStarredAfterARestart() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // Waits on the texts in the window, since rows appear only after the storage scan.
        waitFor(() -> shownTexts(activity).contains("Alpha.pdf"));
        // The row's more button opens the options sheet; its star stars the file.
        rowOf(activity, "Alpha.pdf").findViewById(R.id.imgMore).performClick();
        // Lets the sheet fragment be added and its view created before it is looked up.
        idle();
        View sheetView = sheet(activity).getView();
        assertNotNull(sheetView);
        sheetView.findViewById(R.id.ivStarred).performClick();
        String path = new File(storage, "Alpha.pdf").getAbsolutePath();
        // The star is written in the background; the wait ends when exactly one row for the path
        // exists and is starred.
        waitFor(() -> rows(path).size() == 1 && rows(path).get(0).starred);

        // Destroys the first activity and calls tearDown by hand so the cached database is
        // dropped; the second start must then read the star from storage, both in the row and as
        // the visible star icon.
        controller.pause().stop().destroy();
        tearDown();
        MainActivity restarted = start().get();
        waitFor(() -> shownTexts(restarted).contains("Alpha.pdf"));
        assertTrue(rows(path).get(0).starred);
        assertEquals(View.VISIBLE, rowOf(restarted, "Alpha.pdf").findViewById(R.id.imgStar).getVisibility());
    }

    @Test
    public void renamingChangesDiskAndDatabase() throws Exception {
        MainActivity activity = start().get();
        File alpha = new File(storage, "Alpha.pdf");
        waitFor(() -> shownTexts(activity).contains("Alpha.pdf"));
        PdfFile file = listed(activity, "Alpha.pdf");
        // Starring first creates a database row for Alpha, so the rename has a record to update as
        // well as a file.
        activity.getViewModel().toggleStarred(file);
        waitFor(() -> rows(alpha.getAbsolutePath()).size() == 1);

        // A PdfFileSelect for the file is passed straight to onFileAction; the dialog it shows
        // holds the name field.
        activity.onFileAction(new PdfFileSelect(file, true, null));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edtSetName);
        // A text field, so the keyboard shows.
        assertEquals(InputType.TYPE_CLASS_TEXT, name.getInputType() & InputType.TYPE_MASK_CLASS);
        // Only the base name is typed; the file and row below end in .pdf, so the extension is
        // added back.
        name.setText("Gamma");
        dialog.findViewById(R.id.tvOk).performClick();

        File gamma = new File(storage, "Gamma.pdf");
        // The new path gets one row named Gamma.pdf and the old path none, so the record was
        // moved, not copied.
        waitFor(() -> rows(gamma.getAbsolutePath()).size() == 1);
        assertFalse(alpha.exists());
        assertTrue(gamma.exists());
        assertTrue(rows(alpha.getAbsolutePath()).isEmpty());
        assertEquals("Gamma.pdf", rows(gamma.getAbsolutePath()).get(0).pdfName);
    }

    @Test
    public void deletingRemovesTheFileFromDiskAndDatabase() throws Exception {
        MainActivity activity = start().get();
        File beta = new File(storage, "Documents/Beta.pdf");
        waitFor(() -> shownTexts(activity).contains("Beta.pdf"));
        // Starring gives Beta a database row, so the delete must remove a record as well as the
        // file.
        activity.getViewModel().toggleStarred(listed(activity, "Beta.pdf"));
        waitFor(() -> rows(beta.getAbsolutePath()).size() == 1);

        // onNameChosen with the file's path shows the dialog whose delete button is clicked below.
        activity.onNameChosen(beta.getAbsolutePath());
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();

        // Disk and database are checked first, then the list, which may refresh after them.
        waitFor(() -> !beta.exists() && rows(beta.getAbsolutePath()).isEmpty());
        waitFor(() -> !shownTexts(activity).contains("Beta.pdf"));
    }

    @Test
    public void tappingAFileOpensItInTheViewer() {
        MainActivity activity = start().get();
        waitFor(() -> shownTexts(activity).contains("Alpha.pdf"));
        // A click on the row itself, not its more button, starts the viewer.
        rowOf(activity, "Alpha.pdf").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = next(activity);
        assertTrue(viewer.getComponent().getClassName().endsWith("pdfviewer.PdfViewerActivity"));
        // The selection travels as a parcelable extra, and its path must be the absolute storage
        // path.
        PdfFileSelect opened = viewer.getParcelableExtra("extra_file_selection");
        assertEquals(new File(storage, "Alpha.pdf").getAbsolutePath(), opened.pdfFile.pdfPath);
    }

    @Test
    public void theRecentListShowsOpenedFilesAndRemovesOne() throws Exception {
        // Inserted before the start so the recent list shows Alpha when it first loads.
        File alpha = new File(storage, "Alpha.pdf");
        insertRow(new PdfFile(0L, "Alpha.pdf", alpha.length(), alpha.lastModified(), alpha.getAbsolutePath(),
                false, 1L, 0, null, null));
        MainActivity activity = start().get();
        waitFor(() -> textsIn(activity.binding.rvRecent).contains("Alpha.pdf"));
        // The recent row's more button opens the sheet with "Remove from recent".
        activity.binding.rvRecent.getChildAt(0).findViewById(R.id.imgMore).performClick();
        idle();
        View remove = sheet(activity).getView().findViewById(R.id.tvRemoveRecent);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        // Removing from recent deletes the database row and the list entry but leaves the file on
        // disk; with no recents left, the empty view shows.
        waitFor(() -> rows(alpha.getAbsolutePath()).isEmpty() && !textsIn(activity.binding.rvRecent).contains("Alpha.pdf"));
        assertTrue(alpha.exists());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void pdfToolsOnAProtectedFileAsksItsPasswordThenRemovesIt() throws Exception {
        File locked = new File(storage, "Locked.pdf");
        // PDFBox writes a one-page file encrypted with the same owner and user password, so
        // opening it needs "open-me".
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.protect(new StandardProtectionPolicy("open-me", "open-me", new AccessPermission()));
            document.save(locked);
        }
        MainActivity activity = start().get();
        waitFor(() -> shownTexts(activity).contains("Locked.pdf"));
        openSheet(activity, "Locked.pdf").findViewById(R.id.tvPdfTool).performClick();
        // The tools action first asks for the password in a dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // A wrong password is refused: the prompt comes back with its error.
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.edtSetName)).setText("wrong");
        // A wrong password makes a new dialog replace the prompt; waiting for a different, showing
        // dialog avoids reading the old one.
        prompt.findViewById(R.id.tvOk).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        EditText password = again.findViewById(R.id.edtSetName);
        // The refusal shows as an error set on the password field.
        assertNotNull(password.getError());
        password.setText("open-me");
        again.findViewById(R.id.tvOk).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The tools hub gets the file with its password: Remove password writes the open copy.
        Intent tools = next(activity);
        assertTrue(tools.getComponent().getClassName().endsWith("pdftool.PdfToolActivity"));
        // The hub is built from the started intent itself, so it receives exactly what
        // MainActivity sent.
        PdfToolActivity hub = Robolectric.buildActivity(PdfToolActivity.class, tools).setup().get();
        hub.findViewById(R.id.tvRemovePassword).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        // Output goes to PdfReader/PdfUnprotected under storage, named after the source plus
        // _unprotected; the saved-path text ending with it marks completion.
        File open = new File(storage, "PdfReader/PdfUnprotected/Locked_unprotected.pdf");
        waitFor(() -> ((TextView) hub.findViewById(R.id.tvSavedPdfPath)).getText().toString().endsWith(open.getPath()));
        // Loading without a password and finding no encryption shows the copy is open.
        try (PDDocument document = PDDocument.load(open)) {
            assertFalse(document.isEncrypted());
        }
    }

    @Test
    public void theOptionsSheetSharesShowsInfoAndPinsAShortcut() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Pin requests only go through when the shortcut shadow reports pinning as supported.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        MainActivity activity = start().get();
        String path = new File(storage, "Alpha.pdf").getAbsolutePath();
        waitFor(() -> shownTexts(activity).contains("Alpha.pdf"));

        // The sheet is opened anew for each of the three actions.
        openSheet(activity, "Alpha.pdf").findViewById(R.id.tvShare).performClick();
        idle();
        // Share wraps an ACTION_SEND intent in a chooser, and its stream URI comes from the app's
        // FileProvider authority rather than a file path.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.zenlavo.pdfviewer.freepdfreader.fileprovider",
                ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        openSheet(activity, "Alpha.pdf").findViewById(R.id.tvLocation).performClick();
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        // The info dialog shows the name without .pdf and the full absolute path.
        assertEquals("Alpha", ((TextView) info.findViewById(R.id.tvValueTitleFile)).getText().toString());
        assertEquals(path, ((TextView) info.findViewById(R.id.tvValuePathFile)).getText().toString());
        // Closes the info dialog before the next sheet is opened.
        info.findViewById(R.id.tvOkay).performClick();

        openSheet(activity, "Alpha.pdf").findViewById(R.id.tvShortcutFile).performClick();
        idle();
        // The pinned shortcut is keyed by the file path and carries the path again as an intent
        // extra.
        assertEquals(path, shortcuts.getPinnedShortcuts().get(0).getId());
        assertEquals(path, shortcuts.getPinnedShortcuts().get(0).getIntent().getStringExtra("path_file_open_shortcut"));
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity activity = start().get();
        // Each assertOpens pops the started intent, so every check sees only the screen its own
        // click started.
        assertOpens(activity, R.id.tvDocument, "document.DocumentActivity");
        // Sign opens the same document screen as Document, told apart by key_is_sign_activity.
        Intent sign = assertOpens(activity, R.id.tvSign, "document.DocumentActivity");
        assertTrue(sign.getBooleanExtra("key_is_sign_activity", false));
        assertOpens(activity, R.id.tvUpload, "upload.UploadActivity");
        assertOpens(activity, R.id.tvTool, "pdftool.PdfToolActivity");
        assertOpens(activity, R.id.tvFavorite, "starred.StarredPdfActivity");
        // Both the Recent tile and More open the recent screen.
        assertOpens(activity, R.id.tvRecent, "recent.RecentActivity");
        assertOpens(activity, R.id.tvMore, "recent.RecentActivity");
        assertOpens(activity, R.id.fabImageToPdf, "pickimage.PickImageActivity");
        Intent merge = assertOpens(activity, R.id.fabMergePdf, "selectfile.SelectFileActivity");
        // Merge opens file selection with tool_type 0; -1 is only the default for a missing extra,
        // so a missing extra fails.
        assertEquals(0, merge.getIntExtra("tool_type", -1));
    }

    @Test
    public void theMenuAndTheDrawerOpenTheirScreens() {
        MainActivity activity = start().get();
        // Menu items are clicked through the shadow without opening the overflow menu.
        shadowOf(activity).clickMenuItem(R.id.itemSearchPdf);
        idle();
        Intent search = next(activity);
        assertTrue(search.getComponent().getClassName().endsWith("search.SearchActivity"));
        assertEquals("all_file_fragment", search.getStringExtra("key_screen_start"));
        shadowOf(activity).clickMenuItem(R.id.itemPremium);
        assertTrue(next(activity).getComponent().getClassName().endsWith("premium.PremiumActivity"));
        // Drawer entries are clicked by view id without opening the drawer.
        assertOpens(activity, R.id.menuDocument, "document.DocumentActivity");
        assertOpens(activity, R.id.menuStarred, "starred.StarredPdfActivity");
        assertOpens(activity, R.id.menuSetting, "settings.SettingActivity");
        assertOpens(activity, R.id.menuAbout, "about.AboutActivity");
        assertOpens(activity, R.id.viewBgHeader, "premium.PremiumActivity");
    }

    @Test
    public void backShowsTheExitSheetAndExitClosesTheApp() {
        MainActivity activity = start().get();
        // Back does not finish at once; it shows an exit dialog first.
        activity.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tvExit).performClick();
        // Exit finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStorageAccessTheSettingsAreOffered() {
        // Denied before the start so the activity's all-files access check fails.
        allowAllFilesAccess(false);
        MainActivity activity = start().get();
        // The prompt shows at startup, and its OK opens the system all-files access settings.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tvOK).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, next(activity).getAction());
    }

    @Test
    public void notificationsAreAskedFor() {
        // Denied so the activity must request it; the request is awaited since it may follow
        // startup work.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = start().get();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theGridSettingShowsTheFilesAsAGrid() {
        // Set before the start so the all-files tab lays out its list as a grid.
        PrefsManager.sharedPreferences.edit().putBoolean("prefs_grid_view_enabled", true).apply();
        MainActivity activity = start().get();
        waitFor(() -> shownTexts(activity).contains("Alpha.pdf"));
        androidx.recyclerview.widget.RecyclerView list = allFilesTab(activity).getView().findViewById(R.id.rvAllPdfFile);
        assertTrue(list.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
    }

    @Test
    public void theCloudTabOffersThisPhoneDriveAndDropbox() {
        MainActivity activity = start().get();
        // Switches pages without animation; the cloud fragment is created later, so the wait
        // covers both the fragment and its view.
        activity.binding.viewPager.setCurrentItem(2, false);
        waitFor(() -> cloudTab(activity) != null && cloudTab(activity).getView() != null);
        View tab = cloudTab(activity).getView();
        tab.findViewById(R.id.tvOnThisPhone).performClick();
        idle();
        assertTrue(next(activity).getComponent().getClassName().endsWith("localdevice.LocalDeviceActivity"));
        // Drive is clicked on its container ctrGoogleDrive, while the other two entries are
        // clicked on their text.
        tab.findViewById(R.id.ctrGoogleDrive).performClick();
        idle();
        assertTrue(next(activity).getComponent().getClassName().endsWith("googledriver.GoogleDriverActivity"));
        tab.findViewById(R.id.tvDropBox).performClick();
        idle();
        assertTrue(next(activity).getComponent().getClassName().endsWith("dropbox.DropboxActivity"));
    }

    // --- helpers ---

    private static Fragment cloudTab(MainActivity activity) {
        // Returns null rather than failing so waitFor can poll until the pager creates the tab.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.pdf.main.CloudSourceFragment) {
                return fragment;
            }
        }
        return null;
    }

    /** What Environment.isExternalStorageManager() reports: the app's all-files access app op. */
    private void allowAllFilesAccess(boolean allowed) {
        // Sets the manage_external_storage op for this app's uid and package: MODE_ALLOWED grants
        // access, MODE_ERRORED denies it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static void writePdf(File file) throws Exception {
        // Creates missing parent folders, then saves a blank one-page PDF with PDFBox.
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        }
    }

    private ActivityController<MainActivity> start() {
        // setup() takes the activity through create, start and resume; the idle then runs work
        // posted during them.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static void idle() {
        // Robolectric's main looper is paused, so posted and delayed tasks run only when idled;
        // each call advances its clock by 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper while the background work (storage scan, database) completes. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline; the condition is checked after each idle and before the deadline,
        // so one that turns true on the last pass still succeeds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                // Sleeps 20 ms between rounds to give background threads real time; an interrupt
                // fails the test.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Intent next(MainActivity activity) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the next
        // screen or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    private static Intent assertOpens(MainActivity activity, int viewId, String screen) {
        View view = activity.findViewById(viewId);
        assertNotNull(view);
        view.performClick();
        idle();
        Intent intent = next(activity);
        // The class name is the failure message, and the intent is returned for checks on its
        // extras.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().endsWith(screen));
        return intent;
    }

    /** Every text on screen, the activity's views and the tab pages' views. */
    private static List<String> shownTexts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        // Walks from the activity's decor view, so dialogs in other windows are not included.
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Both checks run for each view, so subclasses of TextView such as EditText and Button are
        // collected too.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static View rowOf(MainActivity activity, String name) {
        AllPdfFileFragment tab = allFilesTab(activity);
        ViewGroup list = tab.getView().findViewById(R.id.rvAllPdfFile);
        // Only child views the RecyclerView has laid out are searched, so a row off screen is
        // reported missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tvPdfTitle);
            if (title != null && name.contentEquals(title.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    private static PdfFile listed(MainActivity activity, String name) {
        // Reads the adapter's items rather than views; items of other types are skipped.
        for (Object item : allFilesTab(activity).fileAdapter.items) {
            if (item instanceof PdfFile && name.equals(((PdfFile) item).pdfName)) {
                return (PdfFile) item;
            }
        }
        throw new AssertionError("not listed: " + name);
    }

    private static AllPdfFileFragment allFilesTab(MainActivity activity) {
        // Throws if the tab fragment is not attached, unlike cloudTab.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AllPdfFileFragment) {
                return (AllPdfFileFragment) fragment;
            }
        }
        throw new AssertionError("the all-files tab is not shown");
    }

    private static Fragment sheet(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The options sheet is found by type among the attached fragments, and the first match
            // is returned.
            if (fragment instanceof app.ui.click.BottomSheetLongClickFragment) {
                return fragment;
            }
        }
        throw new AssertionError("the options sheet is not shown");
    }

    /** Opens the options sheet of an all-files row (its more button) and returns the sheet's view. */
    private static View openSheet(MainActivity activity, String name) {
        rowOf(activity, name).findViewById(R.id.imgMore).performClick();
        idle();
        View view = sheet(activity).getView();
        assertNotNull(view);
        return view;
    }

    private static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private void insertRow(PdfFile file) throws Exception {
        // Inserts on a new single-thread executor and blocks with get(), since Room refuses
        // database access on the main thread.
        Executors.newSingleThreadExecutor().submit(() -> BaseViewModel.database(app).pdfDao().insertPdf(file)).get();
    }

    /** The database rows for a path, read off the main thread as Room requires. */
    private List<PdfFile> rows(String path) {
        Callable<List<PdfFile>> query = () -> BaseViewModel.database(app).pdfDao().getPdfByPath(path);
        try {
            // get() waits for the query, and any failure in it is rethrown as an AssertionError.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
