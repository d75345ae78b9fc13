package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenlavo.pdfviewer.freepdfreader.R;

/**
 * The progress overlay (layout_progress_working) under the names the extract-text screen uses. The
 * views are those of the DownloadProgressDialogBinding bound to the same overlay, so the Java
 * handlers that update that binding and this screen act on one set of views.
 */
public final class ProgressWorkingBinding implements ViewBinding {
    public final DownloadProgressDialogBinding dialog;
    public final View progressContainer;
    public final Button btnConvertBack;
    public final TextView tvTitle;
    public final TextView tvPercent;
    public final ProgressBar progressBar;
    public final ImageView imgSuccess;
    public final Button btnOpen;
    public final Button btnShare;
    public final TextView tvMessage;

    public ProgressWorkingBinding(DownloadProgressDialogBinding dialog) {
        this.dialog = dialog;
        this.progressContainer = dialog.contentLayout;
        this.btnConvertBack = dialog.cancelProgressButton;
        this.tvTitle = dialog.currentActionText;
        this.tvPercent = dialog.downloadPercentText;
        this.progressBar = dialog.downloadProgress;
        this.imgSuccess = dialog.successImage;
        this.btnOpen = dialog.openPdfButton;
        this.btnShare = dialog.rootLayout.findViewById(R.id.btnSharePdfFile);
        this.tvMessage = dialog.savedPdfPathText;
    }

    @Override
    public View getRoot() {
        return dialog.getRoot();
    }
}
