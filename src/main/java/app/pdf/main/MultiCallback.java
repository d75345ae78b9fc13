package app.pdf.main;

import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ActivityEditMetadataBinding;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.valledex.pdfreader.ui.component.pdftool.editmetadata.EditMetadataActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import java.util.concurrent.ExecutorService;

/**
 * One class for several callback interfaces. Only onRefresh reads kind; the other callbacks cast
 * owner to a fixed type whatever kind is.
 */
public final class MultiCallback implements SwipeRefreshLayout.OnRefreshListener, Observer, ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        StarredPdfActivity this$0 = (StarredPdfActivity) this.owner;
        ActivityResult activityResult = (ActivityResult) obj;
        int i = StarredPdfActivity.DEFAULT_VALUE;
        ci.f_2.e("this$0", this$0);
        // All-files access exists only on API 30 and later. On older versions nothing is shown
        // after returning.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
            // The dialog has only a message and no buttons; it does not relaunch the request.
            builder.setMessage(this$0.getString(R.string.permission_is_required_to_access_all_files));
            builder.create().show();
        }
    }

    /* R8-merged Firebase Remote Config internals that no app code reaches.
    @Override
    public final x9.i_2 d(Object obj) {
        final ee.f_2 configHolder = (ee.f_2) this.owner;
        // The two tasks are kept in locals, so the continuation gets the same instances that were
        // combined.
        final x9.i_2<fe.f_2> firstTask = configHolder.d.b();
        final x9.i_2<fe.f_2> secondTask = configHolder.e.b();
        x9.i_2 bothTasks = x9.l_2.g(firstTask, secondTask);
        ee.e_2 continuation = new ee.e_2(configHolder, firstTask, secondTask);
        return bothTasks.g(configHolder.c, continuation);
    }
    */

    @Override
    public final void onChanged(Object obj) {
        EditMetadataActivity this$0 = (EditMetadataActivity) this.owner;
        int i = EditMetadataActivity.DEFAULT_VALUE;
        ci.f_2.e("this$0", this$0);
        ActivityEditMetadataBinding binding = this$0.binding;
        if (binding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        binding.progressBarEditMetaData.setVisibility(8);
    }

    /* R8-merged Firebase internals (a Tasks continuation) that no app code reaches.
    @Override
    public final Object i(x9.i_2 task) {
        x9.j_2 completionSource = (x9.j_2) this.owner;
        ExecutorService executorService = rc.l0_2.a;
        // If neither branch applies, nothing is forwarded and completionSource is left unchanged.
        if (task.n()) {
            completionSource.d(task.j());
        } else if (task.i() != null) {
            completionSource.c(task.i());
        }
        return null;
    }
    */

    /**
     * Both kinds start the same RefreshRecentAction on the main view model. Only the owner type
     * differs: MainActivity for kind 0, RecentPdfFragment otherwise.
     */
    @Override
    public final void onRefresh() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                MainActivity this$0 = (MainActivity) obj;
                int i2 = MainActivity.INITIAL_STATE;
                ci.f_2.e("this$0", this$0);
                final MainViewModel viewModel = this$0.getViewModel();
                viewModel.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, completion) -> RefreshRecentActionKt.refreshRecentAction(viewModel, (kotlin.coroutines.Continuation) completion));
                return;
            default:
                RecentPdfFragment this$02 = (RecentPdfFragment) obj;
                int i3 = RecentPdfFragment.INITIAL_FLAG;
                ci.f_2.e("this$0", this$02);
                final MainViewModel viewModel2 = this$02.getViewModel();
                viewModel2.getClass();
                kotlinx.coroutines.BuildersKt.launch(androidx.activity.o.u(viewModel2), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, completion) -> RefreshRecentActionKt.refreshRecentAction(viewModel2, (kotlin.coroutines.Continuation) completion));
                return;
        }
    }
}
