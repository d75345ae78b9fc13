/*
 * Handles full-screen events for the rewarded ad held by RewardedAdManager. Every event is logged.
 * When the ad fails to show or is dismissed, the manager's rewardedAd is cleared. After a
 * dismissal, the next ad is requested and the PDF viewer's view model is notified through the
 * manager's listener.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.valledex.pdfreader.ui.component.pdfviewer.PdfViewerActivity;

import app.pdftool.actions.MultiPurposeCallback;

public final class RewardedAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final RewardedAdManager manager;
    public final Activity activity;

    public RewardedAdCallback(RewardedAdManager rewardedAdManager, PdfViewerActivity pdfViewerActivity) {
        this.manager = rewardedAdManager;
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        Log.e(RewardedAdManager.TAG, "Ad failed to show fullscreen content.");
        // Clearing the field stops a failed ad from being shown again. Unlike dismissal, this path
        // starts no reload.
        manager.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
        String tag = RewardedAdManager.TAG;
        Log.d(RewardedAdManager.TAG, "Ad recorded an impression.");
    }

    @Override
    public final void onAdClicked() {
        String tag = RewardedAdManager.TAG;
        Log.d(RewardedAdManager.TAG, "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d(RewardedAdManager.TAG, "Ad dismissed fullscreen content.");
        manager.rewardedAd = null;
        // The next ad is requested before the listener is notified. The load is asynchronous, so
        // rewardedAd stays null until it completes.
        manager.loadRewardedAd(this.activity);
        RewardedAdManager.RewardedAdListener listener = this.manager.listener;
        if (listener != null) {
            // The listener is cast to MultiPurposeCallback, and its target to PdfViewerActivity. A
            // listener of any other type throws ClassCastException here.
            MultiPurposeCallback multiPurposeCallback = (MultiPurposeCallback) listener;
            PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) multiPurposeCallback.target;
            int i = PdfViewerActivity.DEFAULT_VALUE;
            pdfViewerActivity.getViewModel().onRewardedAdDismissed(pdfViewerActivity);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        String tag = RewardedAdManager.TAG;
        Log.d(RewardedAdManager.TAG, "Ad showed fullscreen content.");
    }
}
