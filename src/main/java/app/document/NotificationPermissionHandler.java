package app.document;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import app.imageio.AnalyticsHolder;
import app.pdf.main.MainViewModel;
import app.ui.binding.MainBinding;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * One class serves several callback interfaces. Each method casts owner to its own type, so an
 * instance works only for the method matching the owner it was built with.
 */
public final class NotificationPermissionHandler implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public NotificationPermissionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // Result of the notification permission request.
    @Override
    public final void onActivityResult(Object obj) {
        // Kind 0 expects a DocumentActivity owner; any other kind expects a MainActivity.
        switch (this.kind) {
            case 0: {
                DocumentActivity documentActivity = (DocumentActivity) this.owner;
                // A null result throws NullPointerException when it is unboxed.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                int i = DocumentActivity.REQUEST_CODE_NONE;
                ci.f_2.e("this$0", documentActivity);
                if (zBooleanValue) {
                    // The channel is created before the analytics check. A null analytics instance
                    // therefore still leaves the channel created before the throw.
                    documentActivity.getViewModel().createNotificationChannel(documentActivity);
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        ci.f_2.h("firebaseAnalytics");
                        throw null;
                    }
                    Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "DocumentActivity"));
                    firebaseAnalytics.a.b(null, "granted_notify_permission", bundle, false);
                } else {
                    DocumentViewModel viewModel = documentActivity.getViewModel();
                    ConstraintLayout constraintLayout = documentActivity.getBinding().root;
                    ci.f_2.d("binding.root", constraintLayout);
                    String packageName = documentActivity.getPackageName();
                    ci.f_2.d("packageName", packageName);
                    viewModel.getClass();
                    // The document screen builds its snackbar here, while the MainActivity branch
                    // hands the same job to its view model.
                    Snackbar snackbar = Snackbar.make(constraintLayout, documentActivity.getString(R.string.tv_notification_block), Snackbar.LENGTH_LONG);
                    // The settings action receives the package name and the activity.
                    snackbar.setAction(documentActivity.getString(R.string.settings), new ToolClickListener(packageName, 0, documentActivity));
                    snackbar.show();
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        ci.f_2.h("firebaseAnalytics");
                        throw null;
                    }
                    Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "DocumentActivity"));
                    firebaseAnalytics.a.b(null, "denied_notify_permission", bundle, false);
                }
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.owner;
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                int i = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", mainActivity);
                if (zBooleanValue) {
                    mainActivity.getViewModel().createNotificationChannel(mainActivity);
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        ci.f_2.h("firebaseAnalytics");
                        throw null;
                    }
                    Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                    firebaseAnalytics.a.b(null, "granted_notify_permission", bundle, false);
                } else {
                    MainViewModel viewModel = mainActivity.getViewModel();
                    MainBinding mainBinding = mainActivity.binding;
                    // A null binding ends the denied branch before the snackbar is shown and
                    // before the event is logged.
                    if (mainBinding == null) {
                        ci.f_2.h("binding");
                        throw null;
                    }
                    DrawerLayout drawerLayout = mainBinding.root;
                    ci.f_2.d("binding.root", drawerLayout);
                    String packageName = mainActivity.getPackageName();
                    ci.f_2.d("packageName", packageName);
                    viewModel.showNotificationBlockedSnackbar(mainActivity, drawerLayout, packageName);
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        ci.f_2.h("firebaseAnalytics");
                        throw null;
                    }
                    Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                    firebaseAnalytics.a.b(null, "denied_notify_permission", bundle, false);
                }
                return;
            }
        }
    }

    /* R8-merged datatransport and Firebase Tasks internals that no app code reaches.
    @Override
    public final Object apply(Object obj) {
        // owner must be an r7.v_2 here.
        r7.v_2 eventStore = (r7.v_2) this.owner;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        h7.b_2 eventStoreField = r7.v_2.A;
        eventStore.getClass();
        // Dropped-event rows are deleted before the upload time is stamped, and both statements
        // run on the database passed in.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.w.a()).execute();
        // Always returns null.
        return null;
    }

    @Override
    public final Object i(x9.i_2 task) {
        // owner must be a CountDownLatch.
        CountDownLatch countDownLatch = (CountDownLatch) this.owner;
        ExecutorService executorService = rc.l0_2.a;
        // The count goes down exactly once per call and task is not inspected, so a waiter is
        // released however the task ended.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final Object f() {
        // owner must be an r7.d_2.
        return ((r7.d_2) this.owner).v();
    }
    */
}
