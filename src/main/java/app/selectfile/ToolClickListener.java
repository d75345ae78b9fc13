/*
 * Handles clicks on progress-panel buttons, and both branches go through
 * AdsManager.showInterstitial. Id 0 schedules NavigationAction with id 1 and the binding. Any
 * other id schedules DeferredLauncher with the binding, id 2 and the activity. At click time
 * nothing runs except starting the ad step.
 */
package app.selectfile;

import android.view.View;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.DownloadProgressDialogBinding;
import app.document.DeferredLauncher;
import app.pdf.main.NavigationAction;

public final class ToolClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value takes the default one.
     */
    public final int actionId;
    public final SelectFileActivity activity;
    public final DownloadProgressDialogBinding binding;

    public ToolClickListener(SelectFileActivity selectFileActivity, DownloadProgressDialogBinding downloadProgressDialogBinding, int actionId) {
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
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new NavigationAction(1, downloadProgressDialogBinding));
                return;
            }
            default: {
                int defaultValue = SelectFileActivity.DEFAULT_VALUE;
                ci.f_2.e("this$0", selectFileActivity);
                ci.f_2.e("$this_with", downloadProgressDialogBinding);
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(selectFileActivity, new DeferredLauncher(downloadProgressDialogBinding, 2, selectFileActivity));
                return;
            }
        }
    }
}
