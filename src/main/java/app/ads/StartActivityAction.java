package app.ads;

import android.app.Activity;
import android.content.Intent;

import app.document.DocumentActionRunnable;

/**
 * Starts the intent when onFinished runs and leaves the current activity on the back stack.
 */
public final class StartActivityAction implements AdsManager.AdCallback {

    public final Activity activity;
    public final Intent intent;
    /** 1: the signature page, whose result goes back through PagePreviewActivity's filePickerLauncher. */
    public int kind;

    public StartActivityAction(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /** The signature page's form (kind 1): started for its result, as DocumentActionRunnable kind 1 does. */
    public StartActivityAction(Activity activity, int kind, Intent intent) {
        this(activity, intent);
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        if (this.kind == 1) {
            new DocumentActionRunnable(this.activity, 1, this.intent).onFinished();
            return;
        }
        this.activity.startActivity(this.intent);
    }
}
