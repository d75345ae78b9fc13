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

import t8.n_2;

import wh.g_2;

/**
 * Suspend block that downloads one Drive file by id into filePath, signed in as the last Google
 * account stored on the device.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.data.source.remote.PdfRemoteDataSource$downloadFileGoogleDrive$2", f = "PdfRemoteDataSource.kt", l = {}, m = "invokeSuspend")
public final class GoogleDriveDownloadFile extends g_2 implements p_2 {
        public final CloudCallbacks.DownloadCallback $callback;
        public final Context $context;
        public final String $fileId;
        public final String $filePath;

        public GoogleDriveDownloadFile(Context context, CloudCallbacks.DownloadCallback downloadCallback, String filePath, String fileId, kotlin.coroutines.Continuation<? super GoogleDriveDownloadFile> continuation) {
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
            CloudCallbacks.DownloadCallback downloadCallback = this.$callback;
            o.z(obj);
            Object result;
            try {
                n_2 storage = n_2.a(context);
                GoogleSignInAccount account;
                // Last signed-in account, read under the storage lock
                synchronized (storage) {
                    account = storage.b;
                }
                // If no account is stored, result stays null. Neither callback fires, and h
                // returns null instead of unit.
                result = null;
                if (account != null) {
                    String filePath = this.$filePath;
                    String fileId = this.$fileId;
                    // The credential asks only for the drive.readonly scope.
                    fb.a_2 count = fb.a_2.b(context, (Collection) dc.b_2.s("https://www.googleapis.com/auth/drive.readonly"));
                    String accountName = account.y;
                    // A null account name gives a null Account, and count.x is then set to null.
                    Account account2 = accountName == null ? null : new Account(accountName, "com.google");
                    count.x = account2 != null ? account2.name : null;
                    rb.a_2.a_3 googleToken = new rb.a_2.a_3(new lb.f_2(), ob.a_2.a_3.a, count);
                    googleToken.f = context.getString(R.string.app_name);
                    rb.a_2 drive = new rb.a_2(googleToken);
                    // Opening the stream creates the file or truncates an existing one before the
                    // download starts.
                    FileOutputStream stream = new FileOutputStream(new File(filePath));
                    rb.a_2.b_2.a_3 responseStream = drive.new b_2().new a_3(fileId);
                    // The file content is streamed into the file. The stream is closed before
                    // onSuccess.
                    responseStream.q(stream);
                    stream.close();
                    downloadCallback.onSuccess();
                    result = kotlin.Unit.INSTANCE;
                }
            } catch (gb.b_2 e) {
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
