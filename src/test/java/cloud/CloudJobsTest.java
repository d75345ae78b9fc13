package cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;
import app.pdf.remote.DriveAccountManager;

import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;

import data.source.CloudCallbacks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cloud calls under the screens (DriveAccountManager with the real Drive and Dropbox clients)
 * against the local server: account, listing and download.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = CloudTestSupport.ShadowGoogleAuthUtil.class)
public class CloudJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private LocalCloudServer server;
    private Context context;
    private String folder;

    @Before
    public void startServer() throws Exception {
        File served = tmp.newFolder("served");
        CloudTestSupport.pdf(served, "alpha.pdf", 2);
        CloudTestSupport.pdf(served, "beta.pdf", 3);
        server = new LocalCloudServer(served, CloudTestSupport.EMAIL, CloudTestSupport.NAME);
        server.start();
        context = RuntimeEnvironment.getApplication();
        folder = tmp.newFolder("FileDrive").getPath() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
        AuthActivity.result = null;
    }

    /** Collects what a listing reports. */
    static final class Listing implements CloudCallbacks.ListFilesCallback {
        final List<PdfFile> files = new ArrayList<>();
        String outcome;

        @Override
        public void onEmpty() {
            outcome = "empty";
        }

        @Override
        public void onError(boolean isNetworkError) {
            outcome = "error " + isNetworkError;
        }

        @Override
        public void onLoadListFile(ArrayList<PdfFile> list) {
            outcome = "files";
            files.addAll(list);
        }
    }

    static final class Download implements CloudCallbacks.DownloadResultCallback {
        String outcome;

        @Override
        public void onSuccess() {
            outcome = "ok";
        }

        @Override
        public void onError(boolean isNetworkError) {
            outcome = "error " + isNetworkError;
        }
    }

    private int pages(File file) throws Exception {
        PdfiumCore pdfium = new PdfiumCore(context);
        return pdfium.getPageCount(pdfium.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)));
    }

    @Test
    public void googleDriveListsAndDownloads() throws Exception {
        CloudTestSupport.googleSignInResult(context);
        Listing listing = new Listing();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DriveAccountManager.INSTANCE.importPdf(context, listing, folder, c));
        assertEquals("files", listing.outcome);
        assertEquals(2, listing.files.size());
        PdfFile alpha = listing.files.get(0);
        assertEquals("alpha.pdf", alpha.pdfName);
        assertEquals(1, alpha.pdfType);
        assertEquals(folder + "alpha.pdf", alpha.pdfPath);

        Download download = new Download();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DriveAccountManager.INSTANCE.syncData(context, download, alpha.browserId, alpha.pdfPath, c));
        assertEquals("ok", download.outcome);
        assertEquals(2, pages(new File(alpha.pdfPath)));
    }

    @Test
    public void dropboxSignsInListsAndDownloads() throws Exception {
        CloudTestSupport.dropboxSignIn();
        FullAccount[] signedIn = new FullAccount[1];
        CloudCallbacks.AccountCallback accountCallback = client -> {
            try {
                signedIn[0] = client.users().getCurrentAccount();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DriveAccountManager.INSTANCE.backupData(context, accountCallback, c));
        assertEquals(CloudTestSupport.EMAIL, signedIn[0].getEmail());
        AccountBrowser account = new AccountBrowser(signedIn[0].getAccountId(), signedIn[0].getName().getDisplayName(),
                signedIn[0].getEmail(), "dropbox", "local-dropbox-token", 0L);

        Listing listing = new Listing();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DriveAccountManager.INSTANCE.restoreData(context, account, listing, folder, c));
        assertEquals("files", listing.outcome);
        assertEquals(2, listing.files.size());
        PdfFile beta = listing.files.get(1);
        assertEquals(2, beta.pdfType);

        Download download = new Download();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DriveAccountManager.INSTANCE.exportData(context, account, download, beta.browserId, beta.pdfPath, c));
        assertEquals("ok", download.outcome);
        assertEquals(3, pages(new File(beta.pdfPath)));
        assertTrue(server.requests.contains("POST /2/files/list_folder"));
    }

    /** The sign-in pieces the screens use: Google's client, its result and last account; Dropbox's auth start and token. */
    @Test
    public void signInStandIns() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.google.android.gms.auth.api.signin.GoogleSignInOptions options = new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(
                com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile()
                .requestScopes(new com.google.android.gms.common.api.Scope("https://www.googleapis.com/auth/drive.readonly")).build();
        android.content.Intent signIn = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(activity, options).getSignInIntent();
        assertTrue(signIn.getComponent().getClassName().endsWith("SignInHubActivity"));
        android.content.Intent result = CloudTestSupport.googleSignInResult(activity);
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignIn
                .getSignedInAccountFromIntent(result).getResult(com.google.android.gms.common.api.ApiException.class);
        assertEquals(CloudTestSupport.EMAIL, account.getEmail());
        assertEquals(CloudTestSupport.NAME, account.getDisplayName());
        assertEquals(CloudTestSupport.EMAIL, com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(activity).getEmail());

        com.dropbox.core.android.Auth.startOAuth2Authentication(activity, "localappkey");
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), started.getComponent().getClassName());
        CloudTestSupport.dropboxSignIn();
        assertEquals("local-dropbox-token", com.dropbox.core.android.Auth.getOAuth2Token());
    }
}
