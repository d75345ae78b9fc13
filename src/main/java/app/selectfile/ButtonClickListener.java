/*
 * Handles clicks on buttons of SelectFileActivity's download progress panel and picks one of four
 * behaviours by actionId. Ids 0 and 1 go through AdsManager.showInterstitial and leave the real
 * work to the callback object they build. Id 2 and any higher id cancel the view model's job and
 * hide the panel at once, with no ad step.
 */
package app.selectfile;

import android.view.View;

import app.pdftool.actions.DismissDialogRunnable;
import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.DownloadProgressDialogBinding;
import app.browser.localdevice.ActionRunnable;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 and 1 defer to an ad callback; 2 and every other value cancel and hide immediately.
     */
    public final int actionId;
    public final SelectFileActivity activity;
    public final DownloadProgressDialogBinding binding;

    public ButtonClickListener(SelectFileActivity selectFileActivity, DownloadProgressDialogBinding downloadProgressDialogBinding, int actionId) {
        this.actionId = actionId;
        this.activity = selectFileActivity;
        this.binding = downloadProgressDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        DownloadProgressDialogBinding downloadProgressDialogBinding = this.binding;
        SelectFileActivity selectFileActivity = this.activity;
        switch (actionId) {
            case 0: {
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                String tag = AdsManager.TAG;
                // DismissDialogRunnable, built with id 1 and the binding, runs only after the
                // interstitial step finishes.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new DismissDialogRunnable(downloadProgressDialogBinding, 1));
                return;
            }
            case 1: {
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                String tag = AdsManager.TAG;
                // ActionRunnable receives the binding, id 2 and the activity, so its callback can
                // act on both the panel and the screen.
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new ActionRunnable(downloadProgressDialogBinding, 2, selectFileActivity));
                return;
            }
            case 2: {
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                // The view model is asked to cancel its job before the panel is hidden
                // (View.GONE), so closing the panel also ends the operation it was reporting.
                selectFileActivity.getViewModel().cancelJob();
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            }
            // Same steps as case 2; any id other than 0, 1 or 2 lands here.
            default: {
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                selectFileActivity.getViewModel().cancelJob();
                downloadProgressDialogBinding.contentLayout.setVisibility(8);
                return;
            }
        }
    }
}
