package cloud;

import static cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.Fragment;

import app.dropbox.DropboxFragment;
import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;
import app.pdf.model.PdfFileSelect;

import com.dropbox.core.android.AuthActivity;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;
import com.valledex.pdfreader.ui.component.lists.ListsTestSupport;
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
import org.robolectric.android.controller.ActivityController;

/** Dropbox: add an account, list its PDFs, download one and open it, remove the account. */
@RunWith(RobolectricTestRunner.class)
public class DropboxCloudTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private LocalCloudServer server;

    @Before
    public void startServer() throws Exception {
        CloudTestSupport.resetSharedState();
        server = CloudTestSupport.serveTwoPdfs(tmp.newFolder("dropbox"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        AuthActivity.result = null;
        CloudTestSupport.resetSharedState();
    }

    private static DropboxActivity signedIn() throws Exception {
        ActivityController<DropboxActivity> controller = Robolectric.buildActivity(DropboxActivity.class).setup();
        DropboxActivity activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.itemAddAccount);
        waitFor("Dropbox's sign-in", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && AuthActivity.class.getName().equals(next.getComponent().getClassName());
        });
        shadowOf(activity).getNextStartedActivity();
        CloudTestSupport.dropboxSignIn();
        controller.pause().resume();
        waitFor("the account in the list", () -> activity.dropboxAdapter.accounts.size() == 1);
        return activity;
    }

    @Test
    public void addAccountListDownloadOpenAndRemove() throws Exception {
        DropboxActivity activity = signedIn();
        AccountBrowser account = activity.dropboxAdapter.accounts.get(0);
        assertEquals(CloudTestSupport.EMAIL, account.accountEmail);
        assertEquals("local-dropbox-token", account.accountToken);

        activity.onPrimaryAction(account);
        waitFor("the file list", () -> fragment(activity) != null && fragment(activity).adapter != null
                && fragment(activity).adapter.files.size() == 2);
        PdfFile beta = fragment(activity).adapter.files.get(1);
        assertEquals("beta.pdf", beta.pdfName);

        fragment(activity).onFileMenuRequested(beta);
        waitFor("the viewer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        PdfFileSelect opened = viewer.getParcelableExtra("extra_file_selection");
        File downloaded = new File(activity.getFilesDir(), "PdfReader/FileDrive/beta.pdf");
        assertEquals(downloaded.getPath(), opened.pdfFile.pdfPath);
        PdfiumCore pdfium = new PdfiumCore(activity);
        assertEquals(3, pdfium.getPageCount(pdfium.newDocument(ParcelFileDescriptor.open(downloaded, ParcelFileDescriptor.MODE_READ_ONLY))));
        assertTrue(server.requests.contains("POST /2/files/download"));

        activity.onSecondaryAction(activity.dropboxAdapter.accounts.get(0));
        waitFor("an empty account list", () -> activity.dropboxAdapter.accounts.isEmpty());
    }

    @Test
    public void aStarredDropboxFileDownloadsBeforeItOpens() throws Exception {
        DropboxActivity activity = signedIn();
        activity.onPrimaryAction(activity.dropboxAdapter.accounts.get(0));
        waitFor("the file list", () -> fragment(activity) != null && fragment(activity).adapter != null
                && fragment(activity).adapter.files.size() == 2);
        PdfFile beta = fragment(activity).adapter.files.stream().filter(f -> f.pdfName.equals("beta.pdf")).findFirst().get();
        beta.starred = true;
        ListsTestSupport.insert(beta);
        PdfFile row = ListsTestSupport.allRows().stream().filter(f -> f.pdfName.equals("beta.pdf")).findFirst().get();

        StarredPdfActivity starred = Robolectric.buildActivity(StarredPdfActivity.class).setup().get();
        starred.onItemAction(0, new PdfFileSelect(row, false, null));
        waitFor("the viewer", () -> shadowOf(starred).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(starred).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        File downloaded = new File(((PdfFileSelect) viewer.getParcelableExtra("extra_file_selection")).pdfFile.pdfPath);
        PdfiumCore pdfium = new PdfiumCore(starred);
        assertEquals(3, pdfium.getPageCount(pdfium.newDocument(ParcelFileDescriptor.open(downloaded, ParcelFileDescriptor.MODE_READ_ONLY))));
        assertTrue(server.requests.contains("POST /2/files/download"));
    }

    private static DropboxFragment fragment(DropboxActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DropboxFragment) return (DropboxFragment) f;
        }
        return null;
    }
}
