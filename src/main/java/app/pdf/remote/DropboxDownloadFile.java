package app.pdf.remote;

import android.content.Context;

import androidx.activity.o;

import b6.i_2;
import b6.k_2;
import b6.n_2;
import b6.q_2;
import b6.r_2;
import b6.s_2;

import bi.p_2;

import com.zenlavo.pdfviewer.freepdfreader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import app.pdf.model.AccountBrowser;

import o6.j_2;

import data.source.CloudCallbacks;

import wh.g_2;

/**
 * Suspend block that downloads one Dropbox file into filePath and reports the outcome only through
 * the callback. Every path returns unit, so callers learn about failure from the callback alone.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.data.source.remote.PdfRemoteDataSource$downloadFileDropbox$2", f = "PdfRemoteDataSource.kt", l = {}, m = "invokeSuspend")
public final class DropboxDownloadFile extends g_2 implements p_2 {
        public final CloudCallbacks.DownloadCallback $callback;
        public final Context $context;
        public final String $fileId;
        public final String $filePath;
        public final AccountBrowser $pdfFile;

        public DropboxDownloadFile(Context context, AccountBrowser accountPdfDropbox, CloudCallbacks.DownloadCallback downloadCallback, String filePath, String fileId, kotlin.coroutines.Continuation continuation) {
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
            CloudCallbacks.DownloadCallback downloadCallback = this.$callback;
            String filePath = this.$filePath;
            String fileId = this.$fileId;
            // Builds a fresh copy bound to the given continuation. The captured arguments are
            // passed on unchanged, so every run downloads the same file to the same path.
            DropboxDownloadFile pdfRemoteDataSourceKt = new DropboxDownloadFile(context, accountPdfDropbox, downloadCallback, filePath, fileId, continuation);
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) pdfRemoteDataSourceKt;
        }

        @Override
        public final Object h(Object obj) {
            Context context = this.$context;
            CloudCallbacks.DownloadCallback downloadCallback = this.$callback;
            o.z(obj);
            try {
                String appKey = context.getString(R.string.client_id_entity);
                n_2.a_2 builder = n_2.a(appKey);
                String clientId = builder.a;
                e6.c_2 type = builder.b;
                n_2 requestConfig = new n_2(clientId, type);
                String accountToken = this.$pdfFile.accountToken;
                String pathString = this.$pdfFile.accountId;
                k_2 hostConfig = k_2.e;
                // Client built from the account's stored token
                g6.b_2 copy = new g6.b_2(null, accountToken, null, null, null);
                j6.e_2 client = new j6.a_2.a_3(requestConfig, copy, pathString);
                String filePath = this.$filePath;
                File file = new File(filePath);
                // Opening the stream creates the file or truncates any existing one before the
                // request is sent.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                o6.d_2 fileId = new o6.d_2(this.$fileId, null);
                List list = Collections.emptyList();
                i_2 downloadArg;
                try {
                    String hostName = client.b.b_4;
                    o6.d_2.a_2 argSerializer = o6.d_2.a_2.b;
                    j_2.a_2 resultSerializer = j_2.a_2.b;
                    o6.e_2.a_2 errorSerializer = o6.e_2.a_2.b;
                    downloadArg = client.b(hostName, fileId, list);
                } catch (b6.p_2 ex) {
                    o6.e_2 inner = (o6.e_2) ex.q;
                    r_2 error = ex.w;
                    throw new o6.f_2(error, inner);
                }
                // The body is written fully into the stream, which is then closed before onSuccess
                // runs.
                downloadArg.a(fileOutputStream);
                fileOutputStream.close();
                downloadCallback.onSuccess();
            } catch (s_2 e) {
                downloadCallback.onError(true);
            } catch (q_2 e) {
                e.printStackTrace();
                // Start the Dropbox sign-in again
                f9.a_2.u(context, context.getString(R.string.dropbox_app_key));
            } catch (Exception e) {
                e.printStackTrace();
                downloadCallback.onError(false);
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object f(Object obj, Object obj2) {
            // Creates a new instance for this continuation and runs its body with unit as the
            // resumed value.
            DropboxDownloadFile pdfRemoteDataSourceKt = (DropboxDownloadFile) (Object) a((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
            return pdfRemoteDataSourceKt.h(kotlin.Unit.INSTANCE);
        }
    }
