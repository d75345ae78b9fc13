/*
 * Shows or hides MainActivity's loading view from a Boolean status: true sets it VISIBLE (0) and
 * false sets it GONE (8).
 */
package app.pdf.main;

import com.valledex.pdfreader.ui.component.main.MainActivity;

import app.ui.binding.MainBinding;
import kotlin.jvm.functions.Function1;
import ci.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MainLoadingVisibilityCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainLoadingVisibilityCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null status fails at booleanValue(). A missing activity binding ends in a throw naming
        // "binding" in either branch, so this must only run after the binding is set.
        Boolean bool = (Boolean) obj;
        Intrinsics.d("status", bool);
        boolean booleanValue = bool.booleanValue();
        MainActivity mainActivity = activity;
        if (booleanValue) {
            MainBinding mainBinding = mainActivity.binding;
            if (mainBinding != null) {
                mainBinding.loadingView.setVisibility(0);
            } else {
                Intrinsics.h("binding");
                throw null;
            }
        } else {
            MainBinding mainBinding2 = mainActivity.binding;
            if (mainBinding2 != null) {
                mainBinding2.loadingView.setVisibility(8);
            } else {
                Intrinsics.h("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
