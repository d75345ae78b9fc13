package com.valledex.pdfreader.ui.component.lists;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valledex.pdfreader.data.source.local.PdfDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import app.imageio.AnalyticsHolder;
import app.pdf.list.BaseViewModel;
import app.pdf.model.PdfFile;
import app.util.PrefsManager;

import static org.robolectric.Shadows.shadowOf;

/** What the file-list tests share: PDFs on external storage and in the database, the media store over them, waiting for the screens. */
public final class ListsTestSupport {
    private ListsTestSupport() {
    }

    /**
     * The app as MyApplication sets it up for these screens: preferences, analytics, all-files access, the media store;
     * the database and the view model factory (which keeps the first application it saw) are this test's own.
     */
    public static Application setUp() {
        try {
            cloud.CloudTestSupport.resetSharedState();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        PrefsManager.init(app);
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app);
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.buildContentProvider(SortingMediaProvider.class).create("media");
        return app;
    }

    public static void tearDown() {
        // Not closed: a background job of the test may still be opening it.
        PdfDatabase.INSTANCE = null;
    }

    /** A PDF of `pages` pages under external storage (more pages, bigger file), with the given modification time. */
    public static File pdf(String relativePath, int pages, long lastModified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            }
            document.save(file);
        }
        file.setLastModified(lastModified);
        return file;
    }

    public static PdfFile row(File file, boolean starred, Long orderRecent) {
        return new PdfFile(0L, file.getName(), file.length(), file.lastModified(), file.getAbsolutePath(), starred, orderRecent, 0, null, null);
    }

    /** Runs a database call off the main thread, as Room requires. */
    public static <T> T db(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (error[0] != null) {
            throw error[0];
        }
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    public static void insert(PdfFile... rows) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        db(() -> {
            for (PdfFile row : rows) {
                BaseViewModel.database(app).pdfDao().insertPdf(row);
            }
            return null;
        });
    }

    public static List<PdfFile> allRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return db(() -> BaseViewModel.database(app).pdfDao().getAllPdfs());
    }

    /** Runs the main looper until the condition holds (the screens load on background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file names a list shows, in order (native ad rows left out). */
    public static List<String> names(RecyclerView recyclerView) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        List<?> items = adapter instanceof app.pdf.list.PdfFileAdapter ? ((app.pdf.list.PdfFileAdapter) adapter).items
                : adapter instanceof com.valledex.pdfreader.ui.component.browser.localdevice.FileListAdapter
                ? ((com.valledex.pdfreader.ui.component.browser.localdevice.FileListAdapter) adapter).items : new ArrayList<>();
        for (Object item : items) {
            if (item instanceof PdfFile) {
                names.add(((PdfFile) item).pdfName);
            }
        }
        return names;
    }

    /**
     * Stand-in for the system media store ("media"): lists the PDFs on external storage for the files
     * query, in the order its ORDER BY clause asks for (title, _size, date_added or date_modified);
     * for the images table, the JPEG and PNG files, and one of them for its own id.
     */
    public static class SortingMediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<File> files = new ArrayList<>();
            boolean images = uri.getPath().contains("/images/");
            collect(Environment.getExternalStorageDirectory(), files, images ? "(?i).*\\.(jpe?g|png)" : "(?i).*\\.pdf");
            String order = sortOrder == null ? "title ASC" : sortOrder;
            Comparator<File> comparator;
            if (order.startsWith(MediaStore.Files.FileColumns.SIZE)) {
                comparator = Comparator.comparingLong(File::length);
            } else if (order.startsWith(MediaStore.Files.FileColumns.DATE_MODIFIED) || order.startsWith(MediaStore.Files.FileColumns.DATE_ADDED)) {
                comparator = Comparator.comparingLong(File::lastModified);
            } else {
                comparator = Comparator.comparing(f -> f.getName().replaceFirst("\\.pdf$", ""), String.CASE_INSENSITIVE_ORDER);
            }
            if (order.trim().endsWith("DESC")) {
                comparator = comparator.reversed();
            }
            files.sort(comparator);
            String[] columns = projection != null ? projection : new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns._ID};
            MatrixCursor cursor = new MatrixCursor(columns);
            long id = 1;
            for (File file : files) {
                if (images && uri.getLastPathSegment().matches("\\d+") && id != Long.parseLong(uri.getLastPathSegment())) {
                    id++;
                    continue;
                }
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = MediaStore.Files.FileColumns._ID.equals(columns[i]) ? (Object) id : file.getAbsolutePath();
                }
                id++;
                cursor.addRow(row);
            }
            return cursor;
        }

        private static void collect(File dir, List<File> out, String names) {
            File[] children = dir.listFiles();
            if (children == null) {
                return;
            }
            Arrays.sort(children);
            for (File child : children) {
                if (child.isDirectory()) {
                    collect(child, out, names);
                } else if (child.getName().matches(names)) {
                    out.add(child);
                }
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
