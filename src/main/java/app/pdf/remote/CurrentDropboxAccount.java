/*
 * Coroutine body that builds a Dropbox client and hands it to an AccountCallback. h reads the app
 * key string, turns it into a request config through CloudHosts.dropboxConfig, and takes the
 * access token from Auth.getOAuth2Token(). It then passes the new DbxClientV2 to onAccountResult.
 * a copies the captured context and callback into a fresh instance, and f runs h on that instance
 * straight away; h never suspends.
 */
package app.pdf.remote;

import android.content.Context;

import androidx.activity.o;

import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.DbxClientV2;

import bi.p_2;

import com.zenlavo.pdfviewer.freepdfreader.R;

import kotlinx.coroutines.CoroutineScope;

import data.source.CloudCallbacks;

import wh.g_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.valledex.pdfreader.data.source.remote.PdfRemoteDataSource$getCurrentAccountDropbox$2", f = "PdfRemoteDataSource.kt", l = {}, m = "invokeSuspend")
public final class CurrentDropboxAccount extends g_2 implements p_2 {
        public final CloudCallbacks.AccountCallback $callback;
        public final Context $context;

        public CurrentDropboxAccount(Context context, CloudCallbacks.AccountCallback accountCallback, kotlin.coroutines.Continuation<? super CurrentDropboxAccount> continuation) {
            super(continuation);
            this.$context = context;
            this.$callback = accountCallback;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            // obj is ignored; only the continuation differs between instances.
            CurrentDropboxAccount pdfRemoteDataSourceKt = new CurrentDropboxAccount(this.$context, this.$callback, (kotlin.coroutines.Continuation) continuation);
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) pdfRemoteDataSourceKt;
        }

        @Override
        public final Object f(Object obj, Object obj2) {
            CurrentDropboxAccount pdfRemoteDataSourceKt = (CurrentDropboxAccount) (Object) a((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
            return pdfRemoteDataSourceKt.h(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object h(Object obj) {
            o.z(obj);
            String appKey = this.$context.getString(R.string.client_id_entity);
            DbxRequestConfig requestConfig = CloudHosts.dropboxConfig(appKey);
            // The token is read from Auth on each run rather than from saved account data.
            String sharePrefDropboxAccessToken = Auth.getOAuth2Token();
            DbxHost hostConfig = DbxHost.DEFAULT;
            DbxClientV2 client = new DbxClientV2(requestConfig, sharePrefDropboxAccessToken, hostConfig);
            // Nothing in h catches exceptions, so a failure in any step propagates out of h and
            // the callback is not invoked.
            this.$callback.onAccountResult(client);
            return kotlin.Unit.INSTANCE;
        }
    }
