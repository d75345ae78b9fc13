package cloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.dropbox.core.android.AuthActivity;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import com.valledex.pdfreader.data.source.local.PdfDatabase;
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;
import localcloud.LocalCloudServer;
import pdfiummodule.pdfium.PdfiumCore;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * What the cloud tests need besides the local server (localcloud.LocalCloudServer): PDFs to serve,
 * the Google and Dropbox sign-in results (their UIs need Google Play services and a browser), and a
 * wait that runs the main looper while the IO work goes on.
 */
public final class CloudTestSupport {
    public static final String EMAIL = "reader@example.com";
    public static final String NAME = "Local Reader";

    private CloudTestSupport() {
    }

    /** A PDF of the given number of pages. */
    public static File pdf(File folder, String name, int pages) throws Exception {
        File file = new File(folder, name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            document.save(file);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (IO threads post their results to it). */
    /** The local server, serving alpha.pdf (2 pages) and beta.pdf (3 pages) from folder. */
    public static LocalCloudServer serveTwoPdfs(File folder) throws Exception {
        pdf(folder, "alpha.pdf", 2);
        pdf(folder, "beta.pdf", 3);
        LocalCloudServer server = new LocalCloudServer(folder, EMAIL, NAME);
        server.start();
        return server;
    }

    /**
     * The next test has a new application (and files folder): let it open its own database, and
     * let the view model factory, which keeps the first application it saw, take the new one.
     */
    public static void resetSharedState() throws ReflectiveOperationException {
        // Not closed: a background job of the test may still be opening it.
        PdfDatabase.INSTANCE = null;
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Waits for the viewer that activity starts next, and returns the file it was handed. */
    public static File openedInViewer(Activity activity) throws InterruptedException {
        waitFor("the viewer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        return new File(((PdfFileSelect) viewer.getParcelableExtra("extra_file_selection")).pdfFile.pdfPath);
    }

    /** The page count of file, read as the viewer reads it (through Pdfium). */
    public static int pageCount(Context context, File file) throws IOException {
        PdfiumCore pdfium = new PdfiumCore(context);
        return pdfium.getPageCount(pdfium.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)));
    }

    /** Stars a listed cloud file (its row in the database) and opens it from the starred screen. */
    public static File openFromStarred(PdfFile listed) throws Exception {
        listed.starred = true;
        ListsTestSupport.insert(listed);
        PdfFile row = ListsTestSupport.allRows().stream().filter(f -> f.pdfName.equals(listed.pdfName)).findFirst().get();
        StarredPdfActivity starred = Robolectric.buildActivity(StarredPdfActivity.class).setup().get();
        starred.onItemAction(0, new PdfFileSelect(row, false, null));
        return openedInViewer(starred);
    }

    /**
     * The result Google's sign-in screen hands back: the signed-in account (also stored as the last
     * signed-in one, as the sign-in screen does).
     */
    public static Intent googleSignInResult(Context context) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa("local-id-1", null, EMAIL, NAME, "Local", "Reader", null,
                Long.MAX_VALUE / 1000, "local-id-1", Collections.singleton(new Scope("https://www.googleapis.com/auth/drive.readonly")));
        // Through the sign-in store, as the sign-in screen does: it keeps the last account in memory too.
        com.google.android.gms.auth.api.signin.internal.zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** The result Dropbox's sign-in (browser) hands back to its AuthActivity. */
    public static void dropboxSignIn() {
        AuthActivity.result = new Intent()
                .putExtra("ACCESS_TOKEN", "oauth2:")
                .putExtra("ACCESS_SECRET", "local-dropbox-token")
                .putExtra("UID", "1")
                .putExtra("CONSUMER_KEY", "localappkey");
    }

    /** The OAuth token of the signed-in Google account (Google Play services gives it on a device). */
    @Implements(GoogleAuthUtil.class)
    public static class ShadowGoogleAuthUtil {
        @Implementation
        public static String getToken(Context context, String accountName, String scope) {
            return "local-google-token";
        }

        @Implementation
        public static String getToken(Context context, Account account, String scope) {
            return "local-google-token";
        }
    }
}
