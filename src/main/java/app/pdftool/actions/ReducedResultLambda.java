/*
 * Reacts to the saved path of a reduced file by switching the progress dialog to its finished
 * state. The three size strings reducedPercent, originalSize and reducedSize are read from the
 * view model at call time rather than passed in, so they should already hold this job's values
 * when c runs.
 */
package app.pdftool.actions;

import com.valledex.pdfreader.ui.component.pdftool.PdfToolActivity;
import com.zenlavo.pdfviewer.freepdfreader.R;

import app.pdf.listeners.ToolMenuClickListener;
import app.ui.binding.ActivityPdfToolBinding;
import app.ui.binding.DownloadProgressDialogBinding;

/**
 * Shows the finished state after a size reduction. The title is the view model's
 * reducedPercent, and an extra line compares the two sizes. Unlike the directory results, the open
 * button opens the file.
 */
public final class ReducedResultLambda extends kotlin.jvm.internal.Lambda implements bi.l_2 {
    public final PdfToolActivity activity;

    public ReducedResultLambda(PdfToolActivity pdfToolActivity) {
        super(1);
        this.activity = pdfToolActivity;
    }

    @Override
    public final Object c(Object obj) {
        String str = (String) obj;
        ci.f_2.d("path", str);
        PdfToolActivity pdfToolActivity = this.activity;
        ActivityPdfToolBinding activityPdfToolBinding = pdfToolActivity.binding;
        // A null binding throws before any view or view-model field is read.
        if (activityPdfToolBinding == null) {
            ci.f_2.h("binding");
            throw null;
        }
        DownloadProgressDialogBinding downloadProgressDialogBinding = activityPdfToolBinding.progressDialog;
        // The headline comes from reducedPercent rather than the done string that the directory
        // results use.
        downloadProgressDialogBinding.currentActionText.setText(pdfToolActivity.getViewModel().reducedPercent);
        downloadProgressDialogBinding.openPdfButton.setText(pdfToolActivity.getString(R.string.open_file));
        downloadProgressDialogBinding.cancelProgressButton.setVisibility(8);
        downloadProgressDialogBinding.downloadPercentText.setVisibility(8);
        downloadProgressDialogBinding.downloadProgress.setVisibility(8);
        downloadProgressDialogBinding.successImage.setVisibility(0);
        downloadProgressDialogBinding.closeProgressImage.setVisibility(0);
        downloadProgressDialogBinding.openPdfButton.setVisibility(0);
        downloadProgressDialogBinding.savedPdfPathText.setVisibility(0);
        // descriptionText is made visible only by this result. The other results in this package
        // leave it untouched.
        downloadProgressDialogBinding.descriptionText.setVisibility(0);
        // The line is built as reduced_from, a space, originalSize, a space, to, a space and
        // reducedSize. With sizes "2.4 MB" and "900 KB" it reads as reduced_from 2.4 MB to 900 KB.
        StringBuilder sb = new StringBuilder();
        sb.append(pdfToolActivity.getString(R.string.reduced_from));
        sb.append(' ');
        sb.append(pdfToolActivity.getViewModel().originalSize);
        sb.append(' ');
        downloadProgressDialogBinding.descriptionText.setText(sb.toString() + pdfToolActivity.getString(R.string.to) + ' ' + pdfToolActivity.getViewModel().reducedSize);
        // Close uses ToolMenuClickListener kind 2, and open uses ProgressActionClickListener kind
        // 1, each given the activity and binding.
        downloadProgressDialogBinding.closeProgressImage.setOnClickListener(new ToolMenuClickListener(pdfToolActivity, 2, downloadProgressDialogBinding));
        downloadProgressDialogBinding.openPdfButton.setOnClickListener(new ProgressActionClickListener(pdfToolActivity, downloadProgressDialogBinding, 1));
        // The saved_to string runs straight into the path with no separator.
        downloadProgressDialogBinding.savedPdfPathText.setText(this.activity.getString(R.string.saved_to) + str);
        return kotlin.Unit.INSTANCE;
    }
}
