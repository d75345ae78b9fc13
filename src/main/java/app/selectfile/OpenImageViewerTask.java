/*
 * Ad callback that hides the download progress panel and then starts ImageViewerActivity with the
 * stored path under the extra_path key. The binding, activity and path are fixed at construction,
 * and the work runs only in onFinished, once the interstitial step reports completion.
 */
package app.selectfile;

import android.content.Context;
import android.content.Intent;

import app.ads.AdsManager;
import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;
import app.ui.binding.DownloadProgressDialogBinding;

public final class OpenImageViewerTask implements AdsManager.AdCallback {
    public final DownloadProgressDialogBinding binding;
    public final SelectFileActivity activity;
    public final String path;

    public OpenImageViewerTask(DownloadProgressDialogBinding binding, SelectFileActivity activity, String path) {
        this.binding = binding;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onFinished() {
        int defaultValue = SelectFileActivity.DEFAULT_VALUE;
        DownloadProgressDialogBinding downloadProgressDialogBinding = this.binding;
        ci.f_2.e("$this_with", downloadProgressDialogBinding);
        Context context = this.activity;
        ci.f_2.e("this$0", context);
        String str = this.path;
        ci.f_2.e("$path", str);
        // The panel is set to View.GONE before the viewer starts, so it is already hidden when the
        // user returns to this screen.
        downloadProgressDialogBinding.contentLayout.setVisibility(8);
        context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("extra_path", str));
    }
}
