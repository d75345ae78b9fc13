/*
 * Ad callback that, when onFinished runs, starts the given intent and then finishes the launching
 * activity. The launching activity is therefore removed from the back stack.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityCloseAction implements AdsManager.AdCallback {

    public final Activity activity;
    public final Intent intent;

    public StartActivityCloseAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onFinished() {
        this.activity.startActivity(this.intent);
        this.activity.finish();
    }
}
