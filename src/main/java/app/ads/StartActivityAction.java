package app.ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent when onFinished runs and leaves the current activity on the back stack.
 */
public final class StartActivityAction implements AdsManager.AdCallback {

    public final Activity activity;
    public final Intent intent;

    public StartActivityAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /** The signature page's form: kind is not used, the intent is started the same way. */
    public StartActivityAction(Activity activity, int kind, Intent intent) {
        this(activity, intent);
    }

    @Override
    public void onFinished() {
        this.activity.startActivity(this.intent);
    }
}
