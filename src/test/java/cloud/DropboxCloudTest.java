/*
 * Runs the Dropbox screens under Robolectric against a local server that serves alpha.pdf and
 * beta.pdf. The tests cover sign-in, listing, download, reopening offline, opening from the
 * starred screen and removing the account. Each test starts with signedIn, which supplies the
 * browser sign-in through AuthActivity's result. Shared state is reset before and after every
 * test, and the server is stopped after it.
 */
package cloud;

import static cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;

import app.dropbox.DropboxFragment;
import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;

import com.dropbox.core.android.AuthActivity;
import com.valledex.pdfreader.ui.component.browser.dropbox.DropboxActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;

import localcloud.LocalCloudServer;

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
    /**
     * A new folder per test holds the served PDFs, and it is deleted after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private LocalCloudServer server;

    @Before
    public void startServer() throws Exception {
        // The reset comes first, so this test's application opens its own database.
        CloudTestSupport.resetSharedState();
        server = CloudTestSupport.serveTwoPdfs(tmp.newFolder("dropbox"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The sign-in result sits in a static field, so it is cleared here to keep it from
        // reaching the next test.
        AuthActivity.result = null;
        CloudTestSupport.resetSharedState();
    }

    private static DropboxActivity signedIn() throws Exception {
        ActivityController<DropboxActivity> controller = Robolectric.buildActivity(DropboxActivity.class).setup();
        DropboxActivity activity = controller.get();
        // Adding an account must start AuthActivity; that intent is taken off the queue without
        // being launched, and dropboxSignIn sets the result the sign-in would give.
        shadowOf(activity).clickMenuItem(R.id.itemAddAccount);
        waitFor("Dropbox's sign-in", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && AuthActivity.class.getName().equals(next.getComponent().getClassName());
        });
        shadowOf(activity).getNextStartedActivity();
        CloudTestSupport.dropboxSignIn();
        // Pausing and resuming lets the activity read the sign-in result when it resumes, as it
        // would after coming back from the browser.
        controller.pause().resume();
        waitFor("the account in the list", () -> activity.dropboxAdapter.accounts.size() == 1);
        return activity;
    }

    @Test
    public void addAccountListDownloadOpenAndRemove() throws Exception {
        DropboxActivity activity = signedIn();
        AccountBrowser account = activity.dropboxAdapter.accounts.get(0);
        assertEquals(CloudTestSupport.EMAIL, account.accountEmail);
        // The token is the ACCESS_SECRET value that dropboxSignIn set.
        assertEquals("local-dropbox-token", account.accountToken);

        activity.onPrimaryAction(account);
        waitFor("the file list", () -> fragment(activity) != null && fragment(activity).adapter != null
                && fragment(activity).adapter.files.size() == 2);
        // The second listed file is expected to be beta.pdf, which has three pages.
        PdfFile beta = fragment(activity).adapter.files.get(1);
        assertEquals("beta.pdf", beta.pdfName);

        fragment(activity).onFileMenuRequested(beta);
        // The download lands under the app's files folder; a page count of 3 and the logged POST
        // show it came from the server.
        File downloaded = new File(activity.getFilesDir(), "PdfReader/FileDrive/beta.pdf");
        assertEquals(downloaded.getPath(), CloudTestSupport.openedInViewer(activity).getPath());
        assertEquals(3, CloudTestSupport.pageCount(activity, downloaded));
        assertTrue(server.requests.contains("POST /2/files/download"));

        // The secondary action removes the account, and the list must end up empty.
        activity.onSecondaryAction(activity.dropboxAdapter.accounts.get(0));
        waitFor("an empty account list", () -> activity.dropboxAdapter.accounts.isEmpty());
    }

    @Test
    public void aDownloadedDropboxFileOpensWithoutInternet() throws Exception {
        DropboxActivity activity = signedIn();
        activity.onPrimaryAction(activity.dropboxAdapter.accounts.get(0));
        waitFor("the file list", () -> fragment(activity) != null && fragment(activity).adapter != null
                && fragment(activity).adapter.files.size() == 2);
        PdfFile beta = fragment(activity).adapter.files.get(1);
        fragment(activity).onFileMenuRequested(beta);
        File downloaded = CloudTestSupport.openedInViewer(activity);
        // A false password flag marks the end of the first open, so the offline check does not
        // overlap it.
        waitFor("the first open to end", () -> Boolean.FALSE.equals(fragment(activity).getSharedViewModel().getPasswordRequiredLiveData().getValue()));

        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With no active network and the default network inactive, the second open must reuse the
        // earlier copy at the same path.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        fragment(activity).onFileMenuRequested(beta);
        assertEquals(downloaded.getPath(), CloudTestSupport.openedInViewer(activity).getPath());
    }

    @Test
    public void aStarredDropboxFileDownloadsBeforeItOpens() throws Exception {
        DropboxActivity activity = signedIn();
        activity.onPrimaryAction(activity.dropboxAdapter.accounts.get(0));
        waitFor("the file list", () -> fragment(activity) != null && fragment(activity).adapter != null
                && fragment(activity).adapter.files.size() == 2);
        PdfFile beta = fragment(activity).adapter.files.stream().filter(f -> f.pdfName.equals("beta.pdf")).findFirst().get();
        // Starring inserts the listed file's row, so opening it from the starred screen must
        // download it first: 3 pages and a download request.
        File downloaded = CloudTestSupport.openFromStarred(beta);
        assertEquals(3, CloudTestSupport.pageCount(activity, downloaded));
        assertTrue(server.requests.contains("POST /2/files/download"));
    }

    /**
     * Returns the first attached DropboxFragment, or null while none is attached, which is why the
     * waits check for null.
     */
    private static DropboxFragment fragment(DropboxActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DropboxFragment) return (DropboxFragment) f;
        }
        return null;
    }
}
