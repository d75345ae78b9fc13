/*
 * Launches the intent carried by each RecoverableAuthRequest emitted for the starred screen,
 * skipping it while the ViewModel refreshes.
 */
package starred;

import android.content.Intent;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import auth.RecoverableAuthRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareIntentLauncher extends Lambda implements Function1 {
    public final StarredViewModel viewModel;
    public final StarredPdfActivity activity;

    public ShareIntentLauncher(StarredPdfActivity activity, StarredViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        RecoverableAuthRequest doc = (RecoverableAuthRequest) p1;
        if (!viewModel.isRefreshing) {
            Intrinsics.checkNotNullExpressionValue("it", doc);
            // The request's intent is launched with startActivity, not for a result, so nothing is
            // returned to this screen.
            Intent intent = doc.getIntent();
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
