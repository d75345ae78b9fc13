/*
 * Deletes the file at the given path once the user confirms, either on the search screen (kind 0)
 * or on the starred screen (any other kind). Each branch casts the stored context to that screen's
 * activity and starts the deletion in a background coroutine on the IO dispatcher. It then passes
 * a "delete_file" record, tagged with the screen name, to the shared FirebaseAnalytics instance.
 * Only after that does it cancel the dialog.
 */
package app.search;

import android.content.DialogInterface;
import android.os.Bundle;

import app.imageio.AnalyticsHolder;
import app.starred.StarredDeletePdfCoroutine;
import starred.StarredViewModel;

import com.valledex.pdfreader.ui.component.search.SearchActivity;
import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class DeleteFileDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * Must be a SearchActivity when kind is 0 and a StarredPdfActivity otherwise, because onClick
     * casts it without checking. A context of the other activity type makes the cast throw
     * ClassCastException before anything is deleted.
     */
    public final e.j_2 context;
    public final String path;

    public DeleteFileDialogListener(e.j_2 context, String path, int kind) {
        this.kind = kind;
        this.context = context;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int k = this.kind;
        String path = this.path;
        e.j_2 context = this.context;
        switch (k) {
            case 0:
                SearchActivity activity = (SearchActivity) context;
                int DEFAULT_POSITION = SearchActivity.DEFAULT_POSITION;
                ci.f_2.e("this$0", activity);
                ci.f_2.e("$path", path);
                SearchViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                // The deletion runs in the view model's scope on the IO dispatcher, so the click
                // returns without waiting for it to finish.
                kotlinx.coroutines.BuildersKt.launch(
                        androidx.activity.o.u(viewModel),
                        kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new DeletePdfCoroutine(path, activity, viewModel, null)
                );
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                // If no FirebaseAnalytics instance has been stored, this branch throws after the
                // deletion has already been launched, and the dialog is not cancelled.
                if (firebaseAnalytics != null) {
                    Bundle bundle = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "SearchActivity"));
                    firebaseAnalytics.a.b(null, "delete_file", bundle, false);
                    dialog.cancel();
                    return;
                } else {
                    ci.f_2.h("firebaseAnalytics");
                    throw null;
                }
            default:
                StarredPdfActivity starredPdfActivity = (StarredPdfActivity) context;
                int DEFAULT_VALUE = StarredPdfActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", starredPdfActivity);
                ci.f_2.e("$path", path);
                StarredViewModel viewModel2 = starredPdfActivity.getViewModel();
                viewModel2.getClass();
                // Unlike the search branch, this coroutine gets a new scope built from the IO
                // dispatcher rather than the view model's scope.
                kotlinx.coroutines.CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();
                // scope on the IO dispatcher, with a job added when the context has none
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(IO.get(kotlinx.coroutines.Job.Key) == null
                        ? IO.plus(kotlinx.coroutines.JobKt.Job(null)) : IO), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new StarredDeletePdfCoroutine(viewModel2, path, null));
                FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    // The activity_viewer value tells the delete records of the two screens apart.
                    Bundle bundle2 = androidx.activity.o.j(new kotlin.Pair<>("activity_viewer", "StarredPdfActivity"));
                    firebaseAnalytics2.a.b(null, "delete_file", bundle2, false);
                    dialog.cancel();
                    return;
                } else {
                    ci.f_2.h("firebaseAnalytics");
                    throw null;
                }
        }
    }
}
