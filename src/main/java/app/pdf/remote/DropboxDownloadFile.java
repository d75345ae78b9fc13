/*
 * Coroutine body that downloads one Dropbox file to a local path and reports the outcome through a
 * DownloadResultCallback. h builds a DbxClientV2 from the AccountBrowser's token and id, opens the
 * target file, streams the download into it and calls onSuccess. Failures are mapped to onError,
 * where true marks a network failure. a rebuilds the instance with the same captured values and a
 * new continuation, and f runs h on that instance at once.
 */
package app.pdf.remote;

import android.content.Context;

import androidx.activity.o;

import com.dropbox.core.DbxDownloader;
import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;

import bi.p_2;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;
import java.io.FileOutputStream;

import kotlinx.coroutines.CoroutineScope;

import app.pdf.model.AccountBrowser;

import data.source.CloudCallbacks;

import wh.g_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.data.source.remote.PdfRemoteDataSource$downloadFileDropbox$2", f = "PdfRemoteDataSource.kt", l = {}, m = "invokeSuspend")
public final class DropboxDownloadFile extends g_2 implements p_2 {
        public final CloudCallbacks.DownloadResultCallback $callback;
        public final Context $context;
        public final String $fileId;
        public final String $filePath;
        // Supplies accountToken and accountId for the client; nothing else of it is read.
        public final AccountBrowser $pdfFile;

        public DropboxDownloadFile(Context context, AccountBrowser accountPdfDropbox, CloudCallbacks.DownloadResultCallback downloadCallback, String filePath, String fileId, kotlin.coroutines.Continuation continuation) {
            super(continuation);
            this.$context = context;
            this.$pdfFile = accountPdfDropbox;
            this.$filePath = filePath;
            this.$fileId = fileId;
            this.$callback = downloadCallback;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            Context context = this.$context;
            AccountBrowser accountPdfDropbox = this.$pdfFile;
            CloudCallbacks.DownloadResultCallback downloadCallback = this.$callback;
            String filePath = this.$filePath;
            String fileId = this.$fileId;
            DropboxDownloadFile pdfRemoteDataSourceKt = new DropboxDownloadFile(context, accountPdfDropbox, downloadCallback, filePath, fileId, continuation);
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) pdfRemoteDataSourceKt;
        }

        @Override
        public final Object h(Object obj) {
            Context context = this.$context;
            CloudCallbacks.DownloadResultCallback downloadCallback = this.$callback;
            o.z(obj);
            try {
                String appKey = context.getString(R.string.client_id_entity);
                DbxRequestConfig requestConfig = CloudHosts.dropboxConfig(appKey);
                String accountToken = this.$pdfFile.accountToken;
                // accountId goes in as the client's fourth constructor argument, after the host.
                String pathString = this.$pdfFile.accountId;
                DbxHost hostConfig = DbxHost.DEFAULT;
                // Client built from the account's stored token
                DbxClientV2 client = new DbxClientV2(requestConfig, accountToken, hostConfig, pathString);
                String filePath = this.$filePath;
                File file = new File(filePath);
                // Opening the stream creates or truncates the target before any data arrives, and
                // a failure to open it falls to the generic catch below.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    DbxDownloader<FileMetadata> downloadArg = client.files().download(this.$fileId);
                    downloadArg.download(fileOutputStream);
                } finally {
                    // Closed on both success and failure, before onSuccess runs.
                    fileOutputStream.close();
                }
                // Still inside the try, so an exception thrown by onSuccess itself is caught by
                // the last handler and followed by onError(false).
                downloadCallback.onSuccess();
            } catch (NetworkIOException e) {
                downloadCallback.onError(true);
            } catch (InvalidAccessTokenException e) {
                // A rejected token restarts sign-in with the dropbox_app_key resource, a different
                // resource from the client_id_entity one used for the request config, and still
                // reports onError(false).
                e.printStackTrace();
                // Start the Dropbox sign-in again
                Auth.startOAuth2Authentication(context, context.getString(R.string.dropbox_app_key));
                downloadCallback.onError(false);
            } catch (Exception e) {
                e.printStackTrace();
                downloadCallback.onError(false);
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object f(Object obj, Object obj2) {
            DropboxDownloadFile pdfRemoteDataSourceKt = (DropboxDownloadFile) (Object) a((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
            return pdfRemoteDataSourceKt.h(kotlin.Unit.INSTANCE);
        }
    }
