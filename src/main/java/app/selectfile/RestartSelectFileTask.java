/*
 * Ad callback that hides the progress panel and starts a new SelectFileActivity, carrying the path
 * under extra_path and 999 under tool_type. It then finishes the current activity. Finishing after
 * startActivity replaces this screen instead of leaving a second copy beneath the new one.
 */
package app.selectfile;

import android.content.Intent;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.DownloadProgressDialogBinding;

public final class RestartSelectFileTask implements AdsManager.AdCallback {
    public final DownloadProgressDialogBinding binding;
    public final SelectFileActivity activity;
    public final String path;

    public RestartSelectFileTask(DownloadProgressDialogBinding downloadProgressDialogBinding, SelectFileActivity selectFileActivity, String str) {
        this.binding = downloadProgressDialogBinding;
        this.activity = selectFileActivity;
        this.path = str;
    }

    @Override
    public final void onFinished() {
        int defaultValue = SelectFileActivity.DEFAULT_VALUE;
        DownloadProgressDialogBinding downloadProgressDialogBinding = this.binding;
        ci.f_2.e("$this_with", downloadProgressDialogBinding);
        SelectFileActivity selectFileActivity = this.activity;
        ci.f_2.e("this$0", selectFileActivity);
        String str = this.path;
        ci.f_2.e("$path", str);
        // The panel is hidden (View.GONE) before the new screen is launched.
        downloadProgressDialogBinding.contentLayout.setVisibility(8);
        selectFileActivity.startActivity(new Intent(selectFileActivity, SelectFileActivity.class).putExtra("extra_path", str).putExtra("tool_type", 999));
        selectFileActivity.finish();
    }
}
