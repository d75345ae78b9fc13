/*
 * Lists every PDF in a Dropbox account, walking all folders one result page at a time, and reports
 * the outcome through a ListFilesCallback. The constructor captures the context, account, callback
 * and root folder. Method a builds a fresh instance with the same captured values and the given
 * continuation, and f builds one that way and runs its h at once. All the listing happens in h. No
 * exception leaves h: each failure ends in a callback or a new sign-in.
 */
package app.pdf.remote;

import android.content.Context;

import kotlin.ResultKt;

import app.pdf.model.AccountBrowser;
import app.pdf.model.PdfFile;

import bi.p_2;

import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.zenlavo.pdfviewer.freepdfreader.R;

import data.source.CloudCallbacks;

import java.util.ArrayList;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

import wh.g_2;

/**
 * Suspend block that lists the PDFs in an account's Dropbox (all folders) with the account's
 * stored token. Each file becomes a PdfFile of type 2 whose path is its download target in rootDir
 * and whose browserId is its Dropbox id; the list goes to the callback.
 */
public final class DropboxFileListJob extends g_2 implements p_2 {
        public final AccountBrowser $account;
        public final CloudCallbacks.ListFilesCallback $callback;
        public final Context $context;
        /**
         * Joined directly to each file name, so it needs a trailing separator: "/dl/" with "a.pdf"
         * gives "/dl/a.pdf".
         */
        public final String $rootDir;

        public DropboxFileListJob(Context context, AccountBrowser account, CloudCallbacks.ListFilesCallback callback, String rootDir, kotlin.coroutines.Continuation<? super DropboxFileListJob> continuation) {
            super(continuation);
            this.$context = context;
            this.$account = account;
            this.$callback = callback;
            this.$rootDir = rootDir;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation) new DropboxFileListJob(this.$context, this.$account, this.$callback, this.$rootDir, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object f(Object obj, Object obj2) {
            return ((DropboxFileListJob) (Object) a((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object h(Object obj) {
            Context context = this.$context;
            CloudCallbacks.ListFilesCallback callback = this.$callback;
            // Rethrows if the value handed in is a failed Result, before any network call is made.
            ResultKt.throwOnFailure(obj);
            try {
                // The config comes from CloudHosts, so the calls reach the local server when
                // "cloud.server" is set. A rejected token surfaces as InvalidAccessTokenException
                // below.
                DbxClientV2 client = new DbxClientV2(CloudHosts.dropboxConfig(context.getString(R.string.client_id_entity)), this.$account.accountToken);
                ArrayList<PdfFile> files = new ArrayList<>();
                // The listing is recursive, so nested folders are included, and the results arrive
                // in pages.
                ListFolderResult page = client.files().listFolderBuilder("").withRecursive(true).start();
                while (true) {
                    for (Metadata entry : page.getEntries()) {
                        // Only FileMetadata entries pass, so folders are skipped. The Locale.ROOT
                        // lowercase match accepts "Report.PDF" as well as "report.pdf".
                        if (entry instanceof FileMetadata && entry.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
                            FileMetadata file = (FileMetadata) entry;
                            files.add(new PdfFile(0L, file.getName(), file.getSize(), file.getServerModified().getTime(), this.$rootDir + file.getName(), false, null, 2, this.$account.accountId, file.getId()));
                        }
                    }
                    // Until hasMore is false, the cursor of each page fetches the next one, so
                    // files on later pages are still collected.
                    if (!page.getHasMore()) {
                        break;
                    }
                    page = client.files().listFolderContinue(page.getCursor());
                }
                // An empty result goes to onEmpty instead of onLoadListFile with an empty list.
                if (files.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onLoadListFile(files);
                }
            } catch (NetworkIOException e) {
                // The flag separates connection failures (true) from every other failure (false)
                // for the callback's owner.
                callback.onError(true);
            } catch (InvalidAccessTokenException e) {
                // This path gives the callback no answer at all, so the caller hears nothing back
                // from this run.
                e.printStackTrace();
                // Start the Dropbox sign-in again
                Auth.startOAuth2Authentication(context, context.getString(R.string.dropbox_app_key));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(false);
            }
            // The result is reported only through the callback, never through this return value.
            return kotlin.Unit.INSTANCE;
        }
    }
