/*
 * Handles two buttons of the extract-text screen by action. Action 0 asks the AdsManager singleton
 * to show an interstitial, passing an ActivityActionHandler built with the activity and 1. Any
 * other action opens the file-name dialog.
 */
package app.extracttext;

import android.view.View;

import com.valledex.pdfreader.ui.component.pdftool.extracttext.ExtractTextActivity;

import app.ads.AdsManager;
import app.pdf.main.ActivityActionHandler;

public final class ExtractTextClickListener implements View.OnClickListener {
    public final int action;
    public final ExtractTextActivity activity;

    public ExtractTextClickListener(ExtractTextActivity extractTextActivity, int action) {
        this.action = action;
        this.activity = extractTextActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                int i = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("this$0", activity);
                String tag = AdsManager.TAG;
                AdsManager.SingletonHolder.INSTANCE.showInterstitial(
                        activity, new ActivityActionHandler(activity, 1));
            }
            default -> {
                int i = ExtractTextActivity.DEFAULT_FLAG;
                ci.f_2.e("this$0", activity);
                // The dialog opens only when the view model is not busy and at least one page is
                // selected; otherwise the click does nothing.
                if (activity.getViewModel().isBusy) {
                    return;
                }
                if (activity.getViewModel().selectionCount <= 0) {
                    return;
                }
                activity.showFileNameDialog();
            }
        }
    }
}
