package app.pdftool.actions;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import com.valledex.pdfreader.ui.component.shareaspicture.ShareAsPictureActivity;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import app.ads.AdsManager;
import app.ads.RewardedAdManager;
import app.ui.binding.DownloadProgressDialogBinding;

/**
 * Serves several unrelated callback interfaces, so kind and the type of target must match the
 * method that gets called. onFinished expects a DownloadProgressDialogBinding for kinds 0 and 1
 * and a ShareAsPictureActivity otherwise. i expects an x9.j_2 for kind 3 and an od.p_2 otherwise.
 * A mismatch fails with ClassCastException.
 */
public final class MultiPurposeCallback implements AdsManager.AdCallback, RewardedAdManager.RewardedAdListener {
    public final int kind;
    public final Object target;

    public MultiPurposeCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /* R8-merged Firebase Messaging, Tasks, datatransport and Performance internals that no app code reaches.
    @Override
    public Object i(x9.i_2 task) {
        try {
            switch (this.kind) {
                case 3:
                    x9.j_2 completionSource = (x9.j_2) this.target;
                    ExecutorService executorService = rc.l0_2.a;
                    // When n() is true, the j() value goes to b. Otherwise a non-null i() goes to
                    // a, and a null i() leaves the completion source untouched.
                    if (task.n()) {
                        completionSource.b(task.j());
                        return null;
                    } else if (task.i() == null) {
                        return null;
                    } else {
                        completionSource.a(task.i());
                        return null;
                    }
                default:
                    od.p_2 rpc = (od.p_2) this.target;
                    rpc.getClass();
                    // A null bundle, and a bundle with neither an id nor an error, both end as
                    // SERVICE_NOT_AVAILABLE.
                    Bundle bundle = (Bundle) task.k(IOException.class);
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    } else if (bundle.getString("registration_id") != null) {
                        return bundle.getString("registration_id");
                    } else {
                        if (bundle.getString("unregistered") != null) {
                            return bundle.getString("unregistered");
                        }
                        String string = bundle.getString("error");
                        // RST is mapped to INSTANCE_ID_RESET; any other error string is thrown as
                        // its own message.
                        if ("RST".equals(string)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (string != null) {
                            throw new IOException(string);
                        } else {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown unchanged, so the IOExceptions above reach the
            // caller unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public Object apply(Object obj) {
        r7.v_2 eventStore = (r7.v_2) this.target;
        Cursor cursor = (Cursor) obj;
        h7.b_2 storeConstant = r7.v_2.A;
        eventStore.getClass();
        // Each row must hold an int in column 0 and a string in column 1; every row is reported
        // with MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            eventStore.c(cursor.getInt(0), n7.c_2.a_2.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public void b(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }
    */

    @Override
    public void onFinished() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) obj;
                int i1 = PdfToolActivity.defaultValue;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            }
            case 1: {
                DownloadProgressDialogBinding downloadProgressDialogBinding = (DownloadProgressDialogBinding) obj;
                int i1 = SelectFileActivity.defaultValue;
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            }
            default: {
                ComponentActivity activity = (ShareAsPictureActivity) obj;
                int i1 = ShareAsPictureActivity.defaultValue;
                ci.f_2.e("this$0", activity);
                activity.onBackPressed();
                return;
            }
        }
    }

    /* R8-merged Firebase Messaging internals that no app code reaches.
    @Override
    public void e(x9.i_2 task) {
        Intent intent = (Intent) this.target;
        od.h0_2.b(intent);
    }

    // Lets checked exceptions pass through a method that does not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    */
}
