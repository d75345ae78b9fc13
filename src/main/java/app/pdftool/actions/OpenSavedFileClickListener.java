/*
 * Handles a click on the open button for a saved path. It hides the progress dialog, then starts
 * SelectFileActivity with that path through the ad helper.
 */
package app.pdftool.actions;

import android.content.Intent;
import android.view.View;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.valledex.pdfreader.ui.component.pdftool.selectfile.SelectFileActivity;

import app.ads.AdLaunchKt;
import app.ui.binding.DownloadProgressDialogBinding;

public final class OpenSavedFileClickListener implements View.OnClickListener {
    public final DownloadProgressDialogBinding $this_with;
    public final String $path;
    public final PdfToolActivity this$0;

    public OpenSavedFileClickListener(DownloadProgressDialogBinding downloadProgressDialogBinding, PdfToolActivity pdfToolActivity, String str) {
        this.$this_with = downloadProgressDialogBinding;
        this.this$0 = pdfToolActivity;
        this.$path = str;
    }

    @Override
    public final void onClick(View view) {
        int i = PdfToolActivity.defaultValue;
        DownloadProgressDialogBinding downloadProgressDialogBinding = this.$this_with;
        ci.f_2.e("$this_with", downloadProgressDialogBinding);
        PdfToolActivity pdfToolActivity = this.this$0;
        ci.f_2.e("this$0", pdfToolActivity);
        String str = this.$path;
        ci.f_2.e("$path", str);
        // The dialog is hidden before the ad and the new screen start, so it is already gone when
        // the user comes back to this activity.
        downloadProgressDialogBinding.contentLayout.setVisibility(8);
        // The path goes in extra_path, and tool_type is fixed at 999 for SelectFileActivity to
        // read.
        Intent putExtra = new Intent(pdfToolActivity, SelectFileActivity.class).putExtra("extra_path", str).putExtra("tool_type", 999);
        ci.f_2.d("Intent(this@PdfToolActiv\u2026xtra(TOOL_TYPE, OPEN_PDF)", putExtra);
        // The intent is handed to showAdThenStart rather than started directly, so the new screen
        // opens only through the ad helper.
        AdLaunchKt.showAdThenStart(pdfToolActivity, putExtra);
    }
}
