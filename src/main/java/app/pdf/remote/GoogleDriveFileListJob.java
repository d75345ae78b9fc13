/*
 * Lists the PDFs in the Drive of the Google account saved by sign-in, following Drive's page
 * tokens, and reports the outcome through a ListFilesCallback. The constructor captures the
 * context, callback and root folder. Method a builds a fresh instance with those values and the
 * given continuation, and f builds one that way and runs its h at once. h does the work and always
 * returns Unit. Every exception inside h ends in onError.
 */
package app.pdf.remote;

import android.accounts.Account;
import android.content.Context;

import kotlin.ResultKt;

import app.pdf.model.PdfFile;

import bi.p_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.zenlavo.pdfviewer.freepdfreader.R;

import data.source.CloudCallbacks;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;

import wh.g_2;

/**
 * Suspend block that lists the PDFs in the Drive of the last signed-in Google account. Each file
 * becomes a PdfFile of type 1 whose path is its download target in rootDir and whose browserId is
 * its Drive id; the list goes to the callback.
 */
public final class GoogleDriveFileListJob extends g_2 implements p_2 {
        public final CloudCallbacks.ListFilesCallback $callback;
        public final Context $context;
        /**
         * Joined directly to each file name to form the local path, so it needs a trailing
         * separator.
         */
        public final String $rootDir;

        public GoogleDriveFileListJob(Context context, CloudCallbacks.ListFilesCallback callback, String rootDir, kotlin.coroutines.Continuation<? super GoogleDriveFileListJob> continuation) {
            super(continuation);
            this.$context = context;
            this.$callback = callback;
            this.$rootDir = rootDir;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation) new GoogleDriveFileListJob(this.$context, this.$callback, this.$rootDir, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object f(Object obj, Object obj2) {
            return ((GoogleDriveFileListJob) (Object) a((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).h(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object h(Object obj) {
            Context context = this.$context;
            CloudCallbacks.ListFilesCallback callback = this.$callback;
            // Rethrows if the value handed in is a failed Result, before the account is read.
            ResultKt.throwOnFailure(obj);
            try {
                // With no saved account, or one without an email, nothing is listed and the
                // callback gets onError(false), like any non-network failure.
                GoogleSignInAccount account = Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
                if (account == null || account.getEmail() == null) {
                    callback.onError(false);
                    return kotlin.Unit.INSTANCE;
                }
                // The scope is read-only Drive access, and the credential is tied to the saved
                // account through its email address.
                GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singletonList("https://www.googleapis.com/auth/drive.readonly"));
                credential.setSelectedAccount(new Account(account.getEmail(), "com.google"));
                // CloudHosts swaps the root URL when "cloud.server" is set. Otherwise the builder
                // is returned unchanged.
                Drive drive = CloudHosts.drive(new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential))
                        .setApplicationName(context.getString(R.string.app_name)).build();
                ArrayList<PdfFile> files = new ArrayList<>();
                // A null token asks for the first page. Each response's nextPageToken fetches the
                // next page, and the loop stops when a response carries none.
                String pageToken = null;
                do {
                    // The query keeps non-trashed files of the PDF MIME type only. The fields mask
                    // limits each file to id, name, size and modifiedTime, so any further field
                    // read below must be added here too.
                    FileList page = drive.files().list()
                            .setQ("mimeType='application/pdf' and trashed=false")
                            .setFields("nextPageToken, files(id, name, size, modifiedTime)")
                            .setPageToken(pageToken)
                            .execute();
                    for (File file : page.getFiles()) {
                        // Size and modified time can be absent from a file's response; 0 stands in
                        // for them. getValue gives milliseconds since the epoch.
                        long size = file.getSize() == null ? 0L : file.getSize();
                        long modified = file.getModifiedTime() == null ? 0L : file.getModifiedTime().getValue();
                        files.add(new PdfFile(0L, file.getName(), size, modified, this.$rootDir + file.getName(), false, null, 1, account.getId(), file.getId()));
                    }
                    pageToken = page.getNextPageToken();
                } while (pageToken != null);
                // An empty result goes to onEmpty instead of onLoadListFile with an empty list.
                if (files.isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onLoadListFile(files);
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                // A host that cannot be resolved counts as a connection failure (true). Other I/O
                // errors, such as timeouts, fall to onError(false).
                callback.onError(true);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(false);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
