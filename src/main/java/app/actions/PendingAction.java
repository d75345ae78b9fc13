package app.actions;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdsManager;

import com.valledex.pdfreader.ui.component.main.MainActivity;

/**
 * Runs when the interstitial shown on the permission screen's Continue is over (IntroClickListener
 * kind 7, kind 2 here): opens the main screen and closes the permission screen, so Back from the
 * main screen does not return to it. target is that activity.
 */
public final class PendingAction implements AdsManager.AdCallback {
    public final int kind;
    public final Object target;

    public PendingAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFinished() {
        Activity activity = (Activity) target;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
