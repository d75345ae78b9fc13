package cloud;

import static cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.Fragment;

import app.googledrive.GoogleDriveFragment;
import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;

import localcloud.LocalCloudServer;
import pdfiummodule.pdfium.PdfiumCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Google Drive: add an account, list its PDFs, download one and open it, remove the account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CloudTestSupport.ShadowGoogleAuthUtil.class)
public class GoogleDriveCloudTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private LocalCloudServer server;

    @Before
    public void startServer() throws Exception {
        CloudTestSupport.resetSharedState();
        server = CloudTestSupport.serveTwoPdfs(tmp.newFolder("drive"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        CloudTestSupport.resetSharedState();
    }

    private static GoogleDriverActivity signedIn() throws Exception {
        GoogleDriverActivity activity = Robolectric.buildActivity(GoogleDriverActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.itemAddAccount);
        waitFor("the sign-in screen", () -> shadow.peekNextStartedActivityForResult() != null);
        Intent signIn = shadow.getNextStartedActivityForResult().intent;
        shadow.getNextStartedActivity(); // the same sign-in intent, in the plain started list
        shadow.receiveResult(signIn, Activity.RESULT_OK, CloudTestSupport.googleSignInResult(activity));
        waitFor("the account in the list", () -> activity.accountAdapter.accounts.size() == 1
                && Boolean.FALSE.equals(activity.getViewModel().loading.getValue()));
        return activity;
    }

    @Test
    public void addAccountListDownloadOpenAndRemove() throws Exception {
        GoogleDriverActivity activity = signedIn();
        AccountBrowser account = activity.accountAdapter.accounts.get(0);
        assertEquals(CloudTestSupport.EMAIL, account.accountEmail);

        activity.onPrimaryAction(account);
        waitFor("the file list", () -> fragment(activity) != null && fragment(activity).adapter != null
                && fragment(activity).adapter.files.size() == 2);
        PdfFile alpha = fragment(activity).adapter.files.get(0);
        assertEquals("alpha.pdf", alpha.pdfName);

        fragment(activity).onFileMenuRequested(alpha);
        waitFor("the viewer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        PdfFileSelect opened = viewer.getParcelableExtra("extra_file_selection");
        File downloaded = new File(activity.getFilesDir(), "PdfReader/FileDrive/alpha.pdf");
        assertEquals(downloaded.getPath(), opened.pdfFile.pdfPath);
        PdfiumCore pdfium = new PdfiumCore(activity);
        assertEquals(2, pdfium.getPageCount(pdfium.newDocument(ParcelFileDescriptor.open(downloaded, ParcelFileDescriptor.MODE_READ_ONLY))));
        assertTrue(server.requests.contains("GET /drive/v3/files/" + alphaId()));

        activity.onSecondaryAction(activity.accountAdapter.accounts.get(0));
        waitFor("an empty account list", () -> activity.accountAdapter.accounts.isEmpty());
    }

    @Test
    public void aStarredDriveFileDownloadsBeforeItOpens() throws Exception {
        GoogleDriverActivity activity = signedIn();
        activity.onPrimaryAction(activity.accountAdapter.accounts.get(0));
        waitFor("the file list", () -> fragment(activity) != null && fragment(activity).adapter != null
                && fragment(activity).adapter.files.size() == 2);
        PdfFile alpha = fragment(activity).adapter.files.stream().filter(f -> f.pdfName.equals("alpha.pdf")).findFirst().get();
        alpha.starred = true;
        ListsTestSupport.insert(alpha);
        PdfFile row = ListsTestSupport.allRows().stream().filter(f -> f.pdfName.equals("alpha.pdf")).findFirst().get();

        StarredPdfActivity starred = Robolectric.buildActivity(StarredPdfActivity.class).setup().get();
        starred.onItemAction(0, new PdfFileSelect(row, false, null));
        waitFor("the viewer", () -> shadowOf(starred).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(starred).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        File downloaded = new File(((PdfFileSelect) viewer.getParcelableExtra("extra_file_selection")).pdfFile.pdfPath);
        PdfiumCore pdfium = new PdfiumCore(starred);
        assertEquals(2, pdfium.getPageCount(pdfium.newDocument(ParcelFileDescriptor.open(downloaded, ParcelFileDescriptor.MODE_READ_ONLY))));
        assertTrue(server.requests.contains("GET /drive/v3/files/" + alphaId()));
    }

    private static String alphaId() {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("alpha.pdf".getBytes());
    }

    private static GoogleDriveFragment fragment(GoogleDriverActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoogleDriveFragment) return (GoogleDriveFragment) f;
        }
        return null;
    }
}
