/*
 * Starts an account sign-in from a pair of account and pending action. It shows the progress bar,
 * keeps the action on the activity and asks the repository for a sign-in client.
 * FileStatusListener forwards the returned client to the ViewModel. Nothing happens while the
 * ViewModel is refreshing.
 */
package starred;

import android.view.View;
import android.widget.ProgressBar;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import kotlin.Unit;
import kotlin.Pair;
import app.ui.binding.SignatureViewerBinding2;
import kotlin.jvm.functions.Function1;
import app.pdf.model.AccountBrowser;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DriveSignInObserver extends Lambda implements Function1 {
    public final StarredViewModel viewModel;
    public final StarredPdfActivity activity;

    public DriveSignInObserver(StarredPdfActivity activity, StarredViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        Pair pair = (Pair) p1;
        // The refresh check uses the ViewModel given at construction, while the sign-in request
        // below goes through activity.getViewModel().
        if (!viewModel.isRefreshing) {
            SignatureViewerBinding2 binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = binding.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            // The pair's second element is stored on the activity before the sign-in starts, so it
            // outlives this call.
            activity.pendingAction = ((Number) pair.getSecond()).intValue();
            StarredViewModel viewModel = activity.getViewModel();
            String str = ((AccountBrowser) pair.getFirst()).accountEmail;
            Intrinsics.checkNotNullParameter("account", str);
            FileStatusListener fileStatusListener = new FileStatusListener(viewModel);
            viewModel.repository.getSignInClient(str, activity, fileStatusListener);
        }
        return Unit.INSTANCE;
    }
}
