/*
 * On press, hides the progress dialog's content and opens the image viewer on a given path. The
 * intent carries the path as "extra_path" and is handed to showAdThenStart together with the
 * activity, not started directly.
 */
package app.pdftool.actions;

import android.content.Intent;
import android.view.View;

import app.ads.AdLaunchKt;
import app.ui.binding.DownloadProgressDialogBinding;

import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;

public final class OpenImageClickListener implements View.OnClickListener {
    public final DownloadProgressDialogBinding binding;
    public final PdfToolActivity activity;
    public final String path;

    public OpenImageClickListener(DownloadProgressDialogBinding binding, PdfToolActivity activity, String path) {
        this.binding = binding;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        DownloadProgressDialogBinding binding = this.binding;
        PdfToolActivity activity = this.activity;
        String path = this.path;
        // 8 is View.GONE, so the content layout stops taking space as well as being invisible.
        binding.contentLayout.setVisibility(8);
        Intent intent = new Intent(activity, ImageViewerActivity.class).putExtra("extra_path", path);
        AdLaunchKt.showAdThenStart(activity, intent);
    }
}
