/*
 * Runs the Google Drive screens under Robolectric against the local server. The tests cover
 * sign-in, listing, download, account removal, and reopening a starred file after its copy is
 * deleted. The Config shadow answers every token request with a fixed token, and signedIn feeds a
 * built sign-in result to the activity's result handler. Shared state is reset around every test.
 */
package cloud;

import static cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.googledrive.GoogleDriveFragment;
import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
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
        // The reset comes before serving, so the application built for this test gets its own
        // database and view model factory.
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
        // Adding an account starts Google's sign-in for a result, which the test never launches.
        shadow.clickMenuItem(R.id.itemAddAccount);
        waitFor("the sign-in screen", () -> shadow.peekNextStartedActivityForResult() != null);
        Intent signIn = shadow.getNextStartedActivityForResult().intent;
        shadow.getNextStartedActivity(); // the same sign-in intent, in the plain started list
        // The account from googleSignInResult reaches the activity as an OK result, as if the
        // sign-in screen had returned.
        shadow.receiveResult(signIn, Activity.RESULT_OK, CloudTestSupport.googleSignInResult(activity));
        // The loading flag must also be false, so the tests go on only after the account's load
        // has ended.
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
        // The first listed file is expected to be alpha.pdf, which has two pages.
        PdfFile alpha = fragment(activity).adapter.files.get(0);
        assertEquals("alpha.pdf", alpha.pdfName);

        fragment(activity).onFileMenuRequested(alpha);
        // The copy lands under the files folder; 2 pages and a GET for alpha's id show it came
        // from the server.
        File downloaded = new File(activity.getFilesDir(), "PdfReader/FileDrive/alpha.pdf");
        assertEquals(downloaded.getPath(), CloudTestSupport.openedInViewer(activity).getPath());
        assertEquals(2, CloudTestSupport.pageCount(activity, downloaded));
        assertTrue(server.requests.contains("GET /drive/v3/files/" + alphaId()));

        activity.onSecondaryAction(activity.accountAdapter.accounts.get(0));
        waitFor("an empty account list", () -> activity.accountAdapter.accounts.isEmpty());
    }

    /** From the starred screen, then (its copy deleted) from the Drive list; leaving the list keeps the copy. */
    @Test
    public void aStarredDriveFileDownloadsBeforeItOpens() throws Exception {
        GoogleDriverActivity activity = signedIn();
        activity.onPrimaryAction(activity.accountAdapter.accounts.get(0));
        waitFor("the file list", () -> fragment(activity) != null && fragment(activity).adapter != null
                && fragment(activity).adapter.files.size() == 2);
        PdfFile alpha = fragment(activity).adapter.files.stream().filter(f -> f.pdfName.equals("alpha.pdf")).findFirst().get();
        File downloaded = CloudTestSupport.openFromStarred(alpha);
        assertEquals(2, CloudTestSupport.pageCount(activity, downloaded));
        assertTrue(server.requests.contains("GET /drive/v3/files/" + alphaId()));

        // Deleting the copy makes the second open, from the Drive list, download the file again to
        // the same path.
        assertTrue(downloaded.delete());
        fragment(activity).onFileMenuRequested(alpha);
        assertEquals(downloaded.getPath(), CloudTestSupport.openedInViewer(activity).getPath());
        assertEquals(2, CloudTestSupport.pageCount(activity, downloaded));
        // commitNow removes the fragment at once, showing that leaving the list does not delete
        // the downloaded copy.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment(activity)).commitNow();
        assertTrue(downloaded.exists());
    }

    /**
     * The id the request path is expected to carry: the name's bytes in URL-safe Base64 without
     * padding.
     */
    private static String alphaId() {
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString("alpha.pdf".getBytes());
    }

    /**
     * Returns the first attached GoogleDriveFragment, or null before the list opens.
     */
    private static GoogleDriveFragment fragment(GoogleDriverActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoogleDriveFragment) return (GoogleDriveFragment) f;
        }
        return null;
    }
}
