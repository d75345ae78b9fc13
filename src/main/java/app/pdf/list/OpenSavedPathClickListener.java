/*
 * Handles the "open folder" tap on a tool's result panel: it hides the panel's content, builds an
 * intent for the saved path and hands it to the ad helper to start. Both targets get the path
 * under the same "extra_path" key; only the folder list also gets a tool type.
 */
package app.pdf.list;

import android.content.Intent;
import android.view.View;

import app.ads.AdLaunchKt;
import app.ui.binding.DownloadProgressDialogBinding;
import com.valledex.pdfreader.ui.component.imageviewer.ImageViewerActivity;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

/**
 * "Open folder" of a tool's result: kind 2 shows an image folder in ImageViewerActivity, any other
 * kind lists the PDFs of the folder (SelectFileActivity, tool code 999).
 */
public final class OpenSavedPathClickListener implements View.OnClickListener {
    public final DownloadProgressDialogBinding binding;
    public final PdfToolActivity activity;
    public final String path;
    public final int kind;

    public OpenSavedPathClickListener(DownloadProgressDialogBinding binding, PdfToolActivity activity, String path, int kind) {
        this.binding = binding;
        this.activity = activity;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The overlay is hidden before the next screen starts, so on return the tool screen shows
        // without it.
        binding.contentLayout.setVisibility(View.GONE);
        Intent intent = kind == 2
                ? new Intent(activity, ImageViewerActivity.class).putExtra("extra_path", path)
                : new Intent(activity, SelectFileActivity.class).putExtra("extra_path", path).putExtra("tool_type", 999);
        AdLaunchKt.showAdThenStart(activity, intent);
    }
}
