/*
 * Receives the result of the all-files permission request as a Boolean and, unless the view model
 * is in selection mode, reports it. The report goes through the shared analytics holder, with an
 * event name chosen by the result.
 */
package app.pdf.main;

import android.os.Bundle;

import app.imageio.AnalyticsHolder;
import com.valledex.pdfreader.ui.component.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Pair;

/**
 * Logs to analytics whether the all-files permission was granted.
 */
public final class AllFilesPermissionHandler extends Lambda implements Function1 {

    /**
     * Read on every call for isSelectionMode, which suppresses the report.
     */
    public final MainViewModel viewModel;

    public AllFilesPermissionHandler(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean granted = (Boolean) value;
        MainViewModel mainViewModel = this.viewModel;
        // In selection mode nothing is reported and the call just returns Unit.
        if (!mainViewModel.isSelectionMode) {
            Intrinsics.checkNotNullExpressionValue("it", granted);
            // The two branches differ only in the event name, granted_all_file_permission or
            // denied_all_file_permission.
            if (granted.booleanValue()) {
                int state = MainActivity.INITIAL_STATE;
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                // An unset holder aborts with an exception; the throw null after the helper
                // ensures one even if the helper returns.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // The bundle carries the single pair activity_viewer to MainActivity.
                Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "MainActivity"));
                firebaseAnalytics.a.b(null, "granted_all_file_permission", bundle, false);
            } else {
                int state = MainActivity.INITIAL_STATE;
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                Bundle bundle = androidx.activity.o.j(new Pair<>("activity_viewer", "MainActivity"));
                firebaseAnalytics.a.b(null, "denied_all_file_permission", bundle, false);
            }
        }
        return Unit.INSTANCE;
    }
}
