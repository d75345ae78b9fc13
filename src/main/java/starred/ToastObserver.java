/*
 * Shows each message from the starred ViewModel as a long toast, replacing any toast still on
 * screen, and skips messages while the ViewModel refreshes.
 */
package starred;

import android.widget.Toast;

import com.valledex.pdfreader.ui.component.starred.StarredPdfActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.PdfFileUtils;

public final class ToastObserver extends Lambda implements Function1 {
    public final StarredViewModel viewModel;
    public final StarredPdfActivity activity;

    public ToastObserver(StarredPdfActivity activity, StarredViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        String it = (String) p1;
        if (!viewModel.isRefreshing) {
            Intrinsics.checkNotNullExpressionValue("message", it);
            // Cancel the toast still on screen before showing the new one
            Toast previousToast = PdfFileUtils.currentToast;
            if (previousToast != null) {
                previousToast.cancel();
            }
            // The application context keeps the toast from holding on to the activity. Storing the
            // toast in the static PdfFileUtils.currentToast lets the next call cancel it.
            Toast toast = Toast.makeText(activity.getApplicationContext(), it, Toast.LENGTH_LONG);
            PdfFileUtils.currentToast = toast;
            if (toast != null) {
                toast.show();
            }
        }
        return Unit.INSTANCE;
    }
}
