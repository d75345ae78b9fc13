package app.viewer;

import android.app.Activity;
import android.view.View;

import app.ads.AdsManager;

/**
 * Close button of a tool's result panel: the screen closes after the interstitial. kind only tells
 * the registering screens apart (2 is the organize-pages result).
 */
public final class CloseButtonListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CloseButtonListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AdsManager.SingletonHolder.INSTANCE.showInterstitial(activity, activity::finish);
    }
}
