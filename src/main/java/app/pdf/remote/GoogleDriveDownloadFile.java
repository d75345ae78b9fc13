/*
 * Coroutine body that downloads one Google Drive file by id into a local path and reports through
 * a DownloadResultCallback. h takes the last saved Google sign-in account and builds a Drive
 * client whose credential uses that account's email and a read-only scope. It then streams the
 * file's media into a FileOutputStream before calling onSuccess. A missing account and every
 * failure go to onError, and only an unresolved host passes true. a copies the captured values
 * with a new continuation, and f runs h on that instance immediately.
 */
package app.pdf.remote;

import android.accounts.Account;
import android.content.Context;

import androidx.activity.o;

import bi.p_2;

import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;
import java.io.FileOutputStream;
import java.net.UnknownHostException;
import java.util.Collection;

import kotlinx.coroutines.CoroutineScope;

import data.source.CloudCallbacks;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import wh.g_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.data.source.remote.PdfRemoteDataSource$downloadFileGoogleDrive$2", f = "PdfRemoteDataSource.kt", l = {}, m = "invokeSuspend")
public final class GoogleDriveDownloadFile extends g_2 implements p_2 {
        public final CloudCallbacks.DownloadResultCallback $callback;
        public final Context $context;
        public final String $fileId;
        public final String $filePath;

        public GoogleDriveDownloadFile(Context context, CloudCallbacks.DownloadResultCallback downloadCallback, String filePath, String fileId, kotlin.coroutines.Continuation<? super GoogleDriveDownloadFile> continuation) {
            super(continuation);
            this.$context = context;
            this.$callback = downloadCallback;
            this.$filePath = filePath;
            this.$fileId = fileId;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            GoogleDriveDownloadFile pdfRemoteDataSourceKt = new GoogleDriveDownloadFile(this.$context, this.$callback, this.$filePath, this.$fileId, (kotlin.coroutines.Continuation) continuation);
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) pdfRemoteDataSourceKt;
        }

        @Override
        public final Object f(Object obj, Object obj2) {
            GoogleDriveDownloadFile pdfRemoteDataSourceKt = (GoogleDriveDownloadFile) (Object) a((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
            return pdfRemoteDataSourceKt.h(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object h(Object obj) {
            Context context = this.$context;
            CloudCallbacks.DownloadResultCallback downloadCallback = this.$callback;
            o.z(obj);
            // result is set to unit on every path that returns normally.
            Object result;
            try {
                Storage storage = Storage.getInstance(context);
                GoogleSignInAccount account;
                // Last signed-in account, read under the storage lock
                synchronized (storage) {
                    account = storage.getSavedDefaultGoogleSignInAccount();
                }
                // If no account is stored, onError is reported and h returns unit.
                result = null;
                if (account == null) {
                    downloadCallback.onError(false);
                    result = kotlin.Unit.INSTANCE;
                } else {
                    String filePath = this.$filePath;
                    String fileId = this.$fileId;
                    // The credential is scoped to a single read-only Drive scope.
                    GoogleAccountCredential count = GoogleAccountCredential.usingOAuth2(context, (Collection) java.util.Collections.singletonList("https://www.googleapis.com/auth/drive.readonly"));
                    String accountName = account.getEmail();
                    // An account without an email yields a null selected account here rather than
                    // an exception.
                    Account account2 = accountName == null ? null : new Account(accountName, "com.google");
                    count.setSelectedAccount(account2);
                    // The builder passes through CloudHosts.drive before the application name is
                    // set and the client is built.
                    Drive.Builder googleToken = CloudHosts.drive(new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), count));
                    googleToken.setApplicationName(context.getString(R.string.app_name));
                    Drive drive = googleToken.build();
                    // Opening the stream creates or truncates the target file; if that fails, the
                    // exception reaches the generic catch.
                    FileOutputStream stream = new FileOutputStream(new File(filePath));
                    try {
                        Drive.Files.Get responseStream = drive.files().get(fileId);
                        responseStream.executeMediaAndDownloadTo(stream);
                    } catch (Exception e) {
                        stream.close();
                        throw e;
                    }
                    stream.close();
                    // Still inside the try, so if onSuccess throws, onError(false) follows it.
                    downloadCallback.onSuccess();
                    result = kotlin.Unit.INSTANCE;
                }
            } catch (GoogleJsonResponseException e) {
                e.printStackTrace();
                downloadCallback.onError(false);
                result = kotlin.Unit.INSTANCE;
            } catch (UnknownHostException e) {
                e.printStackTrace();
                downloadCallback.onError(true);
                result = kotlin.Unit.INSTANCE;
            } catch (Exception e) {
                e.printStackTrace();
                downloadCallback.onError(false);
                result = kotlin.Unit.INSTANCE;
            }
            return result;
        }
    }
