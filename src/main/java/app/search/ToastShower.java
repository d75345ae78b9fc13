/*
 * Shows each message string it receives as a short toast. It first cancels the toast stored in
 * ToastUtils.currentToast, so a new message replaces the old one rather than waiting behind it.
 */
package app.search;

import android.widget.Toast;

import app.util.ToastUtils;

import com.valledex.pdfreader.ui.component.search.SearchActivity;

public final class ToastShower extends kotlin.jvm.internal.Lambda implements bi.l_2 {

    public final SearchActivity activity;

    public ToastShower(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object c(Object o) {
        String str = (String) o;
        ci.f_2.d("it", str);
        SearchActivity activity = this.activity;
        ci.f_2.e("context", activity);
        // Cancel the toast still showing before showing the new one
        Toast currentToast = ToastUtils.currentToast;
        if (currentToast != null) {
            currentToast.cancel();
        }
        // The application context is used, so the toast does not hold on to the activity.
        Toast toast = Toast.makeText(activity.getApplicationContext(), str, Toast.LENGTH_SHORT);
        // Stored before showing so the next call can cancel this one.
        ToastUtils.currentToast = toast;
        if (toast != null) {
            toast.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
