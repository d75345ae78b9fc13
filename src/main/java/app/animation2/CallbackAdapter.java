/*
 * Groups several unrelated callbacks in one class that keeps a single target object and implements
 * the swipe-refresh, activity-result, task-failure, LiveData observer and r0.f_2 interfaces. Each
 * method casts target to the one type it works on: a RecentActivity for the storage-permission
 * result, a DocumentActivity for refresh, a View for content from an input method, an
 * ExtractTextActivity for selection changes and a GoogleDriverActivity for failures. So each
 * instance can run only the methods that match its target's runtime type; any other method fails
 * at its first cast.
 */
package app.animation2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.o;
import androidx.lifecycle.u_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.extracttext.ActionModeCallback;
import app.imageio.AnalyticsHolder;
import app.ui.binding.GoogleDriverBinding;
import app.util.PdfFileUtils;

import com.valledex.pdfreader.ui.component.browser.googledriver.GoogleDriverActivity;
import com.valledex.pdfreader.ui.component.document.DocumentActivity;
import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;
import com.valledex.pdfreader.ui.component.recent.RecentActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import o0.z_2;

public final class CallbackAdapter implements SwipeRefreshLayout.f_2, r0.f_2, com.google.android.gms.tasks.OnFailureListener, androidx.lifecycle.Observer,
        androidx.activity.result.ActivityResultCallback {
    /**
     * Set once in the constructor; every method below casts it to its own expected type.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void a(Object result) {
        RecentActivity this$0 = (RecentActivity) this.target;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int i = RecentActivity.DEFAULT_REQUEST_CODE;
        ci.f_2.e("this$0", this$0);
        // isExternalStorageManager exists only from API 30, so on older levels the view model
        // handles the result on its own. The ActivityResult is not consulted; the outcome comes
        // from asking Environment again.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                ((u_2) this$0.getViewModel().permissionGranted.a()).j(Boolean.TRUE);
                String nameEvent = "granted_all_file_permission";
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                // A missing analytics instance ends the callback with an exception after the
                // permission flag has already been posted, so the UI state still updates even
                // though no event is logged.
                if (firebaseAnalytics == null) {
                    ci.f_2.h("firebaseAnalytics");
                    throw null;
                }
                // The event carries one parameter that names the viewer screen.
                Bundle bundle = o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                firebaseAnalytics.a.b(null, nameEvent, bundle, false);
                // Only the granted path writes this preference; the denied branch leaves it as it
                // was.
                this$0.getSharedPreferences("Ads_Open", 0).edit().putBoolean("is_show_openads", true).apply();
            } else {
                ((u_2) this$0.getViewModel().permissionDenied.a()).j(Boolean.FALSE);
                String nameEvent = "denied_all_file_permission";
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    ci.f_2.h("firebaseAnalytics");
                    throw null;
                }
                Bundle bundle = o.j(new kotlin.Pair<>("activity_viewer", "MainActivity"));
                firebaseAnalytics.a.b(null, nameEvent, bundle, false);
            }
        } else {
            this$0.getViewModel().onPermissionResult();
        }
    }

    /* R8-merged Firebase Messaging internals that no app code reaches.
    @Override
    public final void b(Object result) {
        FirebaseMessaging this$0 = (FirebaseMessaging) this.target ;
        od.f0_2 task = (od.f0_2) result ;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.m;
        if (this$0 .e() && task .h .a() != null){
            boolean syncScheduled;
            synchronized (task ) {
                syncScheduled = task .g ;
            }
            // Start a sync only if none is already running
            if (!syncScheduled ) task .h (0L );
        }
    }
    */

    @Override
    public final void c(){
        // Pull-to-refresh handler that only asks the view model to reload the document list.
        DocumentActivity this$0 = ((DocumentActivity) this.target );
        int i = DocumentActivity.REQUEST_CODE_NONE ;
        ci.f_2.e("this$0", this$0 );
        this$0 .getViewModel ().refreshDocuments ();
    }

    /**
     * Hands content that an input method committed to the target View as a ClipData built from the
     * content's description and URI. Returns true only when z_2.k returns null.
     */
    public final boolean d(r0.k_2 info , int flags , Bundle bundle ){
        View view = (View) this.target ;
        int sdkInt = Build.VERSION.SDK_INT ;
        boolean accepted = false ;
        // Flag bit 1: the content URI needs a read permission before it is handed on
        if ( sdkInt >= 25 && (flags & 1 ) != 0 ){
            // If the permission request throws, the warning is logged and false is returned, so
            // nothing is passed on to the view.
            try{
                info .a .b ();
            }
            catch ( Exception e ) { Log .w ( "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
            );
            return accepted ; }
            InputContentInfo inputContentInfo = (InputContentInfo) info .a .e ();
            // A new Bundle is always built, even when one is passed in, so adding the content-info
            // extra never changes the caller's bundle.
            if ( bundle == null ) bundle = new Bundle () ;
            else bundle = new Bundle ( bundle );
            bundle .putParcelable ( "androidx.core.view.extra.INPUT_CONTENT_INFO" ,
                    inputContentInfo
            );
        }
        r0.k_2.c_2 contentInfo = info .a ;
        ClipData clipData = new ClipData ( contentInfo .d () , new ClipData .Item (
                contentInfo .a ()
        ) );
        o0.c_2.b_2 builder ;
        // API 31 and later use one builder class and older levels another; both get the same clip
        // and the same source value 2.
        if ( sdkInt >= 31 ) builder = new o0.c_2.a_2 (
                clipData , 2
        ) ;
        else builder = new o0.c_2.c_3 ( clipData , 2 );
        builder .a ( contentInfo .c () );
        builder .setExtras ( bundle );
        if ( z_2 .k ( view , builder .build ()) == null ) accepted = true;
        return accepted;
    }

    @Override
    public final void e(Object result) {
        // Keeps the contextual action mode in step with the view model's selection count.
        ExtractTextActivity this$0 = (ExtractTextActivity) this.target;
        int i = ExtractTextActivity.DEFAULT_FLAG;
        ci.f_2.e("this$0", this$0);
        int selectedCount = this$0.getViewModel().selectedCount;
        androidx.appcompat.view.ActionMode actionMode = this$0.pendingCallback;
        // Three cases. There is no mode and the count is nonzero: a mode is started with the tool
        // controller. The count is zero: any open mode is finished and the method returns before
        // the title code. A mode exists and the count is nonzero: it falls through and the title
        // is refreshed.
        if (actionMode == null && selectedCount != 0) {
            ActionModeCallback actionModeCallback = this$0.toolController;
            if (actionModeCallback == null) {
                ci.f_2.h("actionModeCallback");
                throw null;
            }
            this$0.pendingCallback = this$0.p0().B(actionModeCallback);
        } else {
            if (selectedCount == 0) {
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
        }
        // Read again because the branch above may just have stored a new mode. For example, a
        // count of 3 gives a title of "3 " followed by the localized selected string.
        androidx.appcompat.view.ActionMode actionMode3 = this$0.pendingCallback;
        if (actionMode3 != null) {
            actionMode3.o(selectedCount + " " + this$0.getString(R.string.selected));
        }
        androidx.appcompat.view.ActionMode actionMode4 = this$0.pendingCallback;
        if (actionMode4 != null) {
            actionMode4.i();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Reports a failed Google Drive task. It shows a short toast, prints the stack trace and
        // puts the screen back in its idle state.
        GoogleDriverActivity this$0 = (GoogleDriverActivity) this.target;int i = GoogleDriverActivity.DEFAULT_REQUEST_CODE;
        ci.f_2.e("this$0", this$0);
        ci.f_2.e("exception", exception);
        String string = this$0.getString(R.string.message_something_wrong);
        ci.f_2.d("getString(R.string.message_something_wrong)", string);
        Toast currentToast = PdfFileUtils.currentToast;
        // Cancelling the shared toast first stops repeated failures from stacking toasts. The new
        // toast is stored in the same static field so the next caller can cancel it.
        if (currentToast != null) {
            currentToast.cancel();
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        PdfFileUtils.currentToast = Toast.makeText(this$0, string, 0);
        Toast currentToast3 = PdfFileUtils.currentToast;
        if (currentToast3 != null) {
            currentToast3.show();
        }
        exception.printStackTrace();
        // Visibility 8 is View.GONE, and both the loading overlay and the progress bar are hidden.
        // If the binding was never set, the method throws here instead.
        GoogleDriverBinding binding = this$0.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ((FrameLayout) binding.loadingLayout).setVisibility(8);
        GoogleDriverBinding binding2 = this$0.binding;
        if (binding2 == null) {
            ci.f_2.h("binding");
            throw null;
        }
        ((ProgressBar) binding2.progressBar).setVisibility(8);
        // The add-account item is shown again. If it is null the method throws, but only after the
        // views above are already hidden.
        MenuItem menuItem = this$0.addAccountMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(true);
        } else {
            ci.f_2.h("itemMenuAdd");
            throw null;
        }
    }

    /* R8-merged Firebase internals (an analytics event receiver) that no app code reaches.
    @Override
    public final void o(Bundle bundle) {
        ((nc.a_2) this.target).a.o(bundle);
    }
    */
}
