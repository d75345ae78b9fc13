/*
 * Stops the recent-files swipe-refresh indicator on MainActivity whenever a Boolean arrives,
 * whatever its value.
 */
package app.pdf.main;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import app.ui.binding.MainBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MainRefreshCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainRefreshCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        MainActivity mainActivity = activity;
        MainBinding mainBinding = mainActivity.binding;
        // Needs the activity binding; before it is set, the call ends in a throw naming "binding"
        // and the indicator keeps spinning.
        if (mainBinding != null) {
            mainBinding.swipeRecentPdfRefresh.setRefreshing(false);
            return Unit.INSTANCE;
        }
        Intrinsics.h("binding");
        throw null;
    }
}
