/*
 * Ad-finished callback that starts a prepared intent from MainActivity. Unlike the coded runners,
 * it has a single behaviour, and the intent is fixed at construction.
 */
package app.pdf.main;

import android.content.Context;
import android.content.Intent;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.main.MainActivity;

public final class StartActivityRunnable implements AdsManager.AdCallback {
    public final Intent intent;
    public final MainActivity activity;

    public StartActivityRunnable(MainActivity mainActivity, Intent intent) {
        this.activity = mainActivity;
        this.intent = intent;
    }

    @Override // app.ads.AdsManager.AdCallback
    public final void onFinished() {
        Context context = this.activity;
        ci.f_2.e("this$0", context);
        Intent intent = this.intent;
        ci.f_2.e("$intent", intent);
        // The stored Intent object itself is started, so any change made to it before onFinished
        // runs is included.
        context.startActivity(intent);
    }
}
