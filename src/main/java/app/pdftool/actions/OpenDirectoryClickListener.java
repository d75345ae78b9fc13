/*
 * On click, hides the result panel's content and starts SelectFileActivity for the given folder
 * through showAdThenStart.
 */
package app.pdftool.actions;

import android.content.Intent;
import android.view.View;

import app.ads.AdLaunchKt;
import app.ui.binding.DownloadProgressDialogBinding;
import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

/** "Open folder" of the hub's result panel: the PDFs of path in the file list (tool code 999). */
public final class OpenDirectoryClickListener implements View.OnClickListener {
    public final DownloadProgressDialogBinding binding;
    public final PdfToolActivity activity;
    public final String path;

    public OpenDirectoryClickListener(DownloadProgressDialogBinding binding, PdfToolActivity activity, String path) {
        this.binding = binding;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        // Only the content layout is hidden. The binding's other views keep their visibility.
        binding.contentLayout.setVisibility(View.GONE);
        // The folder travels under "extra_path" and the tool code under "tool_type". The activity
        // is the intent's context.
        Intent intent = new Intent(activity, SelectFileActivity.class).putExtra("extra_path", path).putExtra("tool_type", 999);
        AdLaunchKt.showAdThenStart(activity, intent);
    }
}
